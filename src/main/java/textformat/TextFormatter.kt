// Written from its caller: no file of the first commit holds it, and no file builds app/journey/util/TaskDispatcher
// case 7. Nothing shows what the formatting does, so the text passes through unchanged.
package textformat

object TextFormatter {
    fun format(text: String): String = text
}
