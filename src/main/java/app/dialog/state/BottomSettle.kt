// Written from its callers: the one-off UI event JigsawViewModel sends for the ShowLoading intent (no file of the first commit holds it; shape from its use there and its siblings DeleteDialogRequest/ShareSaveDialogEvent).
package app.dialog.state

/**
 * The one-off event JigsawViewModel.handleIntent(ShowLoading) sends. It carries nothing; like
 * DeleteDialogRequest and ShareSaveDialogEvent it is one of the view model's one-off UI events
 * (app.mvi.BottomSettle). No collector in the tree reads it yet.
 */
object BottomSettle : app.mvi.BottomSettle() {
    override fun toString(): String = "BottomSettle"
}
