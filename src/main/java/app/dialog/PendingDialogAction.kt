// Written from its callers: the action app.callbacks.IndexedInvoker's last branch runs (no file of the first commit holds
// it; its only use is `(target as PendingDialogAction).invoke()`, and no code builds that case, so only that member is known).
package app.dialog

fun interface PendingDialogAction {
    fun invoke()
}
