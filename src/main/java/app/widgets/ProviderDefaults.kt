// Written from its callers: no file of the first commit holds these app.widgets singletons. They are
// the values that app/dispatch3/ProviderDispatcher.java cases 6-10 give (factory lambdas that nothing in
// this tree creates); nothing reads a member of them.
package app.widgets

object ImageLoader

object EndDragAnimation

object SlotProvider

object ContentSlotRenderer

object BannerWrapper
