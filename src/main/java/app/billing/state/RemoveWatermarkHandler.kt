/*
 * Listens for a rewarded-ad failure reported with the result "watermark", then unregisters itself,
 * asks the jigsaw view model to remove the watermark for its detail, and shows a success toast.
 */
package app.billing.state

import com.renleria.puzzle.data.model.JigsawDetail
import app.dialog.state.RemoveWatermarkAction
import app.jigsaw.actions.JigsawViewModel
import res.R
import ads.banner.AdCallback
import ads.banner.RewardedAdManager
import config.ConfigValue

class RemoveWatermarkHandler(
    private val host: RewardedAdManager,
    private val viewModel: JigsawViewModel,
    private val detail: JigsawDetail,
) : AdCallback() {
    override fun onAdFailed(result: String) {
        if (result == "watermark") {
            // Removing the listener first stops later callbacks from sending the action again;
            // results other than "watermark" are ignored.
            host.removeListener(this)
            viewModel.sendUiEvent(RemoveWatermarkAction(detail))
            ConfigValue.showToast(R.string.remove_watermark_success)
        }
    }
}
