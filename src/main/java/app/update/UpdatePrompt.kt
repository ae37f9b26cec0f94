/*
 * Decides whether to offer an app update and signals the UI through promptFlow. checkVersionList
 * compares version records with the fixed current version 1.0.8, sets updateAvailable and
 * isNormalUpdate on a critical or newer version, then calls tryShowPrompt, which emits only once
 * appUpdateManager and updateContract are both set.
 */
package app.update

import app.analytics2.AnalyticsFacade
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.channels.BufferOverflow
import app.channel2.ChannelRegistry
import com.facebook.applinks.i1iL1ILlll1lL_2
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.firebase.messaging.IliiL1LliI1i
import com.renleria.puzzle.bean.VersionBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object UpdatePrompt {

    private val store by lazy { app.storage.KeyValueStore("app_update") }
    private val lastVersionPref = IliiL1LliI1i(store, "last_version", null)
    private val versionPromptTimePref = i1iL1ILlll1lL_2(store, "version_prompt_time")

    /**
     * Delegated to the objects above, which are built on the app_update store.
     */
    private var lastVersion by lastVersionPref
    private var versionPromptTime by versionPromptTimePref

    var disabled = false

    var updateAvailable = false
    var selfBackground = false
    /**
     * False means critical; set by checkVersionList before each prompt and reported as the dialog
     * type in trackDialogClose.
     */
    private var isNormalUpdate = false
    var appUpdateManager: AppUpdateManager? = null
    var updateContract: ActivityResultLauncher<*>? = null

    @JvmStatic
    fun trackDialogClose(isUpgrade: Boolean) {

        val params = Bundle().apply {
            putString("type", if (isNormalUpdate) "normal" else "critical")
            putString("action", if (isUpgrade) "upgrade" else "cancel")
        }

        AnalyticsFacade.logAnalysis("upgrade_dialog_close", params)
    }

    /**
     * Replay 1 hands the latest signal to late collectors; with DROP_OLDEST, tryEmit never fails
     * but discards old values.
     */
    val promptEvents = MutableSharedFlow<Boolean>(
        replay = 1,
        extraBufferCapacity = 4,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val promptFlow = promptEvents.asSharedFlow()

    fun checkVersionList(versionList: ArrayList<VersionBean>) {

        if (disabled) return

        // Only records with os 1 and level 1 are considered, in list order.
        val cachedList = versionList
            .filter { it.os == 1 && it.level == 1 }
        ChannelRegistry.channelHolder()

        for (versionBean in cachedList) {

            // Exact match on comma-split entries, so "1.0.7, 1.0.8" fails because of the space; a
            // match prompts at once as critical, skipping the three-day throttle.
            val cv = versionBean.criticalVersions?.split(",")
            if (cv?.contains("1.0.8") == true) {
                updateAvailable = true
                isNormalUpdate = false
                tryShowPrompt()
                return
            }

            val newVersion = versionBean.latestVersion
            val currentVersion = "1.0.8"

            // Compares dotted version numbers part by part; unparsable versions count as equal
            val versionDiff = try {
                val newParts = newVersion.split(".").map { it.toInt() }
                val currentParts = currentVersion.split(".").map { it.toInt() }
                val maxLength = maxOf(newParts.size, currentParts.size)

                var diff = 0
                for (i in 0 until maxLength) {
                    val newPart = if (i < newParts.size) newParts[i] else 0
                    val currentPart = if (i < currentParts.size) currentParts[i] else 0
                    if (newPart != currentPart) {
                        diff = newPart - currentPart
                        break
                    }
                }
                diff
            } catch (e: Exception) {
                0
            }

            if (versionDiff > 0) {
                if (lastVersion == versionBean.latestVersion) {
                    // Same version seen before: prompt again only after three days
                    val currentTime = System.currentTimeMillis()
                    // Three days is 259,200,000 ms; inside that window this record yields nothing
                    // and the loop moves on.
                    if (currentTime - versionPromptTime > 3 * 86400 * 1000L) {
                        updateAvailable = true
                        isNormalUpdate = true
                        tryShowPrompt()
                        return
                    }
                } else {
                    // A newly seen version is remembered and prompted at once, without the time
                    // check.
                    lastVersion = versionBean.latestVersion
                    updateAvailable = true
                    isNormalUpdate = true
                    tryShowPrompt()
                    return
                }
            }
        }
    }


    /**
     * If the manager or launcher is still null, updateAvailable stays true, so calling this again
     * after they are set still shows the prompt.
     */
    fun tryShowPrompt() {
        if (disabled) return
        if (!updateAvailable) return
        if (appUpdateManager == null || updateContract == null) return
        promptEvents.tryEmit(true)
    }

    /** Records [time] as the moment the version prompt was shown (PlaySoundCoroutine case 7, Java). */
    fun setPromptTime(time: Long) {
        versionPromptTime = time
    }

    /** Whether the pending prompt is a normal update rather than a critical one (for Java callers). */
    fun isNormalPrompt(): Boolean = isNormalUpdate
}
