/*
 * Hosts the Compose home screen and ties app-wide services to its lifecycle. onCreate runs in a
 * fixed order: early observers, an edge-to-edge window with hidden bars, the content, further
 * observers, a saved deep link, intent routing, then a remote config fetch. Intents pass through
 * the FCM handler and then the deep link router, both at creation and in onNewIntent.
 */
package com.renleria.puzzle.main

import ads.core.AdsManager
import app.analytics2.AnalyticsFacade
import config.RemoteConfigComponent
import config.RemoteConfigSettingsBuilder
import configdefaults.RemoteConfigDefaults
import configsettings.RemoteConfigSettings
import app.deeplink.DeepLinkHandler
import app.deeplink.DeepLinkRouter
import app.fcm.FcmIntentHandler
import app.analytics6.AppLifecycleObserver as FeatureObserver
import home.HomeScreenContent
import journey.JourneyObserver
import app.dispatch2.MultiModeHandler as FailureListeners
import logging.AppLog
import app.channel2.AppLifecycleObserver
import app.remoteconfig.FetchCompleteHandler
import app.remoteconfig.RemoteConfigStore
import app.remoteconfig.RemoteConfigApplier
import app.background.UiActionFunction
import resources.R
import services.ServiceApp
import ads.banner.AdLifecycleObserver
import app.dispatch3.TaggedLifecycleObserver
import app.home.ui.BottomSettle
import app.imageshare.MediaLifecycleObserver
import app.startup3.LinkNavigator

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent

import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.google.android.gms.tasks.Tasks
import com.renleria.framework.ActivityBase

import kotlin.math.abs

class MainActivity : ActivityBase() {

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A Throwable thrown while dispatching is caught, and the event is reported as not
        // consumed instead of propagating.
        return try {
            super.dispatchTouchEvent(ev)
        } catch (throwable: Throwable) {
            false
        }
    }

    override fun dispatchGenericMotionEvent(ev: MotionEvent?): Boolean {
        // Same guard as touch dispatch.
        return try {
            super.dispatchGenericMotionEvent(ev)
        } catch (throwable: Throwable) {
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added first after super.onCreate; androidx sends create, start and resume events in the
        // order observers were added, and pause, stop and destroy in reverse.
        lifecycle.addObserver(AppLifecycleObserver(0))
        try {
            // A null delegate skips the call, and any Throwable is ignored so later setup still
            // runs.
            AnalyticsFacade.getDelegate()?.attachLifecycle(lifecycle)
        } catch (throwable: Throwable) {
        }
        try {
            AdsManager.instance?.attachLifecycle(lifecycle)
        } catch (throwable: Throwable) {
        }
        lifecycle.addObserver(AdLifecycleObserver(lifecycle, 0))
        // Lets content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        val navColor = getColor(R.color.white)
        window.navigationBarColor = navColor
        WindowInsetsControllerCompat(
            window,
            window.decorView
        ).setAppearanceLightStatusBars(true)
        WindowInsetsControllerCompat(
            window,
            window.decorView
        ).setAppearanceLightNavigationBars(true)
        window?.let {
            val insetsController = WindowInsetsControllerCompat(it, it.decorView)
            // Hides the bars of insets type 2; the swipe behavior lets them reappear only
            // transiently.
            insetsController.hide(2)
            insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
        }

        // Observers added after this still get ON_CREATE, since addObserver catches them up to the
        // current state.
        setContent(content = HomeScreenContent.content)

        lifecycle.addObserver(AppLifecycleObserver(1))
        lifecycle.addObserver(TaggedLifecycleObserver(LinkNavigator, 3))
        lifecycle.addObserver(TaggedLifecycleObserver(BottomSettle, 3))
        lifecycle.addObserver(FeatureObserver(1))
        lifecycle.addObserver(FeatureObserver(3))
        lifecycle.addObserver(FeatureObserver(0))
        lifecycle.addObserver(FeatureObserver(2))
        lifecycle.addObserver(AppLifecycleObserver(2))
        lifecycle.addObserver(MediaLifecycleObserver())

        // Only bind to the tracked activity while it is still alive
        var activity: Activity? = com.google.android.play.core.appupdate.IIILLlIi1IilI_2.IIILLlIi1IilI
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            activity = null
        }
        if (activity != null) {
            lifecycle.addObserver(TaggedLifecycleObserver(activity, 2))
        }

        // Restore a saved deep link while it is still within its validity period
        if (DeepLinkHandler.categoryUid != null) {
            // savedAt must be positive, and abs also accepts a timestamp ahead of the clock;
            // validDays 3 gives 3 * 86400 * 1000 = 259,200,000 ms, so a link saved one day ago is
            // restored.
            if (DeepLinkHandler.savedAt > 0L && abs(System.currentTimeMillis() - DeepLinkHandler.savedAt)
                < DeepLinkHandler.validDays * 86400 * 1000L
            ) {
                // The flag is set before categoryUid is emitted through deeplinkEvents.
                DeepLinkHandler.deepLinkActive = true
                DeepLinkHandler.deeplinkEvents.value = DeepLinkHandler.categoryUid
            }
        }
        FcmIntentHandler.handleIntent(intent)
        DeepLinkRouter.handleIntent(intent)

        // Configure and fetch remote config; mark it failed if setup throws
        try {
            RemoteConfigStore.fetchFailed = false
            val remoteConfig = ServiceApp.getInstance().get(RemoteConfigComponent::class.java).getDefault()
            // The settings block (UiActionFunction case 23) leaves the builder as it is.
            val init = { _: RemoteConfigSettingsBuilder -> }
            val builder = RemoteConfigSettingsBuilder()
            builder.fetchInterval = RemoteConfigDefaults.defaultFetchInterval
            init.invoke(builder)
            val settings = RemoteConfigSettings()
            settings.fetchInterval = builder.fetchInterval
            // Runs iilLiILi_2 on the remote config executor; its task is not awaited before
            // fetch() starts.
            Tasks.call(remoteConfig.executor, com.airbnb.lottie.iilLiILi_2(5, remoteConfig, settings))
            AppLog.logger.log("")
            // Within this method, fetchFailed is set only by the catch below, not by a failed
            // fetch.
            remoteConfig.fetch()
                .addOnCompleteListener(FetchCompleteHandler(remoteConfig))
                .addOnFailureListener(FailureListeners(5))
            // Once the fetch has stored day0_int_strategy_config (new_user_safe_config), the new-user
            // safety mode applies it to a new install (UiActionFunction 27; the mode stays ABTest).
            RemoteConfigStore.whenReady { UiActionFunction(27).invoke(RemoteConfigApplier.analysisChannelMode) }
        } catch (e: Exception) {
            // Only an Exception from synchronous setup lands here, marking the fetch failed and
            // not ready.
            RemoteConfigStore.fetchFailed = true
            RemoteConfigStore.ready = false
        }
        // Registered last, whether or not the remote config setup threw.
        lifecycle.addObserver(JourneyObserver(1))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent() calls see it, then routes it as onCreate
        // does.
        setIntent(intent)
        FcmIntentHandler.handleIntent(intent)
        DeepLinkRouter.handleIntent(intent)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs on focus gain and loss alike, reapplying the hidden-bar state set in onCreate.
        window?.let {
            val insetsController = WindowInsetsControllerCompat(it, it.decorView)
            insetsController.hide(2)
            insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
        }
    }
}
