/*
 * Routes analytics and revenue calls to one AnalyticsService obtained lazily from Zigzag. Each
 * logging method gets it through getDelegate, does nothing when it is null, and swallows any
 * Throwable, so failures in platform code never reach callers.
 */
package app.analytics2

import android.app.Application
import android.os.Bundle

/**
 * 数据上报Facade
 */
object AnalyticsFacade {

    /**
     * 上报用户归因数据
     */
    inline fun sendConversionData(
        organic: String,
        campaign: String?,
        mediaSource: String?,
        adGroup: String?,
        adId: String?,
        mapData: Map<*, *>,
    ) {
        // Because the function is inline, this body is copied into callers, so getDelegate and
        // analyticsDelegate must stay public.
        try {
            getDelegate()?.conversionData(organic, campaign, mediaSource, adGroup, adId, mapData)
        } catch (e: Throwable) {
            // ignore
        }
    }

    fun init(application: Application, config: AnalysisConfig) {
        try {
            getDelegate()?.init(application, config)
        } catch (e: Throwable) {
            // ignore
        }
    }

    /**
     * 统计用户行为
     */
    fun logAnalysis(name: String, bundle: Bundle?, behavior: AnalysisBehavior = AnalysisBehavior.EveryTime,) {
        try {
            // Always passes 0 and false as the first and last arguments; only the name, bundle and
            // behavior vary.
            getDelegate()?.analysis(0, name, bundle, behavior, false)
        } catch (e: Throwable) {
            // ignore
        }
    }

    fun logAnalysisWithoutBundle(
        name: String,
        behavior: AnalysisBehavior = AnalysisBehavior.EveryTime,
    ) {
        try {
            getDelegate()?.analysis(0, name, null, behavior, false)
        } catch (e: Throwable) {
            // ignore
        }
    }

    /**
     * 上报广告收入
     */
    fun logRevenue(
        adFlag: Int,
        adId: String? = null,
        adBundle: Bundle,
        revenue: Double,
        type: String,
        behavior: AnalysisBehavior = AnalysisBehavior.EveryTime,
        isUnique: Boolean = false,
    ) {
        try {
            getDelegate()?.revenue(adFlag, adId, adBundle, revenue, type, behavior, isUnique)
        } catch (e: Throwable) {
            // ignore
        }
    }

    /**
     * Kotlin lazy is synchronized by default, so Zigzag.analyticsService() runs only once on
     * success. If it throws, the calling method catches the error and the next access tries again.
     */
    val analyticsDelegate: Lazy<AnalyticsService?> = lazy {
        Zigzag.analyticsService()
    }

    /**
     * 获取实际的实现类
     */
    fun getDelegate(): AnalyticsService? {
        return analyticsDelegate.value
    }
}
