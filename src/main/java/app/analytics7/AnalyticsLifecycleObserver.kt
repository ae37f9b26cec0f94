/*
 * Ties the bridge's deferred deep link handling to a lifecycle. Each onStart re-checks the stored
 * link and, while the link is still unhandled, registers the bridge's prefsListener; each onStop
 * removes that listener.
 */
package app.analytics7

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

public class AnalyticsLifecycleObserver(bridgeListener: AnalyticsBridge) : DefaultLifecycleObserver {

    public val bridge = bridgeListener

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
        // The check runs first, so a link that is already stored is consumed before the code
        // decides whether to listen.
        if (!this.bridge.deepLinkHandled) {
            this.bridge.handleDeferredDeeplink()
        }
        this.bridge.deepLinkHandled.takeIf { !it }?.let {
            this.bridge.deferredPrefs?.let { prefs ->
                prefs.registerOnSharedPreferenceChangeListener(this.bridge.prefsListener)
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // Unregisters the listener whether or not the link has since been handled.
        run {
            this.bridge.deferredPrefs?.let { prefs ->
                prefs.unregisterOnSharedPreferenceChangeListener(this.bridge.prefsListener)
            }
        }
    }

}
