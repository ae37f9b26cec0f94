// Written from its callers: ReaderActions.applyAction(builder, action), the one call of app/util3/AppUtils.setMaxLength
// (no file of the first commit holds it). Reading from the names alone, low certainty: it runs the action on the reader.
package readeractions

import readers.StringBuilderReader

object ReaderActions {
    fun applyAction(reader: StringBuilderReader, action: (StringBuilderReader) -> Unit) {
        action(reader)
    }
}
