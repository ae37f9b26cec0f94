// Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase:firebase-messaging; see
// FirebaseMessagingService here): a message's extras, its data being the keys the sender set (not the
// google., gcm., from, message_type and collapse_key keys the transport adds).
package com.google.firebase.messaging

import android.content.Intent
import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {

    val data: Map<String, String> by lazy {
        bundle.keySet().filter { key ->
            !key.startsWith("google.") && !key.startsWith("gcm.") &&
                key != "from" && key != "message_type" && key != "collapse_key"
        }.mapNotNull { key -> bundle.get(key)?.let { key to it.toString() } }.toMap()
    }

    fun toIntent(): Intent = Intent().putExtras(bundle)
}
