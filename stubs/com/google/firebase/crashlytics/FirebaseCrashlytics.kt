// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which can't be
// had here. The app only tags reports with a user id; it is kept in memory.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    @Volatile
    var userId: String = ""
        private set

    fun setUserId(identifier: String) {
        userId = identifier
    }

    companion object {
        private val holder by lazy { FirebaseCrashlytics() }

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = holder
    }
}
