// Written from its callers: the confirm click of the delete dialog body in ComposeLambda2 case 19 (no file of the first commit holds ConfirmAction; its captures are the dialog's close request, the entry, a second state and the confirm callback; the body is DeleteConfirmDialog's onDeleteClick: set the close request, then hand the entry to the callback).
package app.actions

import androidx.compose.runtime.MutableState

/**
 * Asks the dialog to close ([closeRequest] true) and passes [item] to [onConfirm].
 * [otherState] is captured by the merged lambda but nothing shows what it did; it is not touched.
 * [kind] 4 is the only one built.
 */
class ConfirmAction(
    private val closeRequest: MutableState<*>,
    private val item: Any?,
    @Suppress("UNUSED_PARAMETER") otherState: MutableState<*>,
    private val onConfirm: Function1<*, *>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (closeRequest as MutableState<Boolean>).value = true
        @Suppress("UNCHECKED_CAST")
        (onConfirm as (Any?) -> Any?).invoke(item)
    }
}
