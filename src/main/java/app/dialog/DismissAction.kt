// Written from its callers: the cancel click of the delete dialog body in ComposeLambda2 case 19 (no file of the first commit holds DismissAction; DeleteConfirmDialog's onCancelClick only sets the close request).
package app.dialog

import androidx.compose.runtime.MutableState

/**
 * Asks the dialog to close ([closeRequest] true). [item] and [otherState] are captured by the
 * merged lambda but not used here; [kind] 1 is the only one built.
 */
class DismissAction(
    private val closeRequest: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") item: Any?,
    @Suppress("UNUSED_PARAMETER") otherState: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (closeRequest as MutableState<Boolean>).value = true
    }
}
