/*
 * Holds one process-wide ads back end, built lazily on the first read of instance, and wraps its
 * ad id lookup so that any failure becomes null.
 */
package ads.core

import app.journey.ProviderFactory as LazyInitializer

object AdsManager {

    /**
     * 延迟初始化公共广告管理器
     * 首次访问时自动创建 AdsAdapter 实例，并保证线程安全
     */
    @JvmField
    val instanceLazy = lazy(LazyInitializer(29))

    @JvmStatic
    val instance: AdsAdapter? get() = instanceLazy.value as AdsAdapter?

    /**
     * 获取设备广告标识（Ads ID）
     */
    suspend fun fetchAdsId(): String? = try { instance?.getAdsId() } catch (e: Throwable) { null }

    /**
     * Always reads true once the object exists, because the init block sets it during class
     * initialization.
     */
    @JvmField
    var initialized: Boolean

    init {
        // 创建但不使用的 AdsMock 延迟实例
        lazy(ServiceProvider(0))
        initialized = true
    }
}
