/*
 * Handles incoming Firebase Cloud Messaging traffic in two independent passes over each message.
 * If the message's extras flag it as a notification, it builds notification parameters from those
 * extras and runs a Condition2 on a private single-thread executor. Every message's data map is
 * then published as text to a debug state. Messages that carry both "action" and "detail" go on to
 * the FCM intent handler. New registration tokens are saved under "fcm_token".
 */
package com.renleria.messagefcm

import android.content.Intent
import android.os.Bundle
import com.google.android.gms.common.util.concurrent.NamedThreadFactory
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.debug.DebugSettings
import app.fcm.FcmIntentHandler
import notification.Condition2
import com.google.firebase.messaging.NotificationParams as RewardType
import app.storage.UserIdTracker as SharedStoreHub
import java.util.concurrent.Executors

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        // Display notification payloads (gcm.n.e = 1) ourselves
        Intent().apply { putExtras(message.toIntent().extras ?: Bundle()) }.let { intent ->
            intent.extras?.let { extras ->
                val key = if ("gcm.n.e".startsWith("gcm.n.")) "gcm.n.e".replace("gcm.n.", "gcm.notification.")
                else "gcm.n.e"
                // The message counts as a notification when either the short or the long key holds
                // exactly "1". A missing key or any other value skips the block.
                val isFromGcm = extras.getString("gcm.n.e") == "1" || extras.getString(key) == "1"
                if (isFromGcm) {
                    val config =  RewardType(extras)
                    // A fresh executor is created for each notification message. The finally block
                    // shuts it down even when run() throws.
                    val backgroundExecutor = Executors.newSingleThreadExecutor(
                        NamedThreadFactory("Firebase-Messaging-Network-Io")
                    )
                    val background = Condition2(this, config, backgroundExecutor)
                    try {
                        background.run()
                    } finally {
                        backgroundExecutor.shutdown()
                    }
                }
            }
        }

        // Forward data messages that carry both action and detail
        val action = message.data["action"]
        val detail = message.data["detail"]
        val dataJson = message.data.toString()
        // This runs for every message, including messages that have no action or detail.
        DebugSettings.dailyTaskNamesState.value = dataJson
        if (action != null && detail != null) {
            // If the handler's lazy value is null, the message is dropped without error.
            FcmIntentHandler.messageLazy.value?.messageReceived(action, detail, dataJson)
        }
    }

    override fun onNewToken(token: String) {
        // Each new token overwrites the previously stored one.
        SharedStoreHub.COMMON.mmkv.putString("fcm_token", token)
    }
}
