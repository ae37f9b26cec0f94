// Stand-in for the Facebook SDK's profile manager (ProfileManager, R8 name
// com.facebook.II1IlLi1iL_2), which can't be had here. It keeps the current profile in memory
// and, when it changes, broadcasts com.facebook.sdk.ACTION_CURRENT_PROFILE_CHANGED with the old
// and new profile, as app.dispatch.SdkBroadcastReceiver expects.
package com.facebook

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class II1IlLi1iL_2(
    private val localBroadcastManager: LocalBroadcastManager,
    private val profileCache: i1lLLiILI,
) {
    private var currentProfile: Profile? = null

    /** setCurrentProfile(profile, writeToCache); the stand-in's cache is memory only. */
    fun i1lLLiILI(profile: Profile?, writeToCache: Boolean) {
        val oldProfile = currentProfile
        currentProfile = profile
        if (oldProfile != profile) {
            val intent = Intent("com.facebook.sdk.ACTION_CURRENT_PROFILE_CHANGED")
            intent.putExtra("com.facebook.sdk.EXTRA_OLD_PROFILE", oldProfile)
            intent.putExtra("com.facebook.sdk.EXTRA_NEW_PROFILE", profile)
            localBroadcastManager.sendBroadcast(intent)
        }
    }

    companion object {
        /** The one instance (made by ProfileManager.getInstance, see PuzzleEventReporter). */
        @JvmField
        var ILill1111LIIi: II1IlLi1iL_2? = null
    }
}
