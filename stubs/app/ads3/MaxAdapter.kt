// Stand-in for the ads module's AppLovin MAX adapter (the module and its networks can't be had
// here; see stubs/com/renleria/ads/AdsGooglePlay.kt): an AdsAdapter that shows no ads, with the
// loader state and teardown calls the app's lifecycle observer uses.
package app.ads3

import ads.core.AdsAdapter
import ads.core.Condition2

open class MaxAdapter : AdsAdapter() {
    val adLoader = AdLoader()

    class AdLoader {
        var config: Condition2 = Condition2()
        var initialized = false
        var initializing = false
    }

    fun destroyReward() {}

    fun destroyInterstitial() {}

    fun destroyBanner() {}
}
