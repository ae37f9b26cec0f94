/*
 * Plays short feedback sounds through a single-stream SoundPool built on first use, keeping one
 * loaded sample id per FeedbackType in soundIds. play checks the sound setting and makes sure the
 * pool and the sample exist through initPool and loadSound. If the sample is not ready yet, play
 * parks its volume and rate in pendingPlays, and the pool's load listener plays it once the load
 * finishes. unload forgets a type's sample, so the next play loads it again.
 */
package app.imageshare

import android.media.AudioAttributes
import android.media.SoundPool
import app.settings.SettingsCache
import com.google.android.play.core.appupdate.appContext

object SoundPlayer {
    @JvmField var soundEnabled = false
    @JvmField var pool: SoundPool? = null
    val soundIds = LinkedHashMap<FeedbackType, Int>()
    private val pendingPlays = HashMap<Int, Pair<Float, Float>>()

    @JvmStatic
    fun play(type: FeedbackType, volume: Float = 1.0f, rate: Float = 1.0f) {
        // Only an explicit true lets sound through; false or null returns before the pool is
        // touched.
        if (SettingsCache.getSoundEnabled() != true) return
        runCatching {
            initPool()
            val id = loadSound(type)
            if (id != 0) {
                // A sample still loading gives stream 0; it plays once its load completes.
                if (pool?.play(id, volume, volume, 1, 0, rate) == 0) pendingPlays[id] = volume to rate
            }
        }
    }

    @JvmStatic
    fun unload(type: FeedbackType) {
        val id = soundIds.remove(type) ?: return
        if (id != 0) pool?.unload(id)
    }

    @JvmStatic
    fun loadSound(type: FeedbackType): Int {
        var id = soundIds[type]
        // A missing or zero id starts a fresh load, and the new id is stored whatever it is.
        if (id == null || id == 0) {
            initPool()
            pool?.let { p ->
                id = p.load(appContext, type.resId, 1)
                soundIds[type] = id
            }
        }
        return id ?: 0
    }

    fun initPool() {
        if (pool == null) {
            // Sample ids start again in a new pool, so plays queued for an old one are dropped.
            pendingPlays.clear()
            pool = SoundPool.Builder().setMaxStreams(1).apply {
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build()
                )
            }.build()
            val loadListener = SoundLoadListener()
            pool?.setOnLoadCompleteListener { p, sampleId, status ->
                loadListener.onLoadComplete(p, sampleId, status)
                val pending = pendingPlays.remove(sampleId)
                // A status of 0 means the load succeeded; a queued play for a failed load is
                // removed without playing.
                if (pending != null && status == 0) {
                    p.play(sampleId, pending.first, pending.first, 1, 0, pending.second)
                }
            }
        }
    }
}
