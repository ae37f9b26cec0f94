// Written from its callers: the save/share click wrapper of the share-save dialogs (no file of the first commit holds it; ComposeLambda2 cases 8 and 20 build it as ShareSaveCallback(onClick, closeRequest, kind) around each button callback, next to the dismiss lambda that sets the same state to true).
package app.sharesave

import androidx.compose.runtime.MutableState

/**
 * A save or share click: asks the dialog to close ([closeRequest] true, as its dismiss does) and
 * passes the clicked data on to [onClick]. [kind] tells the merged lambda's call sites apart (0/1
 * save/share of one dialog, 3/4 of the other); all of them do this.
 */
class ShareSaveCallback(
    private val onClick: Function1<*, *>,
    private val closeRequest: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        @Suppress("UNCHECKED_CAST")
        (closeRequest as MutableState<Boolean>).value = true
        @Suppress("UNCHECKED_CAST")
        (onClick as (Any?) -> Any?).invoke(data)
    }
}
