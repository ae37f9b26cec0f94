/*
 * Routes create and destroy callbacks to one of four targets: an analytics logger (kind 0), an ad
 * adapter (kind 1), an activity used for in-app update checks (kind 2), or a game controller (any
 * other kind). Each branch casts target to the type its kind expects, so a mismatched pair fails
 * with a ClassCastException. onCreate sets up SDKs or shared UpdatePrompt state, and onDestroy
 * undoes the matching setup. The game controller keeps the hash of the owner that last created it,
 * so only that owner's destroy tears it down.
 */
package app.dispatch3

import app.ads3.MaxAdapter
import app.analytics2.AnalysisChannel
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.MRAIDPolicy
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2
import com.google.android.play.core.install.model.UpdateAvailability
import com.renleria.analysis.AnalysisGooglePlay
import app.navigation.GameController
import app.storage.UserIdTracker
import app.update.UpdatePrompt

// Forwards lifecycle callbacks to one of several targets, chosen by kind.
class TaggedLifecycleObserver(
    val target: Any,
    val kind: Int,
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                val logger = target as AnalysisGooglePlay
                val storedChannel = UserIdTracker.COMMON
                    .getInt("self_analysis_channel", 2)
                // A missing key reads as 2, which selects DisableAFAndEnablePixo; a stored value
                // of 3, or any value outside 0 to 2, falls through to EnableAFAndEnablePixo.
                val channel = when (storedChannel) {
                    0 -> AnalysisChannel.DisableAFAndDisablePixo
                    1 -> AnalysisChannel.EnableAFAndDisablePixo
                    2 -> AnalysisChannel.DisableAFAndEnablePixo
                    else -> AnalysisChannel.EnableAFAndEnablePixo
                }
                logger.updateChannel(channel)
            }

            1 -> {
                val adapter = target as MaxAdapter
                val mInitializer = adapter.adLoader
                val startupInitializer = mInitializer
                // The activity is kept only while it is neither finishing nor destroyed; otherwise
                // it is null and the AdRegistration setup below is skipped.
                val mActivity = IIILLlIi1IilI_2.IIILLlIi1IilI?.takeUnless {
                    it.isFinishing || it.isDestroyed
                }
                mActivity?.let {
                    AdRegistration.getInstance(startupInitializer.config.appId, mActivity)
                    AdRegistration.setMRAIDSupportedVersions(
                        arrayOf("1.0", "2.0", "3.0")
                    )
                    AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM)
                }
                val context = adapter.context
                // AppLovin is configured and initialized only when the adapter holds a context;
                // otherwise this branch does nothing.
                if (context != null) {
                    val initConfigBuilder =
                        AppLovinSdkInitializationConfiguration.builder(adapter.config.sdkKey)
                    initConfigBuilder.setMediationProvider("max")
                    val appLovinSdk1: AppLovinSdk = AppLovinSdk.getInstance(context)
                    val appLovinSdkSettings = appLovinSdk1.settings
                    val userId = UserIdTracker.COMMON.getUserId()
                    // The user identifier is set only when a stored user id exists.
                    userId?.apply {
                        appLovinSdkSettings.setUserIdentifier(this)
                    }
                    appLovinSdkSettings.isMuted = false
                    val flowSettings = appLovinSdkSettings.termsAndPrivacyPolicyFlowSettings
                    flowSettings.setEnabled(true)
                    flowSettings.privacyPolicyUri = Uri.parse(adapter.config.privacyPolicyUrl)
                    flowSettings.termsOfServiceUri = Uri.parse(adapter.config.termsOfServiceUrl)
                    val appLovinSdk = AppLovinSdk.getInstance(context)
                    appLovinSdk.initialize(initConfigBuilder.build()) {
                        // AppLovin SDK is initialized
                    }
                }
            }

            2 -> {
                val activity = target as ComponentActivity
                // registerForActivityResult must run before the activity reaches STARTED, so
                // registering in onCreate keeps it valid.
                UpdatePrompt.updateContract = activity.registerForActivityResult(
                    ActivityResultContracts.StartIntentSenderForResult(),
                ) { result ->
                }
                UpdatePrompt.appUpdateManager = AppUpdateManagerFactory.create(activity).apply {
                    // The update check is asynchronous; the flag only turns true on a successful
                    // result reporting UPDATE_AVAILABLE and is never set false here.
                    appUpdateInfo.addOnSuccessListener { info ->
                        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                            UpdatePrompt.updateAvailable = true
                        }
                    }
                }
            }

            else -> {
                // The hash identifies this owner, so a later onDestroy from a different owner is
                // ignored. For example, owner A creates, then owner B creates and overwrites the
                // hash; A's destroy no longer matches, so B's state is kept.
                val ownerHash = owner.hashCode()
                (target as GameController).apply {
                    this.ownerHash = ownerHash
                    destroyed = false
                    // The listener is detached before the collector reference is dropped, so the
                    // old collector has no callback left.
                    collector?.listener = null
                    collector = null
                    reset()
                }
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                (target as AnalysisGooglePlay).keyListActivityLifecycle.clear()
            }

            1 -> {
                (target as MaxAdapter).apply {
                    destroyReward()
                    destroyInterstitial()
                    destroyBanner()
                    // Both loader flags are reset so the loader no longer reports itself as
                    // initialized or initializing after teardown.
                    adLoader.initialized = false
                    adLoader.initializing = false
                }
            }

            2 -> {
                // Resets the flags and drops the manager and launcher created in onCreate.
                UpdatePrompt.updateAvailable = false
                UpdatePrompt.selfBackground = false
                UpdatePrompt.appUpdateManager = null
                UpdatePrompt.updateContract = null
            }

            else -> {
                val ownerHash = owner.hashCode()
                (target as GameController).apply {
                    // Teardown applies only when the destroyed owner is the one recorded by the
                    // latest onCreate.
                    if (ownerHash == this.ownerHash) {
                        destroyed = true
                        collector?.listener = null
                        collector = null
                    }
                }
            }
        }
    }
}
