// Written from its callers: one revenue-report config as AdRevenueTracker keeps and feeds it (no file of the
// first commit holds it; behaviour from AdRevenueTracker (report on every ad revenue, skipped/channel/configKey
// when stored), the bean RevenueConfig/RevenueCondition, the app.condition.* conditions it is made of and
// AppUtils.toOrdering/toRunPolicy, which decode the bean's int codes).
package app.ads

import android.os.Bundle
import app.analytics2.AnalysisBehavior
import app.analytics2.AnalyticsFacade
import app.channel.RevenueChannel
import app.condition.ActiveTimeCondition
import app.condition.AdType
import app.condition.CompletePicCondition
import app.condition.Condition
import app.condition.InstallDayCondition
import app.condition.InterAdsCondition
import app.condition.OpenPicCondition
import app.condition.RevenueBehavior
import app.condition.RevenueCondition2
import app.condition.RewardAdsCondition
import app.condition.TipsUsedCondition
import app.util3.AppUtils
import com.renleria.puzzle.bean.revenue.RevenueCondition
import com.renleria.puzzle.bean.revenue.RevenueConfig

class RevenueEntry(val config: RevenueConfig) {
    val channel: RevenueChannel = RevenueChannel.of(config.platform)

    /** The config's conditions; one whose action is no AdType cannot be built and is left out. */
    val conditions: List<Condition> = config.conditions.mapNotNull { build(config.key, it) }

    /** An entry with a condition that could not be built is not kept (it could never be checked). */
    val skipped: Boolean = conditions.size != config.conditions.size

    /** A Once config is sent once per stored key by the analytics layer, any other every time. */
    val behavior: AnalysisBehavior =
        if (AppUtils.toRunPolicy(config.behavior) == RevenueBehavior.Once) AnalysisBehavior.AppLifecycle
        else AnalysisBehavior.EveryTime

    fun configKey(): String = config.key

    /**
     * Sends the config's event (its key, with the ad's bundle) to its platform when every condition
     * holds for this revenue. isPaid is passed on by AdRevenueTracker; all its callers pass false.
     */
    fun report(adBundle: Bundle, revenue: Double, type: String, isPaid: Boolean) {
        if (conditions.isEmpty()) return
        // Every condition is evaluated (a Once condition stores its result), then all must hold.
        val results = conditions.map { it.evaluate(revenue, true) }
        if (results.any { !it }) return
        try {
            AnalyticsFacade.getDelegate()?.analysis(channel.platform, config.key, adBundle, behavior, false)
        } catch (e: Throwable) {
            // ignore, as AnalyticsFacade does
        }
    }

    private fun build(key: String, c: RevenueCondition): Condition? {
        val type = AdType.entries.getOrNull(c.action) ?: return null
        val operator = AppUtils.toOrdering(c.equal)
        val behavior = AppUtils.toRunPolicy(c.behavior)
        return when (type) {
            AdType.Revenue -> RevenueCondition2(key, c.value, operator, behavior)
            AdType.InterAds -> InterAdsCondition(key, c.value.toInt(), operator, behavior)
            AdType.RewardAds -> RewardAdsCondition(key, c.value.toInt(), operator, behavior)
            AdType.ActiveTime -> ActiveTimeCondition(key, c.value.toLong(), operator, behavior)
            AdType.CompletePic -> CompletePicCondition(key, c.value.toInt(), operator, behavior)
            AdType.InstallDay -> InstallDayCondition(key, c.value.toInt(), operator, behavior)
            AdType.OpenPic -> OpenPicCondition(key, c.value.toInt(), operator, behavior)
            AdType.TipsUsed -> TipsUsedCondition(key, c.value.toInt(), operator, behavior)
        }
    }
}
