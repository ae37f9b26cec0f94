// Written from its callers: AdsManager.getInstance(), the Java-style call ads/banner/BannerAd.kt makes; AdsManager's
// `instance` is a @JvmStatic property (Java sees getInstance(), Kotlin only `instance`), so this is the same value.
package ads.core

fun AdsManager.getInstance(): AdsAdapter? = AdsManager.instance
