// Stand-in for the statics of the app's ads module around AppLovin MAX (the module and its ad
// networks can't be had here; see stubs/app/ads3/MaxAdapter.kt): the hook the banner listener
// calls after each counted banner event. The module's reaction to those events can't be had here,
// so the hook has nothing to act on.
package ads.core

object InterstitialBridge {
    @JvmStatic
    fun onBannerEvent() {
    }
}
