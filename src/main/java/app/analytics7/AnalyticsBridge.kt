/*
 * Forwards the analytics callbacks of AbstractAnalysisListener to Firebase. Events and ad revenue
 * become logEvent calls and conversion data becomes user properties, all through one lazily
 * created FirebaseAnalytics instance. On a new install, init also watches a deferred deep link
 * stored in its own SharedPreferences file and hands it to analysisService once it parses.
 * AnalyticsLifecycleObserver shares deferredPrefs, deepLinkHandled and prefsListener with this
 * class: it re-checks the link on start and listens for writes until one is handled.
 */
package app.analytics7

import ads.core.ServiceProvider
import android.app.Application
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.analytics2.AbstractAnalysisListener
import app.analytics2.AdFlags
import app.analytics2.AnalysisBehavior
import app.analytics2.AnalysisConfig
import app.channel2.ChannelRegistry
import app.dispatch.DispatchRunnable
import app.storage.UserIdTracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.moloco.sdk.internal.publisher.il1I1IlL11_2
import com.renleria.analysis.AnalysisGooglePlay
import com.google.firebase.crashlytics.FirebaseCrashlytics

public class AnalyticsBridge : AbstractAnalysisListener() {

    /**
     * Set only by init on a new install; while null, handleDeferredDeeplink does nothing and the
     * observer registers no listener.
     */
    public var deferredPrefs: SharedPreferences? = null

    /**
     * False means a deferred link is still awaited; it becomes true when init sees an existing
     * install or once a stored link parses to a Uri.
     */
    public var deepLinkHandled = false

    // Re-checks the stored deferred deep link when it changes
    public val prefsListener =
        SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
            if (key == "deeplink" && prefs != null) {
                handleDeferredDeeplink()
            }
        }

    public var analysisService: AnalysisGooglePlay? = null

    public val firebaseAnalyticsLazy: Lazy<Any?> = lazy(ServiceProvider(25))

    override fun platformId(): Int {
        AdFlags.FLAG_BANNER
        return AdFlags.FLAG_INTERSTITIAL
    }

    override fun init(context: Application, config: AnalysisConfig) {

        // Failures while reading the user id or reaching Crashlytics are swallowed so they cannot
        // stop the deep link setup below.
        try {
            val id = UserIdTracker.COMMON.getUserId()
            id?.let {
                // Apply the stored user id to crash reports (Crashlytics, inlined by R8)
                FirebaseCrashlytics.getInstance().setUserId(it)
            }
        } catch (e: Exception) {
        }

        // An existing install counts as already handled, so only a new install goes on to read the
        // deferred link prefs.
        this.deepLinkHandled =
            !ChannelRegistry.stateHolder().isNewInstall

        this.deepLinkHandled?.takeIf { !it }?.let {

            val prefs = context.getSharedPreferences(
                "google.analytics.deferred.deeplink.prefs", 0
            )

            this.deferredPrefs = prefs

            // Checks at once, in case the link was stored before init ran.
            this.handleDeferredDeeplink()
        }

    }

    override fun attachLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(AnalyticsLifecycleObserver(this))
    }

    /**
     * The link is marked handled only when the stored string parses, and a parse failure gives
     * null instead of throwing. A missing or unparsable value leaves it pending for the next
     * onStart or prefs change.
     */
    public fun handleDeferredDeeplink() {
        val prefs = this.deferredPrefs

        if (prefs != null) {
            if (prefs.contains("deeplink")) {

                val stored = prefs.getString("deeplink", null)

                val deepLink = runCatching {
                    stored?.let { Uri.parse(it) }
                }.getOrNull()

                deepLink?.let { uri ->
                    this.deepLinkHandled = true
                    this.analysisService?.onDeepLinkData(uri)
                }

            }
        }
    }

    override fun analysis(
        index: Int,
        name: String,
        bundle: Bundle?,
        behavior: AnalysisBehavior,
        immediate: Boolean
    ) {
        // Only the event name and bundle are passed on; index, behavior and immediate are ignored.
        getFirebaseAnalytics().logEvent(name, bundle)
    }

    override fun conversionData(
        organic: String,
        mediaSource: String?,
        campaign: String?,
        adSet: String?,
        creative: String?,
        mapData: Map<*, *>
    ) {

        // app_type is set on every call, and each other property only when its argument is
        // non-null, so a null campaign leaves that property untouched by this call. mapData is not
        // read.
        getFirebaseAnalytics().setUserProperty("app_type", organic)

        campaign?.let {
            getFirebaseAnalytics().setUserProperty("campaign", it)
        }

        creative?.let {
            getFirebaseAnalytics().setUserProperty("creative", it)
        }

        mediaSource?.let {
            getFirebaseAnalytics().setUserProperty("media_source", it)
        }

        adSet?.let {
            getFirebaseAnalytics().setUserProperty("ad_set", it)
        }

    }

    override fun revenue(
        index: Int,
        slot: String?,
        adBundle: Bundle,
        value: Double,
        type: String,
        behavior: AnalysisBehavior,
        apLovin: Boolean
    ) {

        val context = (adBundle.getString("net_name") ?: "")

        // A null slot logs under ad_impression, and a bundle without net_name gives an empty
        // ad_source. For example, slot null, value 0.05 and type max give an ad_impression event
        // with value 0.05, currency USD and ad_platform max.
        getFirebaseAnalytics().logEvent(slot ?: "ad_impression", Bundle().apply {
            putDouble("value", value)
            putString("currency", "USD")
            putString("ad_source", context)
            putString("ad_platform", type)
        })

    }

    /**
     * Throws ClassCastException if the lazy value is not a FirebaseAnalytics.
     */
    public fun getFirebaseAnalytics(): FirebaseAnalytics {
        return this.firebaseAnalyticsLazy.value as FirebaseAnalytics
    }

}
