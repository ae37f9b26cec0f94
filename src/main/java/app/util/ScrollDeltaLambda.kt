// Written to join app/daily/DailyItemContent.kt: the name its import gives the app's merged lambda class
// app.ui.ScrollDeltaLambda (whose kind picks the body), typed as the click callback the daily cells take; each call
// is handed on to that class with the same kind.
package app.util

class ScrollDeltaLambda(kind: Int) : (Any?) -> Unit {
    private val target = app.ui.ScrollDeltaLambda(kind)

    override fun invoke(item: Any?) {
        target(item)
    }
}
