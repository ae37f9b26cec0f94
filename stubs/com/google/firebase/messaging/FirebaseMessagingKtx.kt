// Stand-in for Firebase Cloud Messaging's Kotlin entry point (com.google.firebase:firebase-messaging,
// `Firebase.messaging`), which the debug screen reads the registration token through: the local client
// of FirebaseMessaging.kt.
package com.google.firebase.messaging

import com.google.firebase.Firebase

val Firebase.messaging: FirebaseMessaging
    get() = FirebaseMessaging.getInstance()
