package app.newuser

import ads.banner.AdBannerManager
import ads.banner.InterstitialAdManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope

/**
 * A new user's first three days, as AppLifecycleObserver works them out when the app comes to the
 * foreground, and the interstitial load it queues for a new user in the first day.
 */
object FontSizeConverter {

    /** Set from the time since install: within 24 h all three are true, within 48 h the last two, within 72 h the last. */
    var inFirstDay = false
    var inSecondDay = false
    var inThirdDay = false

    /** When the app last came to the foreground; 0 until then. */
    var resumedAt = 0L

    /** The queued ad load, until it is cancelled when the app goes to the background. */
    var adRequest: Job? = null

    /** Where the ad load runs: on the main thread. */
    val scope2: CoroutineScope = MainScope()

    /** The current activity's interstitial manager; null while no live activity is there. */
    val adManager: InterstitialAdManager?
        get() = AdBannerManager.ensureLifecycleObserver()

    /** Loads an interstitial now, so one is ready when the user comes back. */
    fun reloadAd() {
        adManager?.loadAd()
    }
}
