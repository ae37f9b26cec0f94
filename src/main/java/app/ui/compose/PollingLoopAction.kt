/*
 * Runs one step of the double-tip loop held by a HintTipController. The non-zero case waits
 * delayMillis, checks the billing and remote config gates, then replaces the owner's hintJob with
 * a fresh case 0 run in the same scope. Case 0 shows the tip, waits durationMillis, hides it and
 * calls restartTimer. doubleTips, retryCount and hintJob are state shared with the owner.
 */
package app.ui.compose

import ads.banner.AdBannerManager
import ads.banner.RewardedAdManager
import androidx.compose.runtime.MutableState
import app.billing2.AppSettings
import app.billing2.BillingSettings
import app.remoteconfig.RemoteConfigApplier
import jigsaw.res.PicProgressStats
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class PollingLoopAction(
    private val owner: HintTipController,
    private val caseId: Int
) {
    public suspend fun run(scope: CoroutineScope) {
        when (caseId) {
            // Shows the double tip while a rewarded ad is ready, then hides it after the duration.
            0 -> {
                val mutableState = owner.doubleTips

                if (!PicProgressStats.isGameGuideEnabled()) {
                    val rewardedManager = AdBannerManager.ensureBannerObserver()?.takeIf { RewardedAdManager.isRewardReady }
                    if (rewardedManager != null) {
                        mutableState.value = true
                        // retryCount counts shows; with doublePropDisplayCount 3, the third show
                        // makes the gate below return from then on.
                        owner.retryCount++
                    } else {
                        AdBannerManager.ensureBannerObserver()?.loadAd()
                    }
                }

                delay(owner.durationMillis)

                mutableState.value = false
                owner.restartTimer()
            }

            // Waits, then starts the tip action again if the remote config still allows it.
            else -> {
                delay(owner.delayMillis)

                if (BillingSettings.enabled || !RemoteConfigApplier.doublePropEnable || owner.retryCount >= RemoteConfigApplier.doublePropDisplayCount || owner.paused) {
                    return
                }

                // Cancelling first leaves no earlier tip run going when hintJob is replaced.
                owner.hintJob?.cancel(null)
                owner.hintJob = scope.launch { PollingLoopAction(owner, 0).run(this) }
            }
        }
    }
}
