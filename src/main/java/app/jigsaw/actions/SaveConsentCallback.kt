/*
 * Callback for a jigsaw detail that either reports a save result or routes a share/save dialog
 * choice back into JigsawViewModel.handleIntent, depending on kind.
 */
package app.jigsaw.actions

import app.analytics2.AnalyticsFacade
import app.analytics2.AnalysisBehavior
import app.billing2.AppSettings
import app.billing2.BillingSettings
import app.dialog.data.DialogData
import app.dialog.state.SaveResult
import app.dialog.state.ShareSaveAction
import app.dialog.state.ShareSaveDialogAction
import app.events.GiftFontSizes
import app.jigsaw.flags.JigsawFlags
import com.renleria.puzzle.data.model.JigsawDetail

/**
 * kind 0 expects a Boolean in invoke and any other kind a DialogData; the wrong type fails with a
 * ClassCastException.
 */
class SaveConsentCallback(
    @JvmField val detail: JigsawDetail,
    @JvmField val viewModel: JigsawViewModel,
    @JvmField val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val boolean = p1 as Boolean
                if (boolean) {
                    JigsawFlags.clearSolutionHintFlags(detail, false)
                    if (GiftFontSizes.enabled) {
                        AnalyticsFacade.logAnalysisWithoutBundle(
                            "day1_share_1pic",
                            AnalysisBehavior.AppLifecycle
                        )
                    }
                }
                // SaveResult is sent whether the save succeeded or failed, after the success-only
                // flag clearing and logging.
                viewModel.sendUiEvent(SaveResult(boolean))
            }
            else -> {
                val data = p1 as DialogData
                // Example: a watermarked detail with billing disabled goes to
                // ShareSaveDialogAction, which the view model turns into a ShareSaveDialogEvent;
                // otherwise ShareSaveAction shares or saves directly.
                if (detail.attr.watermark && !BillingSettings.enabled) {
                    viewModel.handleIntent(
                        ShareSaveDialogAction(
                            data
                        )
                    )
                } else {
                    viewModel.handleIntent(
                        ShareSaveAction(
                            data
                        )
                    )
                }
            }
        }
    }
}
