/*
 * Connects Firebase Cloud Messaging to the app's deep-link handling. init creates the fallback
 * notification channel. setListener must run before messages have any effect, because
 * messageReceived and dispatchMessage return early while no listener is set. dispatchMessage logs
 * an analytics event and then routes the action to DeepLinkHandler's queue or event flows.
 * getToken fetches the messaging token and stores it before passing it on.
 */
package com.renleria.messagefcm

import app.analytics2.AnalysisBehavior
import app.analytics2.AnalyticsFacade
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.annotation.Keep
import androidx.core.os.bundleOf
import com.google.firebase.messaging.FirebaseMessaging
import app.deeplink.DeepLinkHandler
import app.journey.state.EventSource
import app.home.ui.HomeTab
import app.startup3.HomeScreen
import app.startup3.PurchaseRoute
import app.startup3.SettingScreen
import app.startup3.SubsScreen
import app.channel2.ChannelRegistry as SessionManager
import app.storage.UserIdTracker

@Keep
class FcmMessageImpl {

    /**
     * Works as a gate: only its nullness is checked, so any listener enables both message entry
     * points.
     */
    private var _listener: FcmMessageListener? = null

    fun init(context: Context) {
        createNotificationChannel(context)
    }

    fun setListener(listener: FcmMessageListener) {
        _listener = listener
    }

    fun messageReceived(action: String, detail: String, message: String) {
        _listener ?: return
        // Only "level" is handled here, queued with false as the second argument, while
        // dispatchMessage passes true for the same action.
        if (action == "level") {
            DeepLinkHandler.enqueueCategory(detail, false, EventSource.Message)
        }
    }

    /**
     * On failure the callback gets null and nothing is stored.
     */
    fun getToken(callback: (String?) -> Unit) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                callback(null)
                return@addOnCompleteListener

            }
            val token: String = task.result
            // The token is persisted under "fcm_token" before the caller receives it.
            UserIdTracker.COMMON.putString("fcm_token", token)
            callback(task.result)
        }
    }

    fun dispatchMessage(action: String, detail: String) {
        _listener ?: return
        // Every dispatched message is logged, including actions that match no branch below.
        AnalyticsFacade.logAnalysis(
            "app_deep_link", bundleOf(
                "type" to "push",
                "action" to action,
                "detail" to detail,
                "isFirstInstall" to SessionManager.stateHolder().isNewInstall
            ),
            AnalysisBehavior.ActivityLifecycle
        )
        // Unknown actions and unknown page details fall through with no effect beyond the log.
        when (action) {
            "category" -> {
                DeepLinkHandler.handleDeepLink(detail, EventSource.Message)
            }

            "level" -> {
                DeepLinkHandler.enqueueCategory(detail, true, EventSource.Message)
            }

            "page" -> {
                when (detail) {
                    "setting" -> {
                        DeepLinkHandler.actionEvents.tryEmit(SettingScreen.instance)
                    }

                    "shop" -> {
                        DeepLinkHandler.actionEvents.tryEmit(PurchaseRoute.INSTANCE)
                    }

                    "subscribe" -> {
                        DeepLinkHandler.actionEvents.tryEmit(SubsScreen.instance)
                    }

                    "daily" -> {
                        // Home tabs take two emissions: first the home screen route, then the tab
                        // to select.
                        DeepLinkHandler.actionEvents.tryEmit(HomeScreen.instance)
                        DeepLinkHandler.sourceEvents.tryEmit(HomeTab.Daily)
                    }

                    "myArt" -> {
                        DeepLinkHandler.actionEvents.tryEmit(HomeScreen.instance)
                        DeepLinkHandler.sourceEvents.tryEmit(HomeTab.My)
                    }

                    "library" -> {
                        DeepLinkHandler.actionEvents.tryEmit(HomeScreen.instance)
                        DeepLinkHandler.sourceEvents.tryEmit(HomeTab.Library)
                    }

                }
            }

            "web" -> {
                DeepLinkHandler.resultEvents.tryEmit(
                    if (!detail.startsWith("http") && !detail.startsWith("https")) "http://${detail}" else detail
                )
            }
        }

    }

    /**
     * Uses a fixed channel id with default importance, so repeated init calls register the same
     * channel.
     */
    private fun createNotificationChannel(context: Context) {
        val channel =
            NotificationChannel(
                "fcm_fallback_notification_channel",
                "Misc",
                NotificationManager.IMPORTANCE_DEFAULT
            )
        val notificationManager: NotificationManager =
            context.getSystemService(NotificationManager::class.java)!!
        notificationManager.createNotificationChannel(channel)

    }

}
