/*
 * Receives banner callbacks from the AppLovin MAX SDK through one shared object and turns them
 * into analytics events. Most callbacks act only while bannerRef is non-null, and BannerAdView2
 * sets it only while its view is attached to a window, so events with no attached banner view are
 * dropped. Load failures, display failures and successful displays each bump a counter in
 * AdStatistics. Once the accumulated total reaches 20, a banner_stat summary is logged and the
 * three counters are reset. Clicks and display failures also log their own events, each throttled
 * to one per two seconds by timestamps kept in AdStatsTracker.
 */
package app.ads3

import android.os.Bundle
import androidx.core.os.bundleOf
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import app.analytics2.AnalyticsFacade
import app.analytics6.AdStatsTracker
import com.applovin.mediation.MaxAdViewAdListener as AdViewRef
import app.jigsaw.analytics.JigsawAnalytics
import ads.banner.AdStatistics
import ads.core.InterstitialBridge
import kotlin.math.abs

object BannerAdListener : MaxAdViewAdListener, MaxAdRevenueListener {
    /**
     * Set by BannerAdView2 when it attaches to a window and cleared when it detaches; every
     * callback except onAdLoaded checks it before doing any work.
     */
    @JvmField
    var bannerRef: AdViewRef? = null
    /**
     * Receives the bundle built for each loaded ad; when null, load results are not forwarded.
     */
    @JvmField
    var loadCallback: ((Bundle) -> Unit)? = null
    /**
     * Runs without the bannerRef check, so loadCallback is invoked even when no banner view is
     * attached.
     */
    override fun onAdLoaded(maxAd: MaxAd) {
        val data: Bundle = JigsawAnalytics.buildAdBundle(maxAd)
        loadCallback?.invoke(data)
        maxAd.networkName
    }

    override fun onAdLoadFailed(s: String, maxError: MaxError) {
        bannerRef?.let {
            Bundle()
            // The counter is bumped before the threshold test, so the failure that reaches 20 is
            // included in the reported numbers.
            AdStatistics.bannerLoadFailAccumulateNum++

            if (AdStatistics.getBannerAccumulateTotalNum() >= 20) {
                val bundle = Bundle()

                bundle.putInt("requests_num", AdStatistics.getBannerAccumulateTotalNum())

                bundle.putInt("impressions_num", AdStatistics.bannerDisplaySuccessAccumulateNum)

                bundle.putInt("load_failure_num", AdStatistics.bannerLoadFailAccumulateNum)

                bundle.putInt("show_failure_num", AdStatistics.bannerDisplayFailAccumulateNum)

                AnalyticsFacade.logAnalysis("banner_stat", bundle)


                AdStatistics.bannerDisplaySuccessAccumulateNum = 0
                AdStatistics.bannerDisplayFailAccumulateNum = 0
                AdStatistics.bannerLoadFailAccumulateNum = 0
            }

            // Called after every counted load failure, whether or not a summary was logged.
            InterstitialBridge.onBannerEvent()
        }

    }

    override fun onAdClicked(maxAd: MaxAd) {
        bannerRef?.let {
            val bundle: Bundle = JigsawAnalytics.buildAdBundle(maxAd)
            // Log at most one click every two seconds
            val throttleElapsed =
                AdStatsTracker.adStartTime <= 0 || abs(System.currentTimeMillis() - AdStatsTracker.adStartTime) > 2 * 1000
            // A stored time of zero or less means no click has been logged yet. Example: a click
            // logged at 10,000 ms and the next at 11,500 ms gives a gap of 1,500, which is not
            // over 2,000, so the second is skipped; a click at 12,001 ms is logged.
            if (throttleElapsed) {
                // The timestamp moves only when a click is logged, so skipped clicks do not extend
                // the window.
                AdStatsTracker.adStartTime = System.currentTimeMillis()
                val bundle2 = Bundle()
                bundle2.putString("ad_net", bundle.getString("net_name"))
                val string = bundle.getString("dsp_name")
                // A missing or blank DSP name is reported as the literal empty.
                bundle2.putString(
                    "dsp",
                    if (string == null || string.isBlank()) "empty" else string
                )
                AnalyticsFacade.logAnalysis(
                    "banner_click",
                    bundle2,
                )
            }
        }
        maxAd.networkName
    }

    override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) {
        bannerRef?.let {
            val build = JigsawAnalytics.buildAdErrorBundle(maxAd, maxError)

            // Shares the banner_stat threshold and reset with onAdLoadFailed and onAdDisplayed, so
            // whichever of the three callbacks brings the total to 20 or more triggers the
            // summary.
            AdStatistics.bannerDisplayFailAccumulateNum++
            // ---- 统计 + 上报 ----
            if (AdStatistics.getBannerAccumulateTotalNum() >= 20) {
                val bundle = Bundle()

                bundle.putInt("requests_num", AdStatistics.getBannerAccumulateTotalNum())

                bundle.putInt(
                    "impressions_num",
                    AdStatistics.bannerDisplaySuccessAccumulateNum
                )

                bundle.putInt(
                    "load_failure_num",
                    AdStatistics.bannerLoadFailAccumulateNum
                )

                bundle.putInt(
                    "show_failure_num",
                    AdStatistics.bannerDisplayFailAccumulateNum
                )

                AnalyticsFacade.logAnalysis(
                    "banner_stat",
                    bundle,
                )

                AdStatistics.bannerDisplaySuccessAccumulateNum = 0
                AdStatistics.bannerDisplayFailAccumulateNum = 0
                AdStatistics.bannerLoadFailAccumulateNum = 0
            }

            InterstitialBridge.onBannerEvent()

            val dspIsEmpty: Boolean

            // Uses adLoadTime instead of the click timestamp, so display-failure events are
            // throttled separately from click events.
            if (AdStatsTracker.adLoadTime <= 0 || abs(System.currentTimeMillis() - AdStatsTracker.adLoadTime) > 2000) {
                AdStatsTracker.adLoadTime = System.currentTimeMillis()
                val bundle = bundleOf("status" to "failed")
                bundle.putString("ad_net", build.getString("net_name"))
                val dsp = build.getString("dsp_name")
                dspIsEmpty = dsp.isNullOrBlank()
                bundle.putString("dsp", if (dspIsEmpty) "empty" else dsp)
                AnalyticsFacade.logAnalysis(
                    "banner_display",
                    bundle,
                )
            }
        }
        maxAd.networkName
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
        bannerRef?.let {
            JigsawAnalytics.buildAdBundle(maxAd)

            // Successful displays count toward the same total as both kinds of failure.
            AdStatistics.bannerDisplaySuccessAccumulateNum++
            // ---- 统计 + 上报 ----
            if (AdStatistics.getBannerAccumulateTotalNum() >= 20) {
                val bundle = Bundle()

                bundle.putInt("requests_num", AdStatistics.getBannerAccumulateTotalNum())

                bundle.putInt(
                    "impressions_num",
                    AdStatistics.bannerDisplaySuccessAccumulateNum
                )

                bundle.putInt(
                    "load_failure_num",
                    AdStatistics.bannerLoadFailAccumulateNum
                )

                bundle.putInt(
                    "show_failure_num",
                    AdStatistics.bannerDisplayFailAccumulateNum
                )

                AnalyticsFacade.logAnalysis(
                    "banner_stat",
                    bundle,
                )

                AdStatistics.bannerDisplaySuccessAccumulateNum = 0
                AdStatistics.bannerDisplayFailAccumulateNum = 0
                AdStatistics.bannerLoadFailAccumulateNum = 0
            }

            InterstitialBridge.onBannerEvent()
        }
        maxAd.networkName
    }

    override fun onAdHidden(maxAd: MaxAd) {
        bannerRef?.let {
            Bundle()
        }
        maxAd.networkName
    }

    override fun onAdCollapsed(maxAd: MaxAd) {
        bannerRef?.let {
            JigsawAnalytics.buildAdBundle(maxAd)
        }

    }

    override fun onAdExpanded(maxAd: MaxAd) {
        bannerRef?.let {
            JigsawAnalytics.buildAdBundle(maxAd)
        }
        maxAd.networkName
    }

    override fun onAdRevenuePaid(maxAd: MaxAd) {
        bannerRef?.let {
            // Revenue is reported only while a banner view is attached, and it is tagged with the
            // format BANNER.
            AdStatsTracker.trackRevenue(JigsawAnalytics.buildAdBundle(maxAd), "BANNER")
        }
    }
}
