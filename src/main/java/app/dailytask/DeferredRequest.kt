/*
 * Retries the task flow after a rewarded ad fails: once the manager's current scene equals
 * `requestScene`, it unregisters itself and calls `dispatchTaskAction` with every value captured
 * at construction. The `scene` argument is not consulted. A failure while another scene is current
 * does nothing and leaves the callback registered.
 */
package app.dailytask

import ads.banner.AdCallback
import ads.banner.RewardedAdManager

import app.hints.HintViewModel
import reward.TaskRewardItem
import scopes.TaskScope
import app.auth.ui.SessionViewModel

class DeferredRequest(val adManager: RewardedAdManager, val requestScene: String, val scope: TaskScope,
    val rewardData: DailyTaskViewModel, val dailyTaskState: HintViewModel,
    val taskReward: SessionViewModel, val rewardItem: TaskRewardItem,
    val priority: Int, val requestTime: Long) : AdCallback()  {

    override fun onAdFailed(scene: String) {
        // 是否是当前想要的广告
        if (this.adManager.currentScene == this.requestScene) {
            // 移除监听器
            this.adManager.removeListener(this)
            // 调用回调
            dispatchTaskAction(
                scope,
                rewardData,
                dailyTaskState,
                taskReward,
                rewardItem,
                priority,
                requestTime
            )
        }
    }
}
