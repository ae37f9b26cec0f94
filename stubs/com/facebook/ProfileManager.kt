// Stand-in for the Facebook SDK's profile manager (com.facebook.ProfileManager, facebook-core),
// which can't be had here. It keeps the current profile in memory and, when it changes, broadcasts
// com.facebook.sdk.ACTION_CURRENT_PROFILE_CHANGED with the old and new profile, as
// app.dispatch.SdkBroadcastReceiver expects. setCurrentProfile(profile, writeToCache) and instance
// are private in the SDK (the app's code inlines ProfileManager.getInstance); the stand-in makes
// them public. The profile cache is the R8-merged class com.facebook.i1lLLiILI.
package com.facebook

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class ProfileManager(
    private val localBroadcastManager: LocalBroadcastManager,
    private val profileCache: i1lLLiILI,
) {
    private var currentProfileField: Profile? = null

    /** The stand-in's cache is memory only. */
    fun setCurrentProfile(profile: Profile?, writeToCache: Boolean) {
        val oldProfile = currentProfileField
        currentProfileField = profile
        if (oldProfile != profile) {
            val intent = Intent("com.facebook.sdk.ACTION_CURRENT_PROFILE_CHANGED")
            intent.putExtra("com.facebook.sdk.EXTRA_OLD_PROFILE", oldProfile)
            intent.putExtra("com.facebook.sdk.EXTRA_NEW_PROFILE", profile)
            localBroadcastManager.sendBroadcast(intent)
        }
    }

    companion object {
        /** The one instance (made by the inlined ProfileManager.getInstance, see PuzzleEventReporter). */
        @JvmField
        var instance: ProfileManager? = null
    }
}
