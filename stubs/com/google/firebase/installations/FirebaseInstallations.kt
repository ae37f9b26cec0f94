// Stand-in for Firebase Installations (com.google.firebase:firebase-installations), whose id comes from
// Firebase's servers, which can't be reached here: the installation id is made locally, once per process.
// The debug screen lists it (`Firebase.installations.id`).
package com.google.firebase.installations

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import java.util.UUID

class FirebaseInstallations private constructor() {
    private val localId: String by lazy { UUID.randomUUID().toString().replace("-", "").take(22) }

    val id: Task<String>
        get() = Tasks.forResult(localId)

    companion object {
        private val holder by lazy { FirebaseInstallations() }

        @JvmStatic
        fun getInstance(): FirebaseInstallations = holder
    }
}

val Firebase.installations: FirebaseInstallations
    get() = FirebaseInstallations.getInstance()
