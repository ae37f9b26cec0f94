/*
 * Runs one of several unrelated jobs chosen by taskId, casting the single payload to the type that
 * job expects and returning its result as Any?. No state is shared between branches or kept
 * between calls, so each instance does one job. The caller must pair taskId with a payload of the
 * matching type, or the cast throws ClassCastException. Results include Booleans, Ints, wrapper
 * objects, a parsed container or JSONObject, and null when data is missing or a request fails.
 */
package app.background.tasks

import android.content.res.AssetFileDescriptor
import android.util.Log
import androidx.webkit.internal.JavaScriptReplyProxyImpl
import androidx.webkit.internal.WebViewRenderProcessImpl
import androidx.work.impl.model.Preference
import androidx.work.impl.utils.IdGenerator
import com.vungle.ads.internal.VungleInternal
import com.vungle.ads.internal.session.UnclosedAdDetector
import common.ValueHolder
import io.appmetrica.analytics.impl.T
import io.appmetrica.analytics.impl.t0
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.Callable
import loaders.ValueLoader
import network.HttpGetRequest
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface
import org.json.JSONException
import org.json.JSONObject
import persistence.FileStore
import persistence.ReportStore
import requests.SettingsRequest
import settings.SettingsRequestCall
import storage.ContainerStorage
import storage.StoredContainer
import threading.WorkerChecks

/**
 * payload is the job's input and taskId selects the branch in call; both are fixed at
 * construction.
 */
class MultiTaskCallable(
    @JvmField val payload: Any?,
    @JvmField val taskId: Int
) : Callable<Any?> {
    /**
     * IOExceptions that a branch does not catch propagate to the caller, for example a read or
     * close failure in case 7.
     */
    @Throws(IOException::class)
    override fun call(): Any? {
        return when (taskId) {
            // Reports whether a previous run ended in a crash. If the marker file exists the
            // result is true, and the file is deleted, so the next call returns false unless a new
            // marker is written. Without a marker the result is true only when an open session
            // exists and the native component has crash data for it.
            0 -> {
                val controller = (payload as CrashReportingCore).controller
                // Must run off the main thread, and is checked before any file access.
                WorkerChecks.checkBackgroundThread()
                val crashMarker = controller.crashMarker
                val fileStore = crashMarker.fileStore as FileStore
                val markerName = crashMarker.fileName as String
                if (!File(fileStore.filesDir as File, markerName).exists()) {
                    // Without a crash marker, ask the native component about the newest open session
                    val sessionIds = (controller.reportCoordinator.reportStore as ReportStore).getOpenSessionIds()
                    // An empty session list gives null, which makes the result false without
                    // asking the native component.
                    val sessionId = if (!sessionIds.isEmpty()) sessionIds.first() as String? else null
                    sessionId != null && controller.nativeComponent.hasCrashDataForSession(sessionId)
                } else {
                    Log.isLoggable("FirebaseCrashlytics", 2)
                    val markerStore = crashMarker.fileStore as FileStore
                    File(markerStore.filesDir as File, markerName).delete()
                    true
                }
            }
            // Only wraps the boundary interface in the webkit implementation; case 2 does the same
            // for the renderer interface.
            1 -> {
                val jrpbi = payload as JsReplyProxyBoundaryInterface
                JavaScriptReplyProxyImpl(jrpbi)
            }
            2 -> {
                val wvrbi = payload as WebViewRendererBoundaryInterface
                WebViewRenderProcessImpl(wvrbi)
            }
            // Hands out alarm ids from a stored counter: returns the current value, or 0 if none
            // is stored, and saves the next one. For example, a stored 41 returns 41 and saves 42.
            3 -> {
                val generator = payload as IdGenerator
                val db = generator.workDatabase
                val value = db.preferenceDao().getLongValue("next_alarm_manager_id")
                // toInt keeps only the low 32 bits of the stored Long.
                val id = if (value != null) value.toInt() else 0
                // This handles the case of overflow for next `id` value.
                // If the current value is `Integer.MAX_VALUE` then we use 0.
                val nextId = if (id != Integer.MAX_VALUE) id + 1 else 0
                db.preferenceDao().insertPreference(Preference("next_alarm_manager_id", nextId.toLong()))
                id
            }
            4 -> {
                // Parses a Lottie composition synchronously from the in-memory JSON, with no cache
                // key.
                com.airbnb.lottie.LottieCompositionFactory.fromJsonInputStreamSync(payload as ByteArrayInputStream, null)
            }
            5 -> VungleInternal.i1iL1ILlll1lL(payload as I111liL11liIi.iILLIILii)
            6 -> UnclosedAdDetector.i1iL1ILlll1lL(payload as UnclosedAdDetector)
            7 -> {
                val storage = payload as ContainerStorage
                // Locks on the storage object, so this read cannot interleave with other code
                // synchronized on the same instance.
                synchronized(storage) {
                    var container: StoredContainer? = null
                    var inputStream: FileInputStream? = null
                    try {
                        inputStream = storage.context.openFileInput(storage.fileName)
                        // For a local file, available() gives the remaining byte count, so the
                        // whole file is read in one call.
                        val bytes = ByteArray(inputStream.available())
                        inputStream.read(bytes, 0, bytes.size)
                        // Decodes the bytes as UTF-8 JSON; malformed JSON or a missing file leaves
                        // container null.
                        container = StoredContainer.fromJson(JSONObject(String(bytes, Charsets.UTF_8)))
                    } catch (e: JSONException) {
                        // no cached container
                    } catch (e: FileNotFoundException) {
                        // no cached container
                    } finally {
                        // inputStream is still null if openFileInput threw, so there is nothing to
                        // close.
                        inputStream?.close()
                    }

                    return@synchronized container
                }
            }
            // Fetches settings with an HTTP GET and returns them as a JSONObject. It returns null
            // for a status outside 200 to 203, for an IOException, or for a body that does not
            // parse.
            8 -> {
                val pair = (payload as ValueHolder).value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.I1IIilIii1l_2
                val settingsCall = pair.I1iIIilLII1ii as SettingsRequestCall
                val request = pair.Iililli1lI as SettingsRequest
                // Requires a thread that may block, because execute() below waits on the network.
                WorkerChecks.checkBlockingThread()
                val body = try {
                    val queryParams = SettingsRequestCall.buildQueryParams(request)
                    val httpRequest = HttpGetRequest(settingsCall.url, queryParams)
                    httpRequest.header("User-Agent", "Crashlytics Android SDK/20.0.1")
                    httpRequest.header("X-CRASHLYTICS-DEVELOPER-TOKEN", "YOUR_DEVELOPER_TOKEN")
                    SettingsRequestCall.applyHeaders(httpRequest, request)
                    Log.isLoggable("FirebaseCrashlytics", 3)
                    queryParams.toString()
                    Log.isLoggable("FirebaseCrashlytics", 2)
                    val response = httpRequest.execute()
                    val statusCode = response.code
                    Log.isLoggable("FirebaseCrashlytics", 2)
                    // only 200, 201, 202 and 203 carry a body to parse
                    if (statusCode != 200 && statusCode != 201 && statusCode != 202 && statusCode != 203) {
                        // return exits call() itself, not only the try expression, so no parsing
                        // is attempted.
                        return null
                    }
                    response.body as String?
                } catch (e: IOException) {
                    return null
                }
                try {
                    // A null body or invalid JSON throws here, and the catch turns it into null.
                    JSONObject(body)
                } catch (e: Exception) {
                    null
                }
            }
            // Returns whatever the loader produces.
            9 -> (payload as ValueLoader).load()
            // Returns the descriptor unchanged; the cast only checks its type.
            10 -> payload as AssetFileDescriptor
            11 -> T.e(payload as T)
            else -> (payload as t0).p()
        }
    }
}
