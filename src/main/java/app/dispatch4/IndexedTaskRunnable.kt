/*
 * Runs one parameterless task picked by caseIndex. Most indices forward to a single static call;
 * 7, 8, 9 and 11 carry their own logic. Case 7 loads model definitions from a private preference
 * store, reusing a cached copy or fetching and saving a fresh one before applying it; 8 and 9
 * switch on the suggested-events and integrity features; 11 restores the last session from the
 * default preferences when none is in memory. Cases 7 to 9 run under CrashShield guards, so their
 * throwables go to handleThrowable.
 */
package app.dispatch4

import android.content.Context
import android.preference.PreferenceManager

import com.facebook.FacebookSdk as IiLlLiL_2
import com.facebook.internal.FeatureManager as I1IIilIii1l_2
import com.facebook.internal.FetchedAppGateKeepersManager as i1i1I11iii1_2
import com.facebook.internal.FeatureManager.Feature as iIlIi1LIli_2
import com.facebook.appevents.internal.SessionInfo as IIILLlIi1IilI_2
import com.inmobi.media.oe
import com.inmobi.media.s
import com.inmobi.media.te
import com.inmobi.media.x2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.unifiedId.InMobiUnifiedIdService

import io.appmetrica.analytics.impl.n0
import io.bidmachine.rendering.internal.animation.h

import java.util.UUID

import org.json.JSONObject

import com.facebook.appevents.internal.SourceApplicationInfo
import crashshield.CrashShield
import input.PointerChangeSource
import app.events.filter.IntegrityChecker
import com.facebook.appevents.suggestedevents.SuggestedEventsManager as ModelFeatureInitializer
import com.facebook.appevents.ml.ModelManager as ModelRequestManager
import com.facebook.appevents.internal.ActivityLifecycleTracker as MemoryPools

/**
 * caseIndex is fixed at construction, so each instance runs the same branch every time; it holds
 * no other state.
 */
class IndexedTaskRunnable(
    @JvmField val caseIndex: Int,
) : Runnable {
    override fun run() {
        // Indices 0 to 12 have their own branch; any other value, negative included, takes the
        // final else call.
        when (caseIndex) {
            0 -> oe.b()
            1 -> s.e()
            2 -> s.d()
            3 -> te.f()
            4 -> x2.a()
            5 -> InMobiUnifiedIdService.a()
            6 -> InMobiSdk.b()
            7 -> {
                val manager = ModelRequestManager
                // The whole load is skipped while ModelRequestManager's class is flagged; a
                // throwable that is not an Exception goes to handleThrowable for that class.
                if (!CrashShield.isObjectCrashing(ModelRequestManager::class.java)) {
                    try {
                        val sharedPrefs =
                            IiLlLiL_2.getApplicationContext().getSharedPreferences(
                                "com.facebook.internal.MODEL_STORE",
                                Context.MODE_PRIVATE,
                            )
                        var response = JSONObject()
                        val settingsKey = "models"
                        // A missing or empty stored string leaves response as an empty JSONObject,
                        // which fails the length check below and forces a fetch.
                        val resultJSONString = sharedPrefs.getString(settingsKey, null)
                        if (resultJSONString != null && resultJSONString.isNotEmpty()) {
                            response = JSONObject(resultJSONString)
                        }
                        // A timestamp of 0 means none was saved, which also rules out the cache.
                        val timestamp = sharedPrefs.getLong("model_request_timestamp", 0)
                        // Cached models are reused for three days
                        var canUseCache = false
                        // Using the cache needs the ModelRequest feature enabled, a non-empty
                        // stored response and a saved timestamp; if any is missing, models are
                        // fetched.
                        if (I1IIilIii1l_2.isEnabled(iIlIi1LIli_2.ModelRequest) &&
                            response.length() != 0 &&
                            !CrashShield.isObjectCrashing(manager) &&
                            timestamp != 0L
                        ) {
                            try {
                                // Example: a timestamp from 2 days ago gives 172800000, below
                                // 259200000, so the cache is used; at 4 days, 345600000, the
                                // models are fetched again.
                                canUseCache = (System.currentTimeMillis() - timestamp) < 259200000L
                            } catch (error: Throwable) {
                                CrashShield.handleThrowable(manager, error)
                            }
                        }

                        if (!canUseCache) {
                            // A null fetch ends run without saving or applying anything; otherwise
                            // the new JSON and the current time are stored together, so the next
                            // run measures its age from this fetch.
                            response = manager.fetchModels() ?: return
                            sharedPrefs
                                .edit()
                                .putString(
                                    settingsKey,
                                    response.toString(),
                                ).putLong("model_request_timestamp", System.currentTimeMillis())
                                .apply()
                        }
                        // Cached and fetched responses both reach applyModels, and onModelsReady
                        // follows only after they are applied.
                        manager.applyModels(response)
                        manager.onModelsReady()
                    } catch (error: Exception) {
                        // Unreadable stored models are ignored
                    } catch (error: Throwable) {
                        CrashShield.handleThrowable(ModelRequestManager::class.java, error)
                    }
                }
            }

            8 ->
                if (!CrashShield.isObjectCrashing(ModelRequestManager::class.java)) {
                    try {
                        ModelFeatureInitializer.enable()
                    } catch (error: Throwable) {
                        CrashShield.handleThrowable(ModelRequestManager::class.java, error)
                    }
                }

            9 ->
                if (!CrashShield.isObjectCrashing(ModelRequestManager::class.java)) {
                    try {
                        // Two guards are nested: a failure while setting the flags is reported
                        // against IntegrityChecker, and the outer catch sees only errors from the
                        // inner check itself.
                        if (!CrashShield.isObjectCrashing(IntegrityChecker::class.java)) {
                            try {
                                IntegrityChecker.enabled = true
                                // isSampleEnabled follows the FBSDKFeatureIntegritySample
                                // gatekeeper for this app id, with false passed as its default.
                                IntegrityChecker.isSampleEnabled =
                                    i1i1I11iii1_2.getGateKeeperForKey(
                                        "FBSDKFeatureIntegritySample",
                                        IiLlLiL_2.getApplicationId(),
                                        false,
                                    )
                            } catch (error: Throwable) {
                                CrashShield.handleThrowable(IntegrityChecker::class.java, error)
                            }
                        }
                    } catch (error: Throwable) {
                        CrashShield.handleThrowable(ModelRequestManager::class.java, error)
                    }
                }

            10 -> PointerChangeSource.refresh()

            11 -> {
                // The restore runs only when no session is held in memory; an existing
                // currentSession is left as it is.
                MemoryPools.currentSession ?: run {
                    val context: Context = IiLlLiL_2.getApplicationContext()
                    val sharedPreferences =
                        PreferenceManager.getDefaultSharedPreferences(context)
                    val startTime =
                        sharedPreferences.getLong(
                            "com.facebook.appevents.SessionInfo.sessionStartTime",
                            0,
                        )
                    val endTime =
                        sharedPreferences.getLong(
                            "com.facebook.appevents.SessionInfo.sessionEndTime",
                            0,
                        )
                    val sessionIDString =
                        sharedPreferences.getString(
                            "com.facebook.appevents.SessionInfo.sessionId",
                            null,
                        )
                    var sessionInfo: IIILLlIi1IilI_2? = null
                    // All three stored values must be present; if any is 0 or null, currentSession
                    // is set to null.
                    if (startTime != 0L && endTime != 0L && sessionIDString != null) {
                        sessionInfo = IIILLlIi1IilI_2(startTime, endTime)
                        sessionInfo.interruptionCount =
                            sharedPreferences.getInt(
                                "com.facebook.appevents.SessionInfo.interruptionCount",
                                0,
                            )
                        val preferences =
                            PreferenceManager.getDefaultSharedPreferences(
                                IiLlLiL_2.getApplicationContext(),
                            )
                        // The source application is restored only when its package key exists;
                        // openedByApplink then defaults to false when absent.
                        sessionInfo.sourceApplicationInfo =
                            if (preferences.contains(
                                    "com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage",
                                )
                            ) {
                                val sourceApplication =
                                    preferences.getString(
                                        "com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage",
                                        null,
                                    )
                                val isLaunchFromApplink =
                                    preferences.getBoolean(
                                        "com.facebook.appevents.SourceApplicationInfo.openedByApplink",
                                        false,
                                    )
                                SourceApplicationInfo(
                                    sourceApplication,
                                    isLaunchFromApplink,
                                )
                            } else {
                                null
                            }
                        // diskRestoreTime is the moment of this restore, not the stored start or
                        // end time.
                        sessionInfo.diskRestoreTime = System.currentTimeMillis()
                        // A stored id that is not a valid UUID makes fromString throw; case 11 has
                        // no catch, so the exception leaves run and currentSession stays unset.
                        sessionInfo.sessionId = UUID.fromString(sessionIDString)
                    }
                    MemoryPools.currentSession = sessionInfo
                }
            }

            12 ->
                (n0.e())

            else ->
                h.i1lLLiILI()
        }
    }
}
