/*
 * Starts the application in each of its processes. In every process it first runs the SDK hooks
 * and base setup, then installs the image loader. On API 28 and later, a process whose name
 * differs from the package name gets its own WebView data directory suffix. The shared color
 * selection is reset to the primary theme color. Only the main process then goes on to set up deep
 * links, analytics, ads, background initialization, billing and the FCM handler. The FCM handler
 * is initialized before its listener is attached.
 */
package com.renleria.puzzle

import ads.banner.AdBannerManager
import app.analytics2.AnalysisConfig
import app.analytics2.AnalyticsService
import app.analytics6.AnalyticsBase
import ads.core.AdsManager
import android.os.Build
import android.webkit.WebView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.billing2.BillingProvider
import app.billing2.BillingSettings
import com.renleria.framework.ApplicationBase
import com.renleria.messagefcm.FcmMessageListener
import com.safedk.android.internal.DexBridge
import com.safedk.android.utils.Logger
import config.ConfigValue
import app.deeplink.DeepLinkRouter
import app.fcm.FcmIntentHandler
import coil3.SingletonImageLoader
import app.dimen.AppImageLoaderFactory
import app.analytics2.AnalyticsFacade
import app.puzzle.analytics.PuzzleEventReporter
import startup.InitializationOrchestrator
import app.theme2.AppTheme.AppColors

class Application : ApplicationBase() {
    override fun onCreate() {
        // Both SDK hook calls run before super.onCreate(), so they come ahead of all base class
        // setup.
        Logger.d("SafeDK|SafeDK: App> Lcom/renleria/puzzle/Application;->onCreate()V")
        DexBridge.appClassOnCreateBefore(this)
        super.onCreate()
        // Install the singleton image loader factory before any image loading happens
        SingletonImageLoader.setSafe(AppImageLoaderFactory(this))

        // Android P and later do not let WebView share a data directory across processes. The
        // suffix must be set before any WebView is used in this process. Any failure here is
        // swallowed, and startup continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val processName = getProcessName()
                val packageName = packageName
                if (packageName != processName) {
                    WebView.setDataDirectorySuffix(processName)
                }
            } catch (_: Throwable) {
                // ignore
            }
        }

        // This runs before the main-process check, so secondary processes also get the reset
        // selection.
        ConfigValue.colorSelection.index = -1
        ConfigValue.colorSelection.color = AppColors.primary.toArgb()

        // Only run on main process to avoid duplicate init
        val isMainProcess =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // For example, a process named "<package>:remote" does not equal the package name,
                // so it is not treated as the main process.
                packageName == getProcessName()
            } else {
                // Fallback for older versions; an unknown process counts as the main one
                try {
                    val pid = android.os.Process.myPid()
                    val am = getSystemService(android.content.Context.ACTIVITY_SERVICE) as android.app.ActivityManager
                    val processInfo = am.runningAppProcesses?.find { it.pid == pid }
                    // If the process list is null or this pid is not listed, the process is
                    // assumed to be the main one.
                    processInfo == null || processInfo.processName == packageName
                } catch (_: Throwable) {
                    // Any lookup failure also defaults to treating the process as main. This can
                    // run the initialization below in a process where it would otherwise be
                    // skipped.
                    true
                }
            }

        // Secondary processes stop here, so none of the SDK initialization below runs in them.
        if (!isMainProcess) return

        // Register the deferred deep link listener
        AnalyticsFacade.getDelegate()?.setDeferredAppLinkListener(DeepLinkRouter.instance)

        // Logging SDK initialization
        AnalyticsFacade.init(this, AnalyticsBase.logger.value as AnalysisConfig)
        // If no ads manager instance exists, ad initialization is skipped silently.
        AdsManager.instance?.init(this, AdBannerManager.adsConfig)

        // Start the one-time background fetch unless its data is already cached
        InitializationOrchestrator.init()

        // Billing initialization is skipped when no billing provider is returned.
        BillingSettings.app()?.init(this, PuzzleEventReporter())

        // init is called before setListener, so the listener is attached to a handler that has
        // already been initialized.
        FcmIntentHandler.messageLazy.value?.init(this)

        val fcmMessage = object : FcmMessageListener {
            // The listener's callback is empty, so any notification it receives has no effect.
            override fun on() {
            }
        }
        FcmIntentHandler.messageLazy.value?.setListener(fcmMessage)
    }
}
