// Written from its caller: no file of the first commit holds it, and no file builds app/journey/util/TaskDispatcher
// case 7, which formats an item's raw text; the shape comes from that case only.
package sourceitem

/** An item whose text is shown after TextFormatter.format. */
class SourceItem(private val text: String) {
    fun rawText(): String = text
}
