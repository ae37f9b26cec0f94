/*
 * View model that turns JigsawAnalytics intents into UI events, state updates, analytics logs and
 * image share or save calls. handleIntent is the single entry point. Its share and save branches
 * resolve the image file, pass a watermark flag and hand ImageSaver a ShareCallback or
 * SaveConsentCallback that reports the result back through this same view model. Those callbacks,
 * and the dialog callbacks, call handleIntent again, so one user action can pass through it more
 * than once. It also keeps the last opened progress picture and its collection key.
 */
package app.jigsaw.actions

import app.analytics2.AnalyticsFacade
import app.background.UiActionFunction
import app.billing2.AppSettings
import app.billing2.BillingSettings
import app.dialog.state.ShowLoading
import app.dialog.state.DeleteDialogRequest
import app.dialog.state.GlobalUiState
import app.dialog.state.HideLoading
import app.dialog.state.JourneyGiftSaveAction
import app.dialog.state.JourneyGiftShareAction
import app.dialog.state.QuestionDataDialog
import app.dialog.state.QuestionDialogEvent
import app.dialog.state.RateUsDialog
import app.dialog.state.RemoveWatermarkAction
import app.dialog.state.ShareSaveAction
import app.dialog.state.ShareSaveDialogAction
import app.dialog.state.ShareSaveDialogEvent
import app.dialog.state.ChangeContent
import app.dialog.state.BottomSettle
import app.marker.StateViewModel
import app.marker.Tagged
import app.imageshare.ImageSaver
import app.jigsaw.analytics.JigsawAnalytics
import app.jigsaw.flags.JigsawFlags
import com.amazon.device.ads.iILLIILii
import jigsaw.model.timer.JigsawLevels
import melneTro.JourneyCache
import app.settings.FontSizeConverter
import androidx.core.os.bundleOf
import com.renleria.puzzle.data.model.JourneyLevelDetail
import android.os.Bundle
import app.startup3.LinkNavigator
import com.renleria.puzzle.data.model.ProgressDetail

class JigsawViewModel : StateViewModel() {

    override fun initialState(): Tagged =
        GlobalUiState(false)

    /**
     * Branches are tried top to bottom; singleton intents match by equality with their instance
     * and the rest by type, and an intent matching none throws NoWhenBranchMatchedException.
     */
    fun handleIntent(intent: JigsawAnalytics) {
        when {
            // ShowLoading is answered with a BottomSettle event, not with a loading event.
            intent == ShowLoading.instance -> {
                sendUiEvent(BottomSettle)
            }
            intent is app.dialog.state.DeleteDialogEvent -> {
                sendUiEvent(
                    DeleteDialogRequest(
                        intent.data
                    )
                )
            }
            intent is ShareSaveDialogAction -> {
                sendUiEvent(
                    ShareSaveDialogEvent(
                        intent.data
                    )
                )
            }
            intent is ShareSaveAction -> {
                val data = intent.data
                val isShare = data.isShare
                val detail = data.detail
                val uuid = detail.uuid
                // Sharing logs picture_results_page_share first; saving logs nothing here and
                // clears hint flags instead.
                if (isShare) {
                    val bundle0 = Bundle().apply {
                        this.putString("id", uuid)
                        this.putString("cause_analysis", detail.source.analyticsName)
                        this.putString("type", "image")
                        this.putInt("piece_number", detail.attr.piece)
                        // For journey levels, piece_number is written again from difficultyTypeP1,
                        // replacing the attr.piece value put above, and level, block, theme and
                        // location keys are added.
                        if (detail is JourneyLevelDetail) {
                            val levelBean = detail.levelBean
                            this.putString("level_type", levelBean.gameTypeAnalyticsName)
                            this.putInt("block_number", levelBean.difficultyTypeP2)
                            this.putInt("piece_number", levelBean.difficultyTypeP1)
                            this.putString("theme_type", detail.themeName)
                            this.putString(
                                "geographic_location",
                                detail.location.toString()
                            )
                        }
                    }
                    AnalyticsFacade.logAnalysis(
                        "picture_results_page_share",
                        bundle0
                    )
                    // The watermark flag passed on is detail.attr.watermark only while billing is
                    // disabled; with billing enabled it is always false. The save branch below
                    // computes the same value with the branches swapped.
                    val canRemoveWatermark = if (!BillingSettings.enabled) {
                        detail.attr.watermark
                    } else {
                        false
                    }
                    val file = JigsawLevels.resolveJigsawFile(uuid, detail.bean.srcUrl)
                    // ShareCallback kind 2 logs day1_share_1pic on success when GiftFontSizes is
                    // enabled, then sends ShareResult.
                    ImageSaver.shareImage(
                        file,
                        canRemoveWatermark,
                        ShareCallback(this, 2)
                    )
                } else {
                    // Hint flags are cleared with true before saving; SaveConsentCallback kind 0
                    // clears them again with false once the save reports success.
                    JigsawFlags.clearSolutionHintFlags(detail, true)
                    val canRemoveWatermark = if (BillingSettings.enabled) {
                        false
                    } else {
                        detail.attr.watermark
                    }
                    val file = JigsawLevels.resolveJigsawFile(uuid, detail.bean.srcUrl)
                    ImageSaver.saveImage(
                        file,
                        canRemoveWatermark,
                        SaveConsentCallback(detail, this, 0)
                    )
                }
            }
            // Removing the watermark logs a reward event and a utilization event, turns the flag
            // off on the attr object and caches that attr through JourneyCache; no image is
            // written and no UI event is sent.
            intent is RemoveWatermarkAction -> {
                val detail = intent.detail
                val bundle1 = Bundle().apply {
                    this.putString("content_information", "removewatermark")
                }
                AnalyticsFacade.logAnalysis("property_reward", bundle1)
                val bundle2 = Bundle().apply {
                    this.putString("content_information", "removewatermark")
                }
                AnalyticsFacade.logAnalysis("property_utilization", bundle2)
                val attr = detail.attr
                attr.watermark = false
                JourneyCache.cacheJigsawAttr(attr)
            }
            intent is JourneyGiftShareAction -> {
                val detail2 = intent.detail
                val bundle3 = bundleOf(
                    "id" to detail2.uuid,
                    "journey_theme" to detail2.giftName
                )
                AnalyticsFacade.logAnalysis("gift_image_share", bundle3)
                // Gift files are keyed by journey_gift_ plus the uuid, and gifts are always shared
                // or saved with false as the watermark flag.
                val file2 = JigsawLevels.resolveJourneyFile(
                    "journey_gift_" + detail2.uuid,
                    detail2.giftImageUrl
                )
                // ShareCallback kind 1 sends ShareResult without logging day1_share_1pic, unlike
                // kind 2 used for jigsaw shares.
                ImageSaver.shareImage(
                    file2,
                    false,
                    ShareCallback(this, 1)
                )
            }
            intent is JourneyGiftSaveAction -> {
                val detail3 = intent.detail
                val bundle4 = bundleOf(
                    "id" to detail3.uuid,
                    "journey_theme" to detail3.giftName
                )
                AnalyticsFacade.logAnalysis("gift_image_save", bundle4)
                val file3 = JigsawLevels.resolveJourneyFile(
                    "journey_gift_" + detail3.uuid,
                    detail3.giftImageUrl
                )
                // Saving a gift uses ShareCallback kind 0, which sends SaveResult and, on success,
                // may log day1_share_1pic.
                ImageSaver.saveImage(
                    file3,
                    false,
                    ShareCallback(this, 0)
                )
            }
            intent == RateUsDialog.instance -> {
                FontSizeConverter.enable(true)
            }
            // ChangeContent and HideLoading change state through updateState, while most other
            // branches call sendUiEvent.
            intent == ChangeContent.instance -> {
                this.updateState(UiActionFunction(8))
            }
            intent == HideLoading.instance -> {
                this.updateState(UiActionFunction(9))
            }
            intent is QuestionDataDialog -> {
                sendUiEvent(
                    QuestionDialogEvent(
                        intent.questionData
                    )
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /** The collection key of the progress picture opened last (LoadMoreLayoutContent sets it). */
    var currentCollection: String = ""

    /** The progress picture opened last. */
    var currentDetail: ProgressDetail? = null
        /**
         * Only setCurrentDetail writes this from outside the property; initFromProgress leaves it
         * unchanged.
         */
        private set

    /** Opens [detail] from its saved progress (the select route reads it from LinkNavigator). */
    fun initFromProgress(detail: ProgressDetail) {
        LinkNavigator.launchDetail(detail)
    }

    fun setCurrentDetail(detail: ProgressDetail) {
        currentDetail = detail
    }
}
