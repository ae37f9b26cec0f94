// Written from its callers: the value app.background.BannerWrapper cases 27/28 read with Sources.current() and hand to
// display.Display.Content (no file holds it; nothing in the tree builds those cases). What it is is lost; it gives no source.
package source

object Sources {
    fun current(): Any? = null
}
