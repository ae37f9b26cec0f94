// Written from its callers: the journey dialog actions (no file of the first commit holds them; the one action used is
// Dismiss, in app.callbacks.IndexedInvoker case 12).
package app.model2

sealed class JourneyAction {
    /** Closes the dialog. */
    object Dismiss : JourneyAction()
}
