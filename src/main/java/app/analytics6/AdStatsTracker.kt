package app.analytics6

import ads.banner.AdStatistics
import android.os.Bundle
import app.ads.AdRevenueTracker
import app.analytics2.AnalyticsFacade
import kotlinx.coroutines.Job

internal object AdStatsTracker {
    var adStartTime = 0L
    var adLoadTime = 0L
    var adDuration = 0L
    var adShowTime = 0L
    var adType = ""
    var adId = ""
    var statsSink: Job? = null
    // Time of the last 15-min delayed report (AppLifecycleObserver type 0 onResume sets it).
    var lastTime = 0L
    // Status of the delayed report: 0 is the background gap, 1 a foreground stay, 2 this one.
    const val TYPE_DELAYED = 2

    fun trackRevenue(adConfig: Bundle, type: String) {
        // A missing "revenue" entry counts as 0.0.
        val revenue = adConfig.getDouble("revenue", 0.0)
        if (type == "BANNER") {
            // Banner revenue is accumulated and reported once every 10 impressions, capped at 0.5.
            AdStatistics.bannerRevenueAccumulateNum++
            if (AdStatistics.bannerRevenueAccumulateNum < 10) {
                AdStatistics.bannerRevenueAccumulate += revenue
                return
            }
            // The tenth impression's revenue joins the sum. For example, a sum of 0.8 reports 0.5;
            // the count and sum then reset for the next batch.
            AdStatistics.bannerRevenueAccumulate += revenue
            val tempRevenue = AdStatistics.bannerRevenueAccumulate.coerceAtMost(0.5)

            AdRevenueTracker.reportRevenue(adConfig, tempRevenue, type, false)
            AdStatistics.bannerRevenueAccumulateNum = 0
            AdStatistics.bannerRevenueAccumulate = 0.0
        } else {
            // Other ad types report each event's revenue directly.
            AdRevenueTracker.reportRevenue(adConfig, revenue, type, false)
        }
    }

    fun reportDuration(
        adStatus: Int,
        duration: Long,
    ) {
        val bundle =
            Bundle().apply {
                putLong("act_time", duration)
                putInt("status", adStatus)
                if (adStatus == 0) {
                    putString("ad_id", adId)
                    putString("ad_type", adType)
                }
            }
        AnalyticsFacade.logAnalysis("duration_stat", bundle)
        // Cleared after every report, whatever the status, so later reports never reuse them.
        adId = ""
        adType = ""
    }

    // The delayed report: the foreground time from the resume (adShowTime) up to lastTime,
    // capped at 4 hours like the other duration reports.
    fun reportDuration(adStatus: Int) {
        reportDuration(adStatus, (lastTime - adShowTime).coerceIn(0L, 14400 * 1000L))
    }
}
