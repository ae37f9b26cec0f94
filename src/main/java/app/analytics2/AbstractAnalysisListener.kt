/*
 * Gives AnalyticsService implementations no-op defaults, so subclasses override only what they
 * need. It keeps the current channel in a mutable field and offers bitmask tests that tie AdFlags
 * bits to analytics platforms.
 */
package app.analytics2

import androidx.lifecycle.Lifecycle

/**
 * 必需的空实现， 根据实现的功能来具体的实现。
 */
abstract class AbstractAnalysisListener : AnalyticsService {

    /**
     * 归因数据
     */
    override fun conversionData(
        organic: String,
        campaign: String?,
        mediaSource: String?,
        adGroup: String?,
        adId: String?,
        mapData: Map<*, *>
    ) {
    }

    /**
     * 当前的上报渠道
     */
    var analysisChannel = AnalysisChannel.DisableAFAndEnablePixo

    /**
     * 更新当前渠道
     */
    override fun updateChannel(channel: AnalysisChannel) {
        // Only stored here; subclasses read analysisChannel, which stays DisableAFAndEnablePixo
        // until this is called.
        analysisChannel = channel
    }

    /**
     * 设置延迟深度链接的回调
     */
    override fun setDeferredAppLinkListener(listener: DeepLinkCallback) {}

    /**
     * 更新当前配置
     */
    override fun updateConfig(config: AnalysisConfig) {}

    /**
     * 调试模式
     */
    override fun enableLog(level: Int, enable: Boolean) {}

    /**
     * 添加对声明周期的监听
     */
    override fun attachLifecycle(lifecycle: Lifecycle) {}

    /**
     * 是否要AppsFlyer平台
     */
    open fun isAppsFlyer(needAnalysis: Int): Boolean {
        // Each isX check masks needAnalysis with one AdFlags bit. For example, needAnalysis =
        // FLAG_BANNER or FLAG_NATIVE makes isAppsFlyer and isPixo true and the rest false, when
        // those flags are distinct bits.
        return (needAnalysis and AdFlags.FLAG_BANNER) != 0
    }

    open fun isFacebook(needAnalysis: Int): Boolean {
        return (needAnalysis and AdFlags.FLAG_REWARDED) != 0
    }

    open fun isFirebase(needAnalysis: Int): Boolean {
        return (needAnalysis and AdFlags.FLAG_INTERSTITIAL) != 0
    }

    open fun isPixo(needAnalysis: Int): Boolean {
        return (needAnalysis and AdFlags.FLAG_NATIVE) != 0
    }

    open fun isMTG(needAnalysis: Int): Boolean {
        return (needAnalysis and AdFlags.FLAG_APP_OPEN) != 0
    }
}
