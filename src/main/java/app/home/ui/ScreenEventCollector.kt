/*
 * Turns the init view model's UI events into home-screen actions. As the FlowCollector given to
 * uiEvents.collect, its emit runs once per event, in order. A daily event becomes reward layer
 * data for the session view model. A new-journey event notifies the journey view model, stores the
 * journey's uuid and sets the two states that open the journey dialog. A question event becomes
 * dialog data for the jigsaw view model. Any other value is ignored because the when has no else
 * branch.
 */
package app.home.ui

import app.R
import app.billing2.BillingSettings.enabled as soundEnabled
import app.banner.action.JourneyViewModel
import app.gems.GemScene
import elbeNex.UiEvent
import app.model2.NewJourney
import elbeNex.JourneyNew
import elbeNex.Question
import app.journey.state.JourneyState
import app.journey.state.RewardSource as RewardType
import app.journey2.JourneyPreferences
import app.auth.ui.SessionViewModel
import app.jigsaw.actions.JigsawViewModel
import app.dialog.state.QuestionDataDialog
import app.rewards.ActionSlot as RewardItem
import app.remoteconfig.RemoteConfigApplier
import app.gain.RewardLayerData
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.runtime.MutableState

/**
 * The two MutableState fields are the same objects Content remembers, so writing them here
 * recomposes the dialog host.
 */
class ScreenEventCollector(
    private val navigator: SessionViewModel,
    private val libraryViewModel: JourneyViewModel,
    private val showJourneyDialog: MutableState<Boolean>,
    private val selectedJourney: MutableState<JourneyState?>,
    private val settingsNavigator: JigsawViewModel,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // Daily is matched by equality, while JourneyNew and Question are matched by type, so
        // value.data is reached through a smart cast.
        when (value) {
            // 每日奖励弹层
            UiEvent.Daily -> {
                // quantity is 2 when sound is enabled and 1 otherwise. The gem amount is the
                // remote tipsGuideLevels value.
                val data =
                    RewardItem(
                        rewardKey = RemoteConfigApplier.tipsGuideLevels,
                        quantity = if (soundEnabled) 2 else 1,
                        rewardType = RewardType.Daily,
                        titleRes = R.string.daily_bonus,
                        rewardGemType = GemScene.LibraryGems,
                    )

                val layerData = RewardLayerData(data)
                // DailyBonusLayer in Content receives this same session view model.
                navigator.handleIntent(layerData)
            }

            is JourneyNew -> {
                libraryViewModel.handleIntent(NewJourney.instance)

                // 记录最近一次弹出的旅程对话框 id
                JourneyPreferences.journeyPrefs().putString("last_new_journey_dialog_id", value.data.uuid)
                // A later JourneyNew overwrites selectedJourney and the stored id, so only the
                // latest journey is kept.
                showJourneyDialog.value = true
                selectedJourney.value = value.data
            }

            is Question -> {
                val layerData = QuestionDataDialog(value.data)
                settingsNavigator.handleIntent(layerData)
            }
        }
    }
}
