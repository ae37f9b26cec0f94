// Stand-in for Firebase Cloud Messaging's client (com.google.firebase:firebase-messaging), which
// has no server to reach here: the registration token is made locally, once per process.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val localToken: String by lazy { UUID.randomUUID().toString().replace("-", "") }

    val token: Task<String>
        get() = Tasks.forResult(localToken)

    /** The Firebase app this client belongs to (the default app). */
    val i1lLLiILI_2: com.google.firebase.FirebaseApp
        get() = com.google.firebase.FirebaseApp.getInstance()

    companion object {
        private val holder by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = holder
    }
}
