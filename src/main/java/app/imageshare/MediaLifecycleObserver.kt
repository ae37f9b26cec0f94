/*
 * Ties SoundPlayer's pool to a lifecycle. onCreate sets up the pool when the cached sound setting
 * is on. onDestroy drops the sound ids, releases the pool if sounds were enabled, and resets
 * SoundPlayer's pool and flag.
 */
package app.imageshare

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.settings.SettingsCache
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2
import com.google.android.play.core.appupdate.iIll1i11

class MediaLifecycleObserver : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        // A null setting counts as off.
        if (SettingsCache.soundEnabled == true) {
            iIll1i11 {
                SoundPlayer.initPool()
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        try {
            SoundPlayer.soundIds.clear()
            if (SoundPlayer.soundEnabled) SoundPlayer.pool?.release()
            SoundPlayer.pool = null
            SoundPlayer.soundEnabled = false
        } catch (e: Throwable) {
        }
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }
}
