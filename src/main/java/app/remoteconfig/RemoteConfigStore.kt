/*
 * Holds the remote config state shared across the process: volatile ready and outcome flags, two
 * boolean flags persisted through a lazily created store, and a queue of callbacks waiting for
 * readiness. whenReady runs a callback at once if ready, otherwise queues it. flushCallbacks runs
 * and empties the queue with the fetch outcome. readBooleanConfig resolves a key against the
 * active source, then the default source.
 */
package app.remoteconfig

import configclient.ConfigSettings
import configstore.ConfigReader
import app.storage.KeyValueStore as Store
import app.storage.PreferenceDelegate

import configutil.BannerAdHolder
import java.lang.ref.SoftReference
import java.util.ArrayList

object RemoteConfigStore {
    private val lazyStore: Store by lazy { Store(RemoteConfigStore::class.java.getSimpleName()) }

    /**
     * Soft references let a queued callback be collected under memory pressure, in which case
     * flushCallbacks skips it.
     */
    private val pendingCallbacks = ArrayList<SoftReference<(Boolean) -> Unit>>()
    var interResumeAds: Boolean by PreferenceDelegate(this.lazyStore, "inter_resume_ads", false)
    var newUserSafe: Boolean by PreferenceDelegate(this.lazyStore, "new_user_safe_config", false)

    @Volatile
    var ready = false
    @Volatile
    var fetchSucceeded = false
    var fetchFailed = false

    fun flushCallbacks() {
        synchronized(pendingCallbacks) {
            // Callbacks run while the lock is held, so a callback that calls whenReady waits on
            // nothing, since ready is already true.
            pendingCallbacks.forEach { it.get()?.invoke(fetchSucceeded) }
            pendingCallbacks.clear()
        }
    }

    // Passes null when the key has no value, otherwise the value read as a boolean
    // (active value first, then the default value).
    fun readBooleanConfig(settings: ConfigSettings, key: String, callback: (Boolean?) -> Unit) {
        val reader = settings.reader
        val activeSource = reader.activeSource
        val currentValue = ConfigReader.getString(activeSource, key)?.also { reader.notifyListeners(key, activeSource.getContainer()) } ?:
                            ConfigReader.getString(reader.defaultSource, key) ?: ""
        // An empty string means neither source had the key, which yields null.
        val result = if (currentValue.isEmpty()) {
            null
        } else run {
            val falsePattern = ConfigReader.FALSE_PATTERN
            val truePattern = ConfigReader.TRUE_PATTERN
            val source = reader.activeSource
            val activeValue = ConfigReader.getString(source, key)
            // An active value matching neither pattern falls through to the default value.
            if (activeValue != null) {
                if (truePattern.matcher(activeValue).matches()) {
                    reader.notifyListeners(key, source.getContainer())
                    return@run true
                }
                if (falsePattern.matcher(activeValue).matches()) {
                    reader.notifyListeners(key, source.getContainer())
                    return@run false
                }
            }
            val defaultValue = ConfigReader.getString(reader.defaultSource, key)
            // A default value matching neither pattern yields false, as does a missing default.
            if (defaultValue != null) {
                if (truePattern.matcher(defaultValue).matches()) {
                    true
                } else {
                    falsePattern.matcher(defaultValue).matches()
                    false
                }
            } else {
                false
            }
        }
        callback(result)
    }

    fun whenReady(callback: (Boolean) -> Unit) {
        // Lock-free fast path; the check is repeated under the lock because a flush may finish
        // between the two checks.
        if (ready) {
            return callback(fetchSucceeded)
        }

        val callbackRef = SoftReference(callback)
        synchronized(pendingCallbacks) {
            if (!ready) {
                pendingCallbacks.add(callbackRef)
                return
            }
        }
        // Reached only when ready turned true before the lock was taken, so the callback runs
        // directly instead of being queued and never flushed.
        callback(fetchSucceeded)
    }
}
