/*
 * Result and dialog callback for JigsawViewModel whose behavior is fixed by kind. Kinds 0 to 2
 * turn a Boolean from ImageSaver into SaveResult or ShareResult. Kinds 3 and 5 to 8 turn dialog
 * data into a new intent passed to handleIntent. Kind 4 logs a remove-watermark click and shows an
 * ad through the banner observer.
 */
package app.jigsaw.actions

import android.os.Bundle
import app.analytics2.AnalyticsFacade
import app.analytics2.AnalysisBehavior
import app.dialog.data.DialogData
import app.dialog.data.DialogEntry
import app.dialog.state.JourneyGiftSaveAction
import app.dialog.state.JourneyGiftShareAction
import app.dialog.state.ShareResult
import app.dialog.state.ShareSaveAction
import app.events.GiftFontSizes
import app.home.CacheEntryLambda
import app.gift.ui.JourneyShareSaveData
import app.journey.state.CollectionItemState
import app.dialog.state.ResultEvent
import app.billing.state.RemoveWatermarkHandler
import ads.banner.AdBannerManager
import com.renleria.puzzle.data.model.ProgressDetail
import app.jigsaw.actions.DeleteProgressCallback

/**
 * invoke casts p1 to the type its kind expects; any kind above 7 falls to the last branch and is
 * treated like a gift share.
 */
class ShareCallback(
    @JvmField val viewModel: JigsawViewModel,
    @JvmField val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            // Kind 0 is the gift save result, kind 1 the gift share result and kind 2 the jigsaw
            // share result; only kinds 0 and 2 log day1_share_1pic, and only on success with
            // GiftFontSizes enabled.
            0 -> {
                val boolean0 = p1 as Boolean
                if (boolean0 && GiftFontSizes.enabled) {
                    AnalyticsFacade.logAnalysisWithoutBundle(
                        "day1_share_1pic",
                        AnalysisBehavior.AppLifecycle
                    )
                }
                viewModel.sendUiEvent(app.dialog.state.SaveResult(boolean0))
            }
            1 -> {
                val boolean1 = p1 as Boolean
                viewModel.sendUiEvent(ShareResult(boolean1))
            }
            2 -> {
                val boolean2 = p1 as Boolean
                if (boolean2 && GiftFontSizes.enabled) {
                    AnalyticsFacade.logAnalysisWithoutBundle(
                        "day1_share_1pic",
                        AnalysisBehavior.AppLifecycle
                    )
                }
                viewModel.sendUiEvent(ShareResult(boolean2))
            }
            // Kind 3 always sends ShareSaveAction, unlike SaveConsentCallback, which checks the
            // watermark and billing first.
            3 -> {
                val data = p1 as DialogData
                viewModel.handleIntent(
                    ShareSaveAction(data)
                )
            }
            4 -> {
                val data = p1 as DialogData
                val detail = data.detail
                val isShare = data.isShare
                val bundle0 = Bundle().apply {
                    this.putString("id", detail.uuid)
                    this.putString("cause_analysis", detail.source.analyticsName)
                    this.putString("position", if (isShare) "share" else "save")
                    this.putInt("piece_number", detail.attr.piece)
                }
                AnalyticsFacade.logAnalysis(
                    "click_remove_watermark",
                    bundle0
                )
                val detail2 = data.detail
                // When no observer is returned, only the click event is logged and no ad is shown.
                val observer = AdBannerManager.ensureBannerObserver()
                if (observer != null) {
                    // The listener is added before showAd, so RemoveWatermarkHandler is in place
                    // when the ad reports back.
                    observer.addListener(
                        RemoveWatermarkHandler(observer, viewModel, detail2)
                    )
                    val rewardType = ResultEvent.NGift
                    observer.showAd("watermark")
                }
            }
            5 -> {
                val data = p1 as CollectionItemState
                // Collection covers use a 2.31 aspect ratio and CacheEntryLambda kind 0, while
                // progress thumbnails below use 1.0 and DeleteProgressCallback.
                val dialogEntry = DialogEntry(
                    data,
                    coverUrl = data.bean.collectionImage,
                    aspectRatio = 2.31f,
                    callback = CacheEntryLambda(data, 0)
                )
                viewModel.handleIntent(
                    app.dialog.state.DeleteDialogEvent(dialogEntry)
                )
            }
            6 -> {
                val detail = p1 as ProgressDetail
                val dialogEntry = DialogEntry(
                    detail,
                    detail.bean.thumbUrl,
                    1.0f,
                    DeleteProgressCallback(detail)
                )
                viewModel.handleIntent(
                    app.dialog.state.DeleteDialogEvent(dialogEntry)
                )
            }
            // Both gift branches pass only data.state on to the view model.
            7 -> {
                val data = p1 as JourneyShareSaveData
                viewModel.handleIntent(JourneyGiftSaveAction(data.state))
            }
            else -> {
                val data = p1 as JourneyShareSaveData
                viewModel.handleIntent(JourneyGiftShareAction(data.state))
            }
        }
    }
}
