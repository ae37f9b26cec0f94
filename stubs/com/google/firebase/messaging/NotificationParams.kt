// Stand-in for Firebase Cloud Messaging's NotificationParams (com.google.firebase:firebase-messaging; see
// FirebaseMessagingService here): the notification part of a message's extras, the "gcm.n." keys (also
// written "gcm.notification.").
package com.google.firebase.messaging

import android.os.Bundle

class NotificationParams(private val bundle: Bundle) {

    fun getString(key: String): String? =
        bundle.getString(key) ?: bundle.getString(key.replace("gcm.n.", "gcm.notification."))

    /** The extras a tap on the notification hands the app: the message less its notification keys. */
    fun paramsForIntent(): Bundle = Bundle(bundle).apply {
        bundle.keySet().filter { it.startsWith("gcm.n.") || it.startsWith("gcm.notification.") }.forEach(::remove)
    }
}
