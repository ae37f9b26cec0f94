package app.dailytask

import androidx.compose.runtime.MutableState
import ads.banner.AdBannerManager
import ads.banner.RewardedAdManager
import app.auth.ui.SessionViewModel
import app.dailytask.model.DailyTaskState
import app.dimen.R
import app.hints.HintViewModel
import config.ConfigValue
import kotlinx.coroutines.CoroutineScope

class TriggerMode(
    private val scope: CoroutineScope,
    private val owner: DailyTaskViewModel,
    private val hintModel: HintViewModel,
    private val session: SessionViewModel,
    private val state: MutableState<Boolean>,
    private val caseId: Int,
) : (DailyTaskState) -> Unit {
    override fun invoke(data: DailyTaskState) {
        when (caseId) {
            0 -> {
                // The ad path needs both a RewardedAdManager (ensureBannerObserver) and a ready ad.
                // Otherwise the not-loaded message is shown and the manager, if there is one,
                // starts loading an ad.
                if (AdBannerManager.ensureBannerObserver() != null && RewardedAdManager.isRewardReady) {
                    state.value = false
                    val cardUi = data.rewardItem
                    // Watching the ad doubles the reward.
                    val rewardAmt = cardUi.count * 2
                    val taskType = data.type.name
                    val taskTime = data.time

                    // ensureBannerObserver() is called again, so the result is rechecked. If it is now null, state
                    // is already false and no ad or reward follows.
                    val ad = AdBannerManager.ensureBannerObserver()
                    if (ad != null) {
                        ad.addListener(DeferredRequest(ad, taskType, scope, owner, hintModel, session, cardUi, rewardAmt, taskTime))
                        ad.showAd(taskType)
                    }
                } else {
                    ConfigValue.showToast(R.string.ad_not_loaded)
                    val ad = AdBannerManager.ensureBannerObserver()
                    ad?.loadAd()
                }
            }

            else -> {
                val cardUi = data.rewardItem
                // Without an ad the base count passes through unchanged, so a count of 5 grants 5
                // rather than 10.
                val rewardAmt = cardUi.count
                val taskTime = data.time
                state.value = false

                dispatchTaskAction(scope, owner, hintModel, session, cardUi, rewardAmt, taskTime)
            }
        }
    }
}
