/*
 * Routes shared-preference change callbacks to one of two targets chosen by kind. The target is
 * cast on each callback, so a target whose type does not match kind fails only when a change
 * arrives.
 */
package app.preferences

import android.content.SharedPreferences

import com.amazon.aps.ads.privacy.ApsPrivacyManager

import app.analytics7.AnalyticsBridge

class PreferenceChangeListener(
    val target: Any,
    val kind: Int,
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(
        sharedPreferences: android.content.SharedPreferences,
        key: String?,
    ) {
        // kind 0 forwards to the APS privacy manager; any other kind watches the deeplink key
        when (kind) {
            0 -> ApsPrivacyManager.i1lLLiILI(target as ApsPrivacyManager, sharedPreferences, key)
            else -> {
                val bridge = target as AnalyticsBridge
                // Kotlin's nullable equals returns false for a null key, so a callback from
                // clearing preferences skips the deeplink handling.
                if (key.equals("deeplink")) {
                    bridge.handleDeferredDeeplink()
                }
            }
        }
    }
}
