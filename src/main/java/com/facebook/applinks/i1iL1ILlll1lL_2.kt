/*
 * Packs many unrelated roles into one class: the constructor chosen sets the integer tag IiiiiI1li
 * and fills the untyped slots Iililli1lI, ILIlLiLl1I and IiLlLiL with that role's collaborators.
 * Every instance method casts those slots back to the types it expects, so a method called on an
 * instance built by a different constructor fails with a cast exception. The roles include
 * fetching and parsing deferred app links, tracking internet connectivity, caching a bid token and
 * judging its expiry, a preference-backed Long delegate, scheduling upload jobs, a subtitle cue
 * timeline, button sizing, device-identifier lookups through bound services, object encoding and
 * media extractor selection. The companion functions take the instance to work on as a parameter
 * and read the same slots.
 */
package com.facebook.applinks

import adcallbacks.AdCallbackTask
import analytics.DeferredLinkTask
import analytics.OriginEventLogger
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.PersistableBundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.ViewGroup
import bidtokens.TokenExpiry
import com.dravavo.core.Il1LIiLlii
import com.dravavo.core.iL1LL1L_2
import com.dravavo.core.iilLli1li1l_2
import com.facebook.I11iLlLIiIi1l
import com.facebook.appevents.iLIIL1IiL1i
import com.facebook.internal.II11I1iI_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.moloco.sdk.internal.II1LlI1i_2
import com.moloco.sdk.internal.Il1iIlL1L_2
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.publisher.I1IIilIii1l_2
import com.moloco.sdk.internal.publisher.I1iIIilLII1ii_2
import com.moloco.sdk.internal.publisher.ILIlLiLl1I_2
import com.moloco.sdk.internal.publisher.iL1IlIiI_2
import com.moloco.sdk.internal.services.bidtoken.Ill1L1lILi1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.iLlll1lIIL_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.iLiII1il_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.ilIiIiIl11llL_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.ilLLiIilIIl
import comparators.CueComparator
import coroutinesupport.TaskScope
import coroutinesupport.launch
import coroutinesupport.withContext
import crashguard.CrashGuard
import cueinfo.CueInfo
import datasource.DataReader
import deeplinks.DeepLinkRequester
import delegates.ValueDelegate
import dispatchers.IoScheduler
import encoders.Encoder
import encoders.EncodingException
import encoders.ObjectEncoder
import eventlogging.EventLogger
import eventlogging.EventReceiver
import eventstore.EventStore
import eventstore.SqlEventStore
import extractors.ExtractorRegistry
import extractors.MediaExtractor
import extractors.ReaderInput
import fabsizing.FabSize
import fabsizing.MeasuredSize
import flowsupport.FlowBuilders
import flowsupport.StartPolicy
import flowsupport.ValueWrapper
import formats.UnsupportedInputException
import helpers.Helpers
import httpcalls.HttpCall
import httpclients.WebClient
import httpconfig.RequestConfig
import httpmethods.HttpMethods
import httprequests.RequestBuilder
import imageloaders.LoaderHandle
import mediautil.ArrayUtil
import mediautil.MediaUtil
import networking.ConnectivityObserver
import networking.ObserverCallback
import networkstate.NetworkCallbacks
import networkstate.NetworkDefaults
import networkstate.NetworkTracker
import prefs.PreferenceStore
import app.priority.PriorityMapping
import protowriting.ProtoWriter
import providers.DependencyProvider
import requests.RequestParser
import scheduling.RequestScheduler
import schedulerconfig.ConfigValue
import schedulerconfig.Flag
import schedulerconfig.SchedulerConfig
import sizes.BaseSize
import subtitles.CueTimeline
import timeproviders.TimeProvider
import transport.ContextHolder
import transport.UploadContext
import transport.UploadContextImpl
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.SecureRandom
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.zip.Adler32
import kotlin.random.asKotlinRandom
import kotlin.reflect.KProperty
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements several interfaces at once, but only the methods matching the constructor that built
 * an instance are usable on it; the others cast the slots to types that instance never stored.
 */
class i1iL1ILlll1lL_2 : ValueDelegate, FabSize, EventReceiver, EventLogger, CueTimeline, ConnectivityObserver,
    DependencyProvider, iLlll1lIIL_2 {

    /**
     * Role tag fixed at construction; iLlll1lIIL switches on it (14, 16, 17, 18, anything else),
     * and constructors set values such as 3, 4, 5, 7, 8, 13, 21, 23, 25 to 29, or pass one
     * through.
     */
    @JvmField
    val IiiiiI1li: Int

    /**
     * First untyped slot; depending on the constructor it holds a context, a connectivity manager,
     * a preference store, a cue list, a registry, an executor, a coroutine scope and more.
     */
    @JvmField
    var Iililli1lI: Any? = null

    /**
     * Second untyped slot; holds a key, lock object, blocking queue, time array, chosen extractor,
     * callbacks or JSON data depending on the role.
     */
    @JvmField
    var ILIlLiLl1I: Any? = null

    /**
     * Third untyped slot; usually the role's mutable state, such as the cached token, the cached
     * Long, the wait latch, the sorted event times, the current input or the service connection.
     */
    @JvmField
    var IiLlLiL: Any? = null

    /**
     * Tag 29 role: keeps the scope and exposes a state flow started in that scope.
     */
    constructor(i: Int, scope: TaskScope) {
        IiiiiI1li = 29
        Iililli1lI = scope
        // The mutable state is created and stored before the flow is built, because the flow's
        // initial value is taken from this state's current wrapped value.
        val state = FlowBuilders.mutableState(Helpers.initialState(i, scope))
        ILIlLiLl1I = state
        // The block given to fromBlock receives this instance, so the slots set above are already
        // filled when the block can read them.
        IiLlLiL = FlowBuilders.stateIn(
            FlowBuilders.fromBlock(ilLLiIilIIl(this, null, 11)),
            scope,
            StartPolicy(),
            (state.value as ValueWrapper).value
        )
    }

    companion object {
        const val iIlIi1LIli: Int = 0

        /**
         * Performs one HTTP request to url; handler must keep a WebClient in IiLlLiL, as the tag
         * 26 constructor does, and the call suspends until HttpCall finishes.
         */
        @JvmStatic
        suspend fun II1IlLi1iL(handler: i1iL1ILlll1lL_2, url: String): Any? {
            val client = handler.IiLlLiL as WebClient
            val builder = RequestBuilder()
            // The URL is put on the builder first so that the configuration and method applied
            // next act on a targeted request.
            com.facebook.appevents.ILill1111LIIi.Il1LL1lLLIl(builder, url)
            // Request settings come from an object built around the same handler, so they can read
            // the handler's slots.
            RequestConfig.configure(builder, iL1IlIiI_2(handler, 4))
            builder.setMethod(HttpMethods.DEFAULT)
            return HttpCall(builder, client).execute()
        }

        /**
         * Fetches deferred app-link data for applicationId and hands its target URI to the
         * listener of the DeepLinkRequester held by task.owner. Building the request body can
         * throw, wrapped in I11iLlLIiIi1l, but any failure of the request or of reading its reply
         * is swallowed, which leaves appLinkData null so no callback fires.
         */
        @JvmStatic
        fun IIiLLLI1IIi11(context: Context, applicationId: String, task: DeferredLinkTask) {
            // Request body: an event name, attribution and device fields, the advertiser setting
            // and the package name.
            val deferredReferrerJson = JSONObject()

            try {
                deferredReferrerJson.put("event", "DEFERRED_APP_LINK")
                // Fills the JSON with values read from the context by three helpers; any
                // JSONException they raise is turned into I11iLlLIiIi1l below.
                II11I1iI_2.IlLliiiI(
                    deferredReferrerJson,
                    com.facebook.internal.i1iL1ILlll1lL_2.i1lLLiILI(context),
                    iLIIL1IiL1i.i1lLLiILI(context),
                    com.facebook.IiLlLiL_2.ILill1111LIIi(context),
                    context
                )
                II11I1iI_2.iiill11iILl(deferredReferrerJson, com.facebook.IiLlLiL_2.i1lLLiILI())
                deferredReferrerJson.put("application_package_name", context.packageName)
            } catch (ie: JSONException) {
                throw I11iLlLIiIi1l("An error occurred while preparing deferred app link", ie)
            }

            // Graph path of the POST; for an applicationId of 12345 it becomes "12345/activities".
            val deferredRequest = applicationId + "/activities"
            var appLinkData: i1iL1ILlll1lL_2? = null
            try {
                // executeAndWait blocks the calling thread until the reply arrives, so this
                // function must not run on a thread that cannot wait.
                val deferredRequestResponse =
                    RequestParser.newPostRequest(null, deferredRequest, deferredReferrerJson, null).executeAndWait().jsonObject

                if (deferredRequestResponse != null) {
                    val appLinkArgsJSON = deferredRequestResponse.optString("applink_args")
                    val appLinkClickTime = deferredRequestResponse.optLong("click_time", -1L)
                    val appLinkClassName = deferredRequestResponse.optString("applink_class")
                    val appLinkURL = deferredRequestResponse.optString("applink_url")

                    // Only a non-empty applink_args string is parsed; the other reply fields are
                    // added to the result only if parsing succeeds.
                    if (!TextUtils.isEmpty(appLinkArgsJSON)) {
                        appLinkData = Ill1L1lILi1(appLinkArgsJSON)
                        if (appLinkData != null) {
                            // The tap time goes into both copies: as a number in the JSON and as
                            // its decimal string in the Bundle, for example 1700 becomes "1700".
                            if (appLinkClickTime != -1L) {
                                // JSONObject.put can throw JSONException; a failed copy is skipped
                                // and the rest of the data is still delivered.
                                try {
                                    (appLinkData.ILIlLiLl1I as JSONObject?)?.put("com.facebook.platform.APPLINK_TAP_TIME_UTC", appLinkClickTime)
                                    (appLinkData.IiLlLiL as Bundle?)?.putString("com.facebook.platform.APPLINK_TAP_TIME_UTC", appLinkClickTime.toString())
                                } catch (je: JSONException) {
                                }
                            }

                            if (appLinkClassName != null) {
                                try {
                                    (appLinkData.ILIlLiLl1I as JSONObject?)?.put("com.facebook.platform.APPLINK_NATIVE_CLASS", appLinkClassName)
                                    (appLinkData.IiLlLiL as Bundle?)?.putString("com.facebook.platform.APPLINK_NATIVE_CLASS", appLinkClassName)
                                } catch (je: JSONException) {
                                }
                            }

                            if (appLinkURL != null) {
                                try {
                                    (appLinkData.ILIlLiLl1I as JSONObject?)?.put("com.facebook.platform.APPLINK_NATIVE_URL", appLinkURL)
                                    (appLinkData.IiLlLiL as Bundle?)?.putString("com.facebook.platform.APPLINK_NATIVE_URL", appLinkURL)
                                } catch (je: JSONException) {
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
            // The cast of task.owner happens even when no data was found, so task.owner must
            // always be a DeepLinkRequester.
            val requester = task.owner as DeepLinkRequester
            if (appLinkData != null) {
                // Iililli1lI holds the Uri from target_url, set by Ill1L1lILi1 only when that key
                // exists; without it nothing is reported.
                val targetUri = appLinkData.Iililli1lI as Uri?
                if (targetUri != null) {
                    // The listener is optional; with none set, the parsed data is dropped.
                    requester.listener?.onDeepLinkData(targetUri)
                }
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun IiiiiI1li(jsonObject: JSONObject): Bundle {
            val bundle = Bundle()
            val jsonIterator = jsonObject.keys()
            while (jsonIterator.hasNext()) {
                val key = jsonIterator.next()
                // JSONObject.NULL lands in the last branch, so a JSON null is stored as the string
                // "null".
                val value = jsonObject[key]
                if (value is JSONObject) {
                    bundle.putBundle(key, IiiiiI1li(value))
                } else if (value is JSONArray) {
                    val valueArray: JSONArray = value
                    val length = valueArray.length()
                    // An empty array has no first element to inspect, so it always becomes an
                    // empty String array.
                    if (length == 0) {
                        bundle.putStringArray(key, arrayOf())
                    } else if (valueArray[0] is JSONObject) {
                        // With a first element that is an object, every element must be an object,
                        // or getJSONObject throws JSONException to the caller.
                        val bundleArray = arrayOfNulls<Bundle>(valueArray.length())
                        for (i in 0 until valueArray.length()) {
                            bundleArray[i] = IiiiiI1li(valueArray.getJSONObject(i))
                        }
                        bundle.putParcelableArray(key, bundleArray)
                    } else if (valueArray[0] is JSONArray) {
                        // Arrays of arrays have no Bundle form, so this aborts the whole
                        // conversion; Ill1L1lILi1 catches it and returns null.
                        throw I11iLlLIiIi1l("Nested arrays are not supported.")
                    } else {
                        // Mixed scalar arrays are flattened with toString, so [1,true,"x"] becomes
                        // ["1","true","x"].
                        val stringArray = arrayOfNulls<String>(valueArray.length())
                        for (i in 0 until valueArray.length()) {
                            stringArray[i] = valueArray[i].toString()
                        }
                        bundle.putStringArray(key, stringArray)
                    }
                } else {
                    bundle.putString(key, value.toString())
                }
            }
            return bundle
        }

        @JvmStatic
        fun Ill1L1lILi1(applinkArgsJSON: String?): i1iL1ILlll1lL_2? {
            if (applinkArgsJSON == null) {
                return null
            }

            try {
                val response = JSONObject(applinkArgsJSON)

                // getString and getJSONObject throw when a key is missing, so missing version,
                // bridge_args or method gives null through the catch below.
                val version = response.getString("version")
                val bridgeArgs = response.getJSONObject("bridge_args")
                val method = bridgeArgs.getString("method")
                if (method != "applink" || version != "2") {
                    return null
                }

                // Tag 0 with the Boolean unused; all slots start null and are filled below.
                val applink = i1iL1ILlll1lL_2(0, false)
                applink.ILIlLiLl1I = response.getJSONObject("method_args")

                // The ref and fb_ref values are read and discarded; the only effect is that a
                // referer_data that is not an object throws and makes the result null.
                if ((applink.ILIlLiLl1I as JSONObject).has("ref")) {
                    (applink.ILIlLiLl1I as JSONObject).getString("ref")
                } else if ((applink.ILIlLiLl1I as JSONObject).has("referer_data")) {
                    val referrerData = (applink.ILIlLiLl1I as JSONObject).getJSONObject("referer_data")
                    if (referrerData.has("fb_ref")) {
                        referrerData.getString("fb_ref")
                    }
                }

                if ((applink.ILIlLiLl1I as JSONObject).has("target_url")) {
                    val targetUri = Uri.parse((applink.ILIlLiLl1I as JSONObject).getString("target_url"))
                    // The Uri is stored before the optional check below, so it survives any
                    // failure of that check.
                    applink.Iililli1lI = targetUri

                    // Skips the check while CrashGuard reports this class as crashing; otherwise
                    // any Throwable inside is passed to CrashGuard instead of escaping.
                    if (!CrashGuard.isCrashing(i1iL1ILlll1lL_2::class.java) && targetUri != null) {
                        try {
                            val applinkDataString = targetUri.getQueryParameter("al_applink_data")
                            if (applinkDataString != null) {
                                try {
                                    // The parsed al_applink_data is discarded and bad JSON is
                                    // ignored, so this step never changes the result.
                                    JSONObject(applinkDataString)
                                } catch (e: JSONException) {
                                }
                            }
                        } catch (th: Throwable) {
                            CrashGuard.handleThrowable(i1iL1ILlll1lL_2::class.java, th)
                        }
                    }
                }

                // Reading promo_code has no effect on the result, but an extras or
                // deeplink_context that is not an object throws and yields null.
                if ((applink.ILIlLiLl1I as JSONObject).has("extras")) {
                    val extras = (applink.ILIlLiLl1I as JSONObject).getJSONObject("extras")
                    if (extras.has("deeplink_context")) {
                        val dlContext = extras.getJSONObject("deeplink_context")
                        if (dlContext.has("promo_code")) {
                            dlContext.getString("promo_code")
                        }
                    }
                }

                // The Bundle is built last from the same JSON, so it reflects method_args exactly,
                // including every nested key.
                applink.IiLlLiL = IiiiiI1li(applink.ILIlLiLl1I as JSONObject)
                return applink
            } catch (je: JSONException) {
            } catch (e: I11iLlLIiIi1l) {
            }
            return null
        }

        @JvmStatic
        fun iILLIILii(observer: i1iL1ILlll1lL_2, connectedNetwork: Network, isConnected: Boolean) {
            var anyConnected = false
            for (network in (observer.Iililli1lI as ConnectivityManager).allNetworks) {
                val networkConnected: Boolean = if (network == connectedNetwork) {
                    isConnected
                } else {
                    val networkCapabilities =
                        (observer.Iililli1lI as ConnectivityManager).getNetworkCapabilities(network)

                    (networkCapabilities != null
                            && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
                }
                if (networkConnected) {
                    anyConnected = true
                    break
                }
            }
            // Example: a lost network reported with false while another network still has INTERNET
            // still sets isOnline to true.
            val callbacks = observer.ILIlLiLl1I as NetworkCallbacks
            // Callbacks shut themselves down once the loader they serve is gone
            if (callbacks.loaderRef.get() as LoaderHandle? != null) {
                // isOnline is only updated while the loader handle is still referenced; otherwise
                // the callbacks are shut down and the value is not written.
                callbacks.isOnline = anyConnected
            } else {
                callbacks.shutdown()
            }
        }

        @JvmStatic
        fun iLIIIIilI1ilI(message: String) {
            MolocoLogger.debugBuildLog(
                "ServerBidTokenCache",
                "[Thread: ${Thread.currentThread().name}][sbt] $message"
            )
        }

        @JvmStatic
        suspend fun iilLiILi(
            handler: i1iL1ILlll1lL_2,
            name: String,
            metric: com.moloco.sdk.acm.db.IlLL11iiiIlLL_2,
            timestamp: Long,
            events: ArrayList<*>
        ) {
            withContext(
                IoScheduler.shared,
                com.moloco.sdk.acm.eventprocessing.IlLL11iiiIlLL_2(name, handler, metric, timestamp, events, null)
            )
        }
    }

    /**
     * Logs through the origin logger and then waits up to 500 ms for onEvent to report an "_ae"
     * event. The whole sequence holds the lock object from the tag 5 constructor, so only one call
     * at a time owns the latch.
     */
    override fun logEvent(bundle: Bundle) {
        synchronized(ILIlLiLl1I!!) {
            // Both this call and the isLoggable checks discard their results and have no effect on
            // the outcome.
            Objects.toString(bundle)
            Log.isLoggable("FirebaseCrashlytics", 2)
            // The latch must exist before logging starts, because onEvent may arrive during
            // logEvent and only counts down a latch that is already set.
            IiLlLiL = CountDownLatch(1)
            (Iililli1lI as OriginEventLogger).logEvent(bundle)
            Log.isLoggable("FirebaseCrashlytics", 2)
            // Wait briefly for the "_ae" event to come back through onEvent
            try {
                // A timeout or an interruption simply ends the wait; the event is logged either
                // way.
                if ((IiLlLiL as CountDownLatch).await(500, TimeUnit.MILLISECONDS)) {
                    Log.isLoggable("FirebaseCrashlytics", 2)
                }
            } catch (e: InterruptedException) {
            }
            // Clearing the latch makes later "_ae" events do nothing until the next call.
            IiLlLiL = null
        }
    }

    /**
     * Reports a timeout: launches a task on the ad's coroutine scope carrying the ad, the listener
     * kept in ILIlLiLl1I and the error.
     */
    override fun IIILLlIi1IilI(timeoutError: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.i1lLLiILI) {
        val ad = Iililli1lI as I1iIIilLII1ii_2
        ad.i1i1I11iii1.launch(block = ILIlLiLl1I_2(ad, ILIlLiLl1I as I1IIilIii1l_2, timeoutError, null))
    }

    /**
     * Write-through setter for the tag 3 role: updates the in-memory value first, then stores it
     * in the preference store under the key in ILIlLiLl1I.
     */
    fun ILIi1L11I1l(property: KProperty<*>, value: Long) {
        IiLlLiL = value
        (Iililli1lI as PreferenceStore).putLong(ILIlLiLl1I as String, value)
    }

    /**
     * Decides whether newToken replaces the cached token. It replaces when the cached token is
     * empty, or when the new token parses and the cached one does not, or when the new expiry is
     * strictly later. Example: a cached expiry of 1000 and a new one of 1000 keeps the old token;
     * 1001 replaces it. A new token that fails to parse never replaces anything.
     */
    suspend fun ILill1111LIIi(newToken: Ill1L1lILi1_2) {
        iLIIIIilI1ilI("[Thread: " + Thread.currentThread().name + "] Acquired lock, checking for new token expiry")
        // An empty cached token, as seeded by the tag 25 constructor, is replaced without parsing
        // the new one.
        if ((IiLlLiL as Ill1L1lILi1_2).i1lLLiILI_2 == "") {
            IiLlLiL = newToken
            iLIIIIilI1ilI(
                "[Thread: " + Thread.currentThread().name
                        + "] Updated cache with new bidToken as existing token was empty"
            )
            return
        }
        // Parsing runs on a dedicated dispatcher; the result is a two-case type whose
        // i1i1I11iii1_2 case carries the parsed expiry.
        val newResult = withContext(
            com.moloco.sdk.internal.bidtoken.IIILLlIi1IilI_2.i1lLLiILI,
            com.moloco.sdk.internal.bidtoken.i1iL1ILlll1lL_2(newToken.i1lLLiILI_2, null, 0)
        ) as Il1iIlL1L_2<*, *>
        // Any other case counts as a parse failure, and the cache is left unchanged.
        if (newResult !is com.moloco.sdk.internal.i1i1I11iii1_2<*, *>) {
            iLIIIIilI1ilI("[Thread: " + Thread.currentThread().name + "] New token parsing failed. Cache not updated.")
            return
        }
        val newExpiry = newResult.i1lLLiILI as com.moloco.sdk.internal.bidtoken.i1lLLiILI
        val currentResult = withContext(
            com.moloco.sdk.internal.bidtoken.IIILLlIi1IilI_2.i1lLLiILI,
            com.moloco.sdk.internal.bidtoken.i1iL1ILlll1lL_2((IiLlLiL as Ill1L1lILi1_2).i1lLLiILI_2, null, 0)
        ) as Il1iIlL1L_2<*, *>
        if (currentResult is com.moloco.sdk.internal.i1i1I11iii1_2<*, *>) {
            val currentExpiry = currentResult.i1lLLiILI as com.moloco.sdk.internal.bidtoken.i1lLLiILI
            // The comparison is strict, so equal expiries keep the cached token.
            if (newExpiry.i1lLLiILI > currentExpiry.i1lLLiILI) {
                IiLlLiL = newToken
                iLIIIIilI1ilI("[Thread: " + Thread.currentThread().name + "] Updated cache with new bidToken")
            } else {
                iLIIIIilI1ilI(
                    "[Thread: " + Thread.currentThread().name
                            + "] New token's expiration is not greater than the existing token's expiration. Cache not updated."
                )
            }
        } else {
            // A cached token that no longer parses is replaced by any new token that does.
            IiLlLiL = newToken
            iLIIIIilI1ilI(
                "[Thread: " + Thread.currentThread().name
                        + "] Current token parsing failed. Updated cache with new bidToken"
            )
        }
    }

    /**
     * Classifies the cached token as NEEDS_REFRESH (empty, unparseable or expired), EXPIRING
     * (within 15 minutes of expiry) or NO_REFRESH_NEEDED. The expiry is in seconds and is compared
     * with the wall clock in milliseconds.
     */
    suspend fun IlLL11iiiIlLL(): com.moloco.sdk.internal.services.bidtoken.i1iL1ILlll1lL_2 {
        if ((IiLlLiL as Ill1L1lILi1_2).i1lLLiILI_2.length == 0) {
            MolocoLogger.info(
                "ServerBidTokenCache",
                "[Thread: " + Thread.currentThread().name + "] cached bidToken is empty, needs refresh"
            )
            return com.moloco.sdk.internal.services.bidtoken.i1iL1ILlll1lL_2.NEEDS_REFRESH
        }
        val result = withContext(
            com.moloco.sdk.internal.bidtoken.IIILLlIi1IilI_2.i1lLLiILI,
            com.moloco.sdk.internal.bidtoken.i1iL1ILlll1lL_2((IiLlLiL as Ill1L1lILi1_2).i1lLLiILI_2, null, 0)
        ) as Il1iIlL1L_2<*, *>
        // The when has only two branches, so the result type has only these two cases; a failed
        // parse returns NEEDS_REFRESH straight from the branch.
        val expiry = when (result) {
            is II1LlI1i_2<*, *> -> {
                MolocoLogger.info(
                    "ServerBidTokenCache",
                    "[Thread: " + Thread.currentThread().name
                            + "] Failed to parse cached token for expiration, needs refresh"
                )
                return com.moloco.sdk.internal.services.bidtoken.i1iL1ILlll1lL_2.NEEDS_REFRESH
            }
            is com.moloco.sdk.internal.i1i1I11iii1_2<*, *> -> result.i1lLLiILI as com.moloco.sdk.internal.bidtoken.i1lLLiILI
        }
        val currentTimeMillis = System.currentTimeMillis()
        // The expired case is decided before the threshold check, so EXPIRING only ever covers
        // tokens that are still valid.
        if (TokenExpiry.isExpired(expiry, currentTimeMillis)) {
            MolocoLogger.info(
                "ServerBidTokenCache",
                "[Thread: " + Thread.currentThread().name + "] Bid token expired, needs refresh"
            )
            return com.moloco.sdk.internal.services.bidtoken.i1iL1ILlll1lL_2.NEEDS_REFRESH
        }
        // Example: with an expiry of 1800 s and a clock at 1,000,000 ms the gap is 800,000 ms,
        // below the 900,000 ms threshold, so the token is EXPIRING; an expiry of 2000 s leaves a
        // 1,000,000 ms gap and is fine.
        val expiryTimeMillis = TimeUnit.SECONDS.toMillis(expiry.i1lLLiILI)
        val nearExpiryThresholdMillis = TimeUnit.MINUTES.toMillis(15L)
        // Expiring means not yet expired but within the threshold of expiry
        val expiring = !(TokenExpiry.isExpired(expiry, currentTimeMillis)
                || expiryTimeMillis - currentTimeMillis > nearExpiryThresholdMillis)
        // The comparison above is strict, so a gap of exactly 900,000 ms still counts as expiring.
        MolocoLogger.debugBuildLog(
            "ServerBidTokenCache",
            "[sbt] currentTimeInMillis: " + currentTimeMillis + ", expiryTimeMillis: " + expiryTimeMillis
                    + ", nearExpiryThresholdMillis: " + nearExpiryThresholdMillis + ", expiring: " + expiring
        )
        if (expiring) {
            MolocoLogger.info(
                "ServerBidTokenCache",
                "[Thread: " + Thread.currentThread().name + "] Bid token is near expiry. It will expire soon"
            )
            return com.moloco.sdk.internal.services.bidtoken.i1iL1ILlll1lL_2.EXPIRING
        }
        MolocoLogger.info(
            "ServerBidTokenCache",
            "[Thread: " + Thread.currentThread().name + "] Bid token has not expired"
        )
        MolocoLogger.info(
            "ServerBidTokenCache",
            "[Thread: " + Thread.currentThread().name + "] Bid token doesn't need refresh"
        )
        return com.moloco.sdk.internal.services.bidtoken.i1iL1ILlll1lL_2.NO_REFRESH_NEEDED
    }

    /**
     * Lazy getter for the tag 3 role: the first read loads the stored Long for the key (0 if
     * absent) and caches it, and later reads use the cache until ILIi1L11I1l replaces it.
     */
    fun IlLL1ILilL(property: KProperty<*>): Long {
        val cached = IiLlLiL as Long?
        if (cached == null) {
            IiLlLiL = (Iililli1lI as PreferenceStore).getLong(ILIlLiLl1I as String, 0L)
        }
        val stored = IiLlLiL as Long?
        return stored ?: 0L
    }

    /**
     * Schedules an upload job for the given context. The job id is derived from the context so
     * that repeats map to the same job; the next-request time is read from the database, and
     * delay, network, charging and idle requirements come from the scheduler config for that
     * priority. Unless force is set, it returns early when a pending job with the same id already
     * has an attempt number at least as high.
     */
    fun IliiL1LliI1i(transportContext: UploadContext, attemptNumber: Int, force: Boolean) {
        val config = IiLlLiL as SchedulerConfig
        val context = Iililli1lI as Context
        val serviceComponent = ComponentName(context, JobInfoSchedulerService::class.java)
        val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler
        // The job id is a checksum of the package and the upload context
        val checksum = Adler32()
        // The checksum covers package name, backend name, priority value and extras, so two
        // contexts differing in any of these get different ids in most cases.
        checksum.update(context.packageName.toByteArray(Charset.forName("UTF-8")))
        val uploadContext = transportContext as UploadContextImpl
        checksum.update(uploadContext.backendName.toByteArray(Charset.forName("UTF-8")))
        // The priority is fed as four big-endian bytes from ByteBuffer, so its full Int value
        // affects the id.
        checksum.update(ByteBuffer.allocate(4).putInt(PriorityMapping.toValue(uploadContext.priority)).array())
        val contextExtras = uploadContext.extras
        if (contextExtras != null) {
            checksum.update(contextExtras)
        }
        // Adler32 yields a 32-bit value in a Long; toInt keeps those 32 bits, so the job id may be
        // negative.
        val jobId = checksum.value.toInt()
        if (!force) {
            for (info in jobScheduler.allPendingJobs) {
                // getInt returns 0 when a pending job lacks attemptNumber, so such a job never
                // blocks a new attempt.
                val pendingAttempt = info.extras.getInt("attemptNumber")
                if (info.id == jobId) {
                    // Example: a pending attempt 2 blocks a request for attempt 2 or 1, while
                    // attempt 3 goes on to reschedule.
                    if (pendingAttempt >= attemptNumber) {
                        com.facebook.appevents.iLIIIIilI1ilI.illliIIl(
                            "JobInfoScheduler",
                            "Upload for context %s is already scheduled. Returning...", transportContext
                        )
                        return
                    }
                    // Only the first job with the matching id is examined.
                    break
                }
            }
        }
        // Uses the same backend name and priority value as the job id, so the stored timestamp
        // matches this context.
        val cursor = (ILIlLiLl1I as EventStore as SqlEventStore).getDatabase().rawQuery(
            "SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?",
            arrayOf(uploadContext.backendName, PriorityMapping.toValue(uploadContext.priority).toString())
        )
        val nextRequestMs: Long = try {
            if (cursor.moveToNext()) {
                cursor.getLong(0)
            } else {
                // With no stored row the next request time is 0, and the delay comes from the
                // config alone.
                0L
            }
        } finally {
            // The cursor is closed even if reading throws.
            cursor.close()
        }
        val builder = JobInfo.Builder(jobId, serviceComponent)
        val priority = uploadContext.priority
        // The delay is computed from priority, next request time and attempt number; the same call
        // is repeated below for the log arguments.
        builder.setMinimumLatency(config.getScheduleDelay(priority, nextRequestMs, attemptNumber))
        val flags = (config.configs[priority] as ConfigValue).flags
        if (flags.contains(Flag.NETWORK_UNMETERED)) {
            // 2 and 1 match JobInfo's NETWORK_TYPE_UNMETERED and NETWORK_TYPE_ANY, so without the
            // unmetered flag any connected network is enough.
            builder.setRequiredNetworkType(2)
        } else {
            builder.setRequiredNetworkType(1)
        }
        if (flags.contains(Flag.DEVICE_CHARGING)) {
            builder.setRequiresCharging(true)
        }
        if (flags.contains(Flag.DEVICE_IDLE)) {
            builder.setRequiresDeviceIdle(true)
        }
        // The extras store the context and attempt number so the job service can rebuild them when
        // the job runs.
        val bundle = PersistableBundle()
        bundle.putInt("attemptNumber", attemptNumber)
        bundle.putString("backendName", uploadContext.backendName)
        bundle.putInt("priority", PriorityMapping.toValue(priority))
        val extras = uploadContext.extras
        if (extras != null) {
            // Raw extras bytes become a Base64 string with default flags, because a
            // PersistableBundle cannot hold a byte array.
            bundle.putString("extras", Base64.encodeToString(extras, 0))
        }
        builder.setExtras(bundle)
        val args = arrayOf<Any?>(
            transportContext, jobId, config.getScheduleDelay(priority, nextRequestMs, attemptNumber),
            nextRequestMs, attemptNumber
        )
        // Level 3 is Log.DEBUG; the formatted message is built but not written anywhere.
        if (Log.isLoggable("TRuntime.JobInfoScheduler", 3)) {
            String.format(
                "Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d",
                *args
            )
        }
        // Scheduling with an id that already exists replaces that pending job, which is how a
        // higher attempt number overrides a lower one.
        jobScheduler.schedule(builder.build())
    }

    /**
     * Launches the ad callback task on the ad's scope with the listener from ILIlLiLl1I and the
     * model kept in IiLlLiL.
     */
    override fun a() {
        val ad = Iililli1lI as I1iIIilLII1ii_2
        ad.i1i1I11iii1.launch(
            block = AdCallbackTask(
                ad, ILIlLiLl1I as I1IIilIii1l_2,
                IiLlLiL as com.moloco.sdk.internal.ortb.model.II1IlLi1iL_2, null, 4
            )
        )
    }

    /**
     * Returns the cues active at timeUs for the tag 7 role, where cue i is active when start ≤
     * timeUs < end, read from positions 2i and 2i+1 of the unsorted time array. Cues with an
     * explicit line are returned as they are; those without one are sorted and given lines -1, -2
     * and so on.
     */
    override fun getCues(timeUs: Long): List<Any?> {
        val cueInfos = Iililli1lI as List<*>
        val currentCues = ArrayList<Any?>()
        val cuesWithUnsetLine = ArrayList<CueInfo>()
        for (i in cueInfos.indices) {
            // This is the unsorted interleaved array built in the constructor, not the sorted copy
            // in IiLlLiL, so the pair at 2i still belongs to cue i.
            val times = ILIlLiLl1I as LongArray
            var index = i * 2
            if (times[index] <= timeUs) {
                index++
                if (timeUs < times[index]) {
                    val cueInfo = cueInfos[i] as CueInfo
                    val cue = cueInfo.cue
                    // Cues without a line position are stacked below the others
                    if (cue.line == -3.4028235E38f) {
                        cuesWithUnsetLine.add(cueInfo)
                    } else {
                        currentCues.add(cue)
                    }
                }
            }
        }
        // Sorting first makes the line numbers given below follow CueComparator order rather than
        // list order.
        Collections.sort(cuesWithUnsetLine, CueComparator(6))
        for (i in cuesWithUnsetLine.indices) {
            val builder = cuesWithUnsetLine[i].cue.toBuilder()
            // Example: two such cues active at once get lines -1 and -2, with line type 1, and are
            // appended after the positioned cues.
            builder.line = (-1 - i).toFloat()
            builder.lineType = 1
            currentCues.add(builder.build())
        }
        return currentCues
    }

    /**
     * Returns the event time at index from the sorted copy of all start and end times; an index
     * outside 0 until size fails the argument check.
     */
    override fun getEventTime(index: Int): Long {
        val times = IiLlLiL as LongArray
        MediaUtil.checkArgument(index >= 0)
        MediaUtil.checkArgument(index < times.size)
        return times[index]
    }

    /**
     * Counts every start and end time, duplicates included, so n cues give 2n event times.
     */
    override fun getEventTimeCount(): Int {
        return (IiLlLiL as LongArray).size
    }

    /**
     * Height rule: -1 uses the base size, 0 or -2 uses the view's measured height, and any other
     * value, such as 120, is returned as is.
     */
    override fun getHeight(): Int {
        val height = (IiLlLiL as ExtendedFloatingActionButton).I1Ill11L
        if (height == -1) {
            return (Iililli1lI as BaseSize).getHeight()
        }
        if (height != 0 && height != -2) {
            return height
        }
        return (ILIlLiLl1I as MeasuredSize).view.measuredHeight
    }

    /**
     * Width 0 and height 0 both become -2, the platform's WRAP_CONTENT; all other values,
     * including -1, pass through unchanged.
     */
    override fun getLayoutParams(): ViewGroup.LayoutParams {
        val button = IiLlLiL as ExtendedFloatingActionButton
        val width = button.Ii1L1li1IILi1
        val height = button.I1Ill11L
        return ViewGroup.LayoutParams(if (width == 0) -2 else width, if (height != 0) height else -2)
    }

    /**
     * Finds the first event index from ArrayUtil.binarySearchCeil on the sorted times with the
     * inclusive flag false; a result past the end means no later event and is reported as -1.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        val times = IiLlLiL as LongArray
        val index = ArrayUtil.binarySearchCeil(times, timeUs, false)
        if (index < times.size) {
            return index
        }
        return -1
    }

    override fun getPaddingEnd(): Int {
        return (IiLlLiL as ExtendedFloatingActionButton).iIiLlilIi
    }

    override fun getPaddingStart(): Int {
        return (IiLlLiL as ExtendedFloatingActionButton).iiill11iILl
    }

    /**
     * Delegate read: returns the cached or stored Long through IlLL1ILilL.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        return IlLL1ILilL(property)
    }

    /**
     * Same rule as getHeight, but the measured fallback asks MeasuredSize for its width.
     */
    override fun getWidth(): Int {
        val width = (IiLlLiL as ExtendedFloatingActionButton).Ii1L1li1IILi1
        if (width == -1) {
            return (Iililli1lI as BaseSize).getWidth()
        }
        if (width != 0 && width != -2) {
            return width
        }
        return (ILIlLiLl1I as MeasuredSize).getWidth()
    }

    /**
     * Reports an internal error: launches a task on the ad's scope with the listener from
     * ILIlLiLl1I and the error.
     */
    override fun i1iL1ILlll1lL(internalError: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.IIILLlIi1IilI_2) {
        val ad = Iililli1lI as I1iIIilLII1ii_2
        ad.i1i1I11iii1.launch(
            block = com.moloco.sdk.internal.publisher.IiLlLiL_2(ad, ILIlLiLl1I as I1IIilIii1l_2, internalError, null)
        )
    }

    /**
     * True as soon as any network has the INTERNET capability; it does not check whether that
     * network was validated.
     */
    override fun isOnline(): Boolean {
        val manager = Iililli1lI as ConnectivityManager
        for (network in manager.allNetworks) {
            val networkCapabilities = manager.getNetworkCapabilities(network)
            if (networkCapabilities != null
                && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Tag 15 role: takes the next queued task, records it as current (null once the queue is
     * empty) and runs it on the single-thread executor.
     */
    fun iLIIL1IiL1i() {
        val task = (ILIlLiLl1I as ArrayDeque<*>).poll() as iL1LL1L_2?
        IiLlLiL = task
        if (task != null) {
            task.executeOnExecutor(Iililli1lI as ThreadPoolExecutor)
        }
    }

    /**
     * Reads a device identifier from a bound service picked by the tag and passes it to callback,
     * possibly null. Each case except the last binds, waits on the one-slot queue for the binder,
     * sends one transaction, reads a string reply and unbinds. queue.take() has no timeout, so the
     * thread blocks until an item is put into the queue.
     */
    fun iLlll1lIIL(callback: iilLli1li1l_2?) {
        when (IiiiiI1li) {
            14 -> {
                val context = Iililli1lI as Context
                try {
                    // Probes that the package is installed; the result and any exception are
                    // ignored, and binding is attempted anyway.
                    context.packageManager.getPackageInfo("com.asus.msa.SupplementaryDID", 0)
                } catch (e: Exception) {
                }
                val intent = Intent()
                intent.action = "com.asus.msa.action.ACCESS_DID"
                intent.component = ComponentName(
                    "com.asus.msa.SupplementaryDID",
                    "com.asus.msa.SupplementaryDID.SupplementaryDIDService"
                )
                // Flag 1 is Context.BIND_AUTO_CREATE; if binding fails, nothing is reported and
                // the callback is not called.
                if (context.bindService(intent, IiLlLiL as com.dravavo.z.i1lLLiILI, 1)) {
                    try {
                        val binder = (ILIlLiLl1I as LinkedBlockingQueue<*>).take() as IBinder
                        val data = Parcel.obtain()
                        val reply = Parcel.obtain()
                        // A failed transaction or an error read from the reply gives a null id,
                        // which the callback still receives.
                        val id: String? = try {
                            data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface")
                            binder.transact(3, data, reply, 0)
                            reply.readException()
                            reply.readString()
                        } catch (e: Throwable) {
                            null
                        }
                        data.recycle()
                        reply.recycle()
                        callback?.iLIIIIilI1ilI(id)
                    } catch (e: Exception) {
                    } finally {
                        // Unbinding sits in finally, so the connection is released even if the
                        // wait or the callback throws.
                        context.unbindService(IiLlLiL as com.dravavo.z.i1lLLiILI)
                    }
                }
            }
            // This case starts a helper service with the package name first, then binds a second
            // service.
            16 -> {
                val connection = IiLlLiL as com.dravavo.z.i1lLLiILI
                val context = Iililli1lI as Context
                try {
                    context.packageManager.getPackageInfo("com.mdid.msa", 0)
                } catch (e: Exception) {
                }
                val packageName = context.packageName
                try {
                    context.packageManager.getPackageInfo("com.mdid.msa", 0)
                } catch (e: Exception) {
                }
                val startIntent = Intent()
                startIntent.setClassName("com.mdid.msa", "com.mdid.msa.service.MsaKlService")
                startIntent.action = "com.bun.msa.action.start.service"
                startIntent.putExtra("com.bun.msa.param.pkgname", packageName)
                try {
                    // startService failures are ignored, and binding is still attempted.
                    startIntent.putExtra("com.bun.msa.param.runinset", true)
                    context.startService(startIntent)
                } catch (e: Exception) {
                }
                val bindIntent = Intent()
                bindIntent.setClassName("com.mdid.msa", "com.mdid.msa.service.MsaIdService")
                bindIntent.action = "com.bun.msa.action.bindto.service"
                bindIntent.putExtra("com.bun.msa.param.pkgname", packageName)
                if (context.bindService(bindIntent, connection, 1)) {
                    try {
                        val binder = (ILIlLiLl1I as LinkedBlockingQueue<*>).take() as IBinder
                        val data = Parcel.obtain()
                        val reply = Parcel.obtain()
                        val id: String? = try {
                            data.writeInterfaceToken("com.bun.lib.MsaIdInterface")
                            binder.transact(3, data, reply, 0)
                            reply.readException()
                            reply.readString()
                        } catch (e: Throwable) {
                            null
                        }
                        reply.recycle()
                        data.recycle()
                        callback?.iLIIIIilI1ilI(id)
                    } catch (e: Exception) {
                    } finally {
                        context.unbindService(connection)
                    }
                }
            }
            // Here the binder is handed to an Il1LIiLlii wrapper, which reads the id and then gets
            // iIiIi1lLIl1 called on it.
            17 -> {
                val connection = IiLlLiL as com.dravavo.z.i1lLLiILI
                val context = Iililli1lI as Context
                try {
                    context.packageManager.getPackageInfo("com.huawei.hwid", 0)
                } catch (e: Exception) {
                }
                val intent = Intent("com.uodis.opendevice.OPENIDS_SERVICE")
                intent.setPackage("com.huawei.hwid")
                if (context.bindService(intent, connection, 1)) {
                    try {
                        val binder = (ILIlLiLl1I as LinkedBlockingQueue<*>).take() as IBinder
                        val service = Il1LIiLlii(0)
                        service.Iililli1lI = binder
                        val id = service.ii11Iii1LII1l()
                        service.iIiIi1lLIl1()
                        callback?.iLIIIIilI1ilI(id)
                    } catch (e: Exception) {
                    } finally {
                        context.unbindService(connection)
                    }
                }
            }
            // Same pattern as case 14, but with transaction code 1.
            18 -> {
                val context = Iililli1lI as Context
                try {
                    context.packageManager.getPackageInfo("com.samsung.android.deviceidservice", 0)
                } catch (e: Exception) {
                }
                val intent = Intent()
                intent.setClassName(
                    "com.samsung.android.deviceidservice",
                    "com.samsung.android.deviceidservice.DeviceIdService"
                )
                if (context.bindService(intent, IiLlLiL as com.dravavo.z.i1lLLiILI, 1)) {
                    try {
                        val binder = (ILIlLiLl1I as LinkedBlockingQueue<*>).take() as IBinder
                        val data = Parcel.obtain()
                        val reply = Parcel.obtain()
                        val id: String? = try {
                            data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService")
                            binder.transact(1, data, reply, 0)
                            reply.readException()
                            reply.readString()
                        } catch (e: Throwable) {
                            null
                        }
                        reply.recycle()
                        data.recycle()
                        callback?.iLIIIIilI1ilI(id)
                    } catch (e: Exception) {
                    } finally {
                        context.unbindService(IiLlLiL as com.dravavo.z.i1lLLiILI)
                    }
                }
            }
            else -> {
                // Reached for tag 19 and any other tag. Nothing is read from a queue here; the
                // lookup proceeds only if ILIlLiLl1I already holds an Il1LIiLlii right after
                // bindService returns.
                val context = Iililli1lI as Context
                context.packageName
                val intent = Intent()
                intent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService")
                if (context.bindService(intent, IiLlLiL as com.dravavo.z.i1lLLiILI, 1)) {
                    val service = ILIlLiLl1I as Il1LIiLlii?
                    if (service != null) {
                        val data = Parcel.obtain()
                        val reply = Parcel.obtain()
                        val id: String? = try {
                            data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface")
                            // The string from transaction 1 becomes the reported id.
                            service.Iililli1lI.transact(1, data, reply, 0)
                            reply.readException()
                            reply.readString()
                        } catch (e: Exception) {
                            null
                        } finally {
                            reply.recycle()
                            data.recycle()
                        }
                        val connectedService = ILIlLiLl1I as Il1LIiLlii
                        val data2 = Parcel.obtain()
                        val reply2 = Parcel.obtain()
                        try {
                            data2.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface")
                            // The reply to transaction 2 is read and discarded, and parcels are
                            // recycled in finally either way.
                            connectedService.Iililli1lI.transact(2, data2, reply2, 0)
                            reply2.readException()
                            reply2.readString()
                        } catch (e: Exception) {
                        } finally {
                            reply2.recycle()
                            data2.recycle()
                        }
                        (ILIlLiLl1I as Il1LIiLlii).I1Ill11L()
                        (ILIlLiLl1I as Il1LIiLlii).I1Ill11L()
                        callback?.iLIIIIilI1ilI(id)
                    }
                }
            }
        }
    }

    /**
     * Encodes value with the encoder registered for its exact runtime class, with no lookup
     * through superclasses or interfaces. A null value writes nothing, and an unregistered class
     * throws EncodingException.
     */
    @Throws(IOException::class)
    fun ilLLiIilIIl(value: Any?, stream: ByteArrayOutputStream) {
        val encoders = Iililli1lI as HashMap<Any?, Any?>
        // The writer is built before the null check, so it exists even when nothing is written.
        val writer = ProtoWriter(stream, encoders, ILIlLiLl1I as HashMap<Any?, Any?>, IiLlLiL as ObjectEncoder)
        if (value == null) {
            return
        }
        val encoder: Encoder? = encoders[value.javaClass] as ObjectEncoder?
        if (encoder == null) {
            throw EncodingException("No encoder for " + value.javaClass.toString())
        }
        encoder.encode(value, writer)
    }

    /**
     * Releases a waiting logEvent only for the "_ae" event, and only while a latch is set.
     */
    override fun onEvent(s: String, bundle: Bundle) {
        val latch = IiLlLiL as CountDownLatch?
        if (latch != null && "_ae" == s) {
            latch.countDown()
        }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // Any Number is accepted and stored as a Long, so an Int 5 becomes 5L; a value that is not
        // a Number throws ClassCastException.
        ILIi1L11I1l(property, (value as Number).toLong())
    }

    /**
     * Unregisters the callback that the tag 13 constructor registered.
     */
    override fun shutdown() {
        (Iililli1lI as ConnectivityManager).unregisterNetworkCallback(IiLlLiL as ObserverCallback)
    }

    /**
     * Gets a service from the first provider, calls the second provider (its result is only cast
     * and discarded) and builds the returned object from that service plus the context found
     * through IiLlLiL.
     */
    override fun provide(): Any {
        val service = (Iililli1lI as DependencyProvider).provide()
        (ILIlLiLl1I as DependencyProvider).provide() as com.google.android.play.core.appupdate.IlLL11iiiIlLL_2
        val context = ((IiLlLiL as com.facebook.ads.i1lLLiILI).IiiiiI1li as ContextHolder).context
        return com.google.android.play.core.appupdate.II1IlLi1iL_2(
            service as com.google.android.play.core.appupdate.iLIIL1IiL1i,
            context
        )
    }

    /**
     * Prepares extraction from reader at position for length bytes. The new input is always
     * stored, but an extractor chosen by an earlier call is kept without re-sniffing. Otherwise
     * candidates are ordered by Content-Type type, then URI type, then the default order; the
     * first whose sniff succeeds is chosen, and a single candidate is taken without sniffing.
     */
    @Throws(UnsupportedInputException::class)
    fun IILiiIiLIi1i(
        reader: DataReader,
        uri: Uri,
        responseHeaders: Map<String, List<String>>,
        position: Long,
        length: Long,
        output: iiIliILiIL_2
    ) {
        val input = ReaderInput(reader, position, length)
        IiLlLiL = input
        if (ILIlLiLl1I as MediaExtractor? != null) {
            return
        }
        val registry = Iililli1lI as ExtractorRegistry
        // The candidate list is built while holding the registry's lock.
        val extractors: Array<MediaExtractor> = synchronized(registry) {
            val defaultOrder = ExtractorRegistry.DEFAULT_ORDER
            val list = ArrayList<MediaExtractor>(16)
            val contentTypes = responseHeaders["Content-Type"]
            // Only the first Content-Type value is used, matched exactly, so "audio/mpeg; x" maps
            // to -1.
            var mimeType: String? = if (contentTypes != null && !contentTypes.isEmpty()) {
                contentTypes[0]
            } else {
                null
            }
            val fileType: Int
            if (mimeType != null) {
                // Normalize legacy MIME types before mapping them to a file type
                mimeType = when (mimeType) {
                    "audio/x-flac" -> "audio/flac"
                    "audio/x-wav" -> "audio/wav"
                    "audio/mp3" -> "audio/mpeg"
                    else -> mimeType
                }
                // Example: "audio/x-wav" is normalized to "audio/wav" above and then maps to 12,
                // whose extractors are added first.
                fileType = when (mimeType) {
                    "audio/eac3-joc", "audio/ac3", "audio/eac3" -> 0
                    "video/mp2p" -> 10
                    "video/mp2t" -> 11
                    "video/webm", "audio/x-matroska", "application/webm", "audio/webm", "video/x-matroska" -> 6
                    "audio/amr-wb", "audio/amr", "audio/3gpp" -> 3
                    "image/jpeg" -> 14
                    "application/mp4", "audio/mp4", "video/mp4" -> 8
                    "video/x-msvideo" -> 16
                    "text/vtt" -> 13
                    "video/x-flv" -> 5
                    "audio/ac4" -> 1
                    "audio/ogg" -> 9
                    "audio/wav" -> 12
                    "audio/flac" -> 4
                    "audio/midi" -> 15
                    "audio/mpeg" -> 7
                    else -> -1
                }
            } else {
                fileType = -1
            }
            if (fileType != -1) {
                registry.addExtractors(fileType, list)
            }
            val uriFileType = MediaUtil.inferFileType(uri)
            // A URI type equal to the header type is skipped so its extractors are not added
            // twice.
            if (uriFileType != -1 && uriFileType != fileType) {
                registry.addExtractors(uriFileType, list)
            }
            // Assumes DEFAULT_ORDER has at least 16 entries, and skips the two types already
            // added.
            for (i in 0 until 16) {
                val type = defaultOrder[i]
                if (type != fileType && type != uriFileType) {
                    registry.addExtractors(type, list)
                }
            }
            list.toTypedArray()
        }
        if (extractors.size != 1) {
            for (extractor in extractors) {
                try {
                    // An EOFException while sniffing counts as a non-match, and the loop goes on
                    // to the next extractor.
                    if (extractor.sniff(input)) {
                        ILIlLiLl1I = extractor
                        break
                    }
                } catch (e: EOFException) {
                } finally {
                    // Sniffing may only peek: unless an extractor was just chosen, the read
                    // position must still equal the start position, and the peek position is reset
                    // for the next candidate.
                    MediaUtil.checkState(ILIlLiLl1I != null || input.position == position)
                    input.peekPosition = 0
                }
            }
            // Example message: "None of the available extractors (A, B) could read the stream."
            if (ILIlLiLl1I == null) {
                val builder = StringBuilder("None of the available extractors (")
                val names = StringBuilder()
                for (i in extractors.indices) {
                    names.append(extractors[i].javaClass.simpleName)
                    if (i < extractors.size - 1) {
                        names.append(", ")
                    }
                }
                val message = builder.append(names.toString()).append(") could read the stream.").toString()
                throw UnsupportedInputException(message, null, false, 1)
            }
        } else {
            ILIlLiLl1I = extractors[0]
        }
        (ILIlLiLl1I as MediaExtractor).init(output)
    }

    /**
     * Tag-only constructor; the Boolean is ignored and all slots stay null until filled, as
     * Ill1L1lILi1 does.
     */
    constructor(i: Int, z: Boolean) {
        IiiiiI1li = i
    }

    /**
     * Generic constructor: the three slots in order, with the tag last; the ad-callback methods
     * rely on this form.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, i: Int) {
        IiiiiI1li = i
        Iililli1lI = o
        ILIlLiLl1I = o1
        IiLlLiL = o2
    }

    /**
     * Tag 23 role; the time provider is accepted but not stored.
     */
    constructor(
        metricsDAO: com.moloco.sdk.acm.db.iLIIL1IiL1i,
        timeProviderService: TimeProvider,
        requestScheduler: RequestScheduler,
        applicationLifecycle: com.moloco.sdk.acm.services.IIILLlIi1IilI_2
    ) {
        IiiiiI1li = 23
        Iililli1lI = metricsDAO
        ILIlLiLl1I = requestScheduler
        IiLlLiL = applicationLifecycle
    }

    /**
     * Tag 26 role; II1IlLi1iL relies on the WebClient kept in IiLlLiL.
     */
    constructor(
        connectivityService: com.moloco.sdk.internal.services.II1LlI1i_2,
        errorReportingService: com.moloco.sdk.internal.error.i1iL1ILlll1lL_2,
        httpClient: WebClient
    ) {
        IiiiiI1li = 26
        Iililli1lI = connectivityService
        ILIlLiLl1I = errorReportingService
        IiLlLiL = httpClient
    }

    /**
     * Tag 25 role: seeds an empty token, so IlLL11iiiIlLL reports NEEDS_REFRESH and the first
     * ILill1111LIIi call stores any new token.
     */
    constructor(bidTokenParser: RequestParser, timeProviderService: com.moloco.sdk.internal.services.iLlll1lIIL_2) {
        IiiiiI1li = 25
        Iililli1lI = bidTokenParser
        ILIlLiLl1I = timeProviderService
        IiLlLiL = Ill1L1lILi1_2("", "", com.moloco.sdk.internal.services.bidtoken.II1IlLi1iL_2.i1lLLiILI)
    }

    constructor(eventHandlers: Set<*>, metricsRecorder: com.moloco.sdk.acm.recorder.IIILLlIi1IilI_2) {
        IiiiiI1li = 27
        Iililli1lI = eventHandlers
        ILIlLiLl1I = metricsRecorder
        // The lazy value is created from this instance on first access, not during construction.
        IiLlLiL = lazy(androidx.room.i1lLLiILI(this, 20))
    }

    constructor(upNormalizedCoordinates: List<*>, downNormalizedCoordinates: List<*>) {
        IiiiiI1li = 28
        // The tracker is fetched once here and kept in IiLlLiL.
        val vastTracker: ilIiIiIl11llL_2 = iLiII1il_2.i1lLLiILI()
        Iililli1lI = upNormalizedCoordinates
        ILIlLiLl1I = downNormalizedCoordinates
        IiLlLiL = vastTracker
    }

    /**
     * Tag 7 role: keeps a read-only copy of the cues and builds an interleaved start/end array,
     * plus a separately sorted copy for event times. Example: cues (0,500) and (200,300) give
     * [0,500,200,300] and sorted [0,200,300,500].
     */
    constructor(cueInfos: ArrayList<*>) {
        IiiiiI1li = 7
        Iililli1lI = Collections.unmodifiableList(ArrayList<Any?>(cueInfos))
        ILIlLiLl1I = LongArray(cueInfos.size * 2)
        for (i in cueInfos.indices) {
            val cueInfo = cueInfos[i] as CueInfo
            val index = i * 2
            val times = ILIlLiLl1I as LongArray
            times[index] = cueInfo.startTimeUs
            times[index + 1] = cueInfo.endTimeUs
        }
        val times = ILIlLiLl1I as LongArray
        // Only the copy is sorted; getCues still needs the original pairing in ILIlLiLl1I.
        val sortedTimes = Arrays.copyOf(times, times.size)
        IiLlLiL = sortedTimes
        Arrays.sort(sortedTimes)
    }

    /**
     * Tag 21 role: makes a random nonce and a code verifier, and a permission set that always
     * contains "openid".
     */
    constructor(collection: Collection<*>?) {
        IiiiiI1li = 21
        val nonce = UUID.randomUUID().toString()
        val random = SecureRandom().asKotlinRandom()
        // The length is drawn from 43 to 128 inclusive, and every character comes from letters,
        // digits and "-._~", using SecureRandom.
        val codeVerifierLength = (43..128).random(random)
        val letters = ('a'..'z') + ('A'..'Z')
        val allowedCharacters = ('0'..'9') + letters + '-' + '.' + '_' + '~'
        val characters = ArrayList<Char>(codeVerifierLength)
        for (i in 0 until codeVerifierLength) {
            characters.add(allowedCharacters.random(random))
        }
        val codeVerifier = characters.joinToString("")
        // Any failed check throws IllegalArgumentException from the constructor.
        require(nonce.isNotEmpty() && nonce.indexOf(' ') < 0 && Helpers.isValidCodeVerifier(codeVerifier))
        // A null collection gives just {"openid"}; duplicates collapse in the set, which is then
        // stored read-only.
        val permissions = if (collection != null) HashSet<Any?>(collection) else HashSet<Any?>()
        permissions.add("openid")
        Iililli1lI = Collections.unmodifiableSet(permissions)
        ILIlLiLl1I = nonce
        IiLlLiL = codeVerifier
    }

    constructor(originLogger: OriginEventLogger) {
        IiiiiI1li = 5
        val unit = TimeUnit.MILLISECONDS
        // Plain lock object that logEvent synchronizes on.
        ILIlLiLl1I = Any()
        Iililli1lI = originLogger
    }

    /**
     * Tag 8 role; the chosen extractor and the input stay null until IILiiIiLIi1i runs.
     */
    constructor(registry: ExtractorRegistry) {
        IiiiiI1li = 8
        Iililli1lI = registry
    }

    constructor(i: Int) {
        IiiiiI1li = i
        when (i) {
            // Tag 15: task queue plus an executor with one core thread, so queued tasks run one at
            // a time in order.
            15 -> {
                ILIlLiLl1I = ArrayDeque<Any?>()
                IiLlLiL = null
                val queue = LinkedBlockingQueue<Runnable>()
                Iililli1lI = ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, queue)
            }
            else -> {
                // Any other tag gets an ordered set, an ordered map and UTF-8.
                Iililli1lI = LinkedHashSet<Any?>()
                ILIlLiLl1I = LinkedHashMap<Any?, Any?>()
                IiLlLiL = Charsets.UTF_8
            }
        }
    }

    /**
     * Tag 13 role: registers for INTERNET-capable networks at construction, so shutdown must be
     * called to unregister.
     */
    constructor(manager: ConnectivityManager, callbacks: NetworkCallbacks) {
        IiiiiI1li = 13
        Iililli1lI = manager
        ILIlLiLl1I = callbacks
        val networkCallback = ObserverCallback(this)
        IiLlLiL = networkCallback
        manager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(), networkCallback
        )
    }

    constructor(dataStore: PreferenceStore, key: String) {
        IiiiiI1li = 3
        Iililli1lI = dataStore
        ILIlLiLl1I = key
    }

    /**
     * Tags 14, 16, 17 and 18 get a one-slot queue for the binder and a connection built with a
     * distinct second argument; tag 19 gets no queue, which matches the last branch of iLlll1lIIL;
     * other tags get the connectivity defaults.
     */
    constructor(context: Context, i: Int) {
        IiiiiI1li = i
        when (i) {
            14 -> {
                ILIlLiLl1I = LinkedBlockingQueue<Any>(1)
                IiLlLiL = com.dravavo.z.i1lLLiILI(this, 0)
                Iililli1lI = context
            }
            16 -> {
                ILIlLiLl1I = LinkedBlockingQueue<Any>(1)
                IiLlLiL = com.dravavo.z.i1lLLiILI(this, 1)
                Iililli1lI = context
            }
            17 -> {
                ILIlLiLl1I = LinkedBlockingQueue<Any>(1)
                IiLlLiL = com.dravavo.z.i1lLLiILI(this, 4)
                Iililli1lI = context
            }
            18 -> {
                ILIlLiLl1I = LinkedBlockingQueue<Any>(1)
                IiLlLiL = com.dravavo.z.i1lLLiILI(this, 5)
                Iililli1lI = context
            }
            19 -> {
                IiLlLiL = com.dravavo.z.i1lLLiILI(this, 6)
                Iililli1lI = context
            }
            else -> {
                // The application context is kept rather than the given one, so this role does not
                // hold on to a shorter-lived context.
                Iililli1lI = context.applicationContext
                ILIlLiLl1I = NetworkDefaults.DEFAULT
                IiLlLiL = NetworkTracker()
            }
        }
    }

    /**
     * Tag 4 role: the button's stored sizes decide, with baseSize and measuredSize as the
     * fallbacks used by getWidth and getHeight.
     */
    constructor(button: ExtendedFloatingActionButton, baseSize: BaseSize, measuredSize: MeasuredSize) {
        IiiiiI1li = 4
        IiLlLiL = button
        Iililli1lI = baseSize
        ILIlLiLl1I = measuredSize
    }
}
