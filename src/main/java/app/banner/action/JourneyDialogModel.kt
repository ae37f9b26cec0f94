// Written from its callers: the journey dialog's action receiver app.callbacks.IndexedInvoker case 12 dismisses (no file
// of the first commit holds it; its only use is `onAction(JourneyAction.Dismiss)`, and no code builds that case).
package app.banner.action

import app.model2.JourneyAction

fun interface JourneyDialogModel {
    fun onAction(action: JourneyAction)
}
