/*
 * Gathers unrelated static helpers in an abstract class's companion: precondition and index checks
 * with formatted messages, Json encoder and decoder narrowing, a SHA-256 code challenge, a
 * two-pass downsampling bitmap decoder, error-detail flattening, a network-type lookup,
 * per-activity layout-listener registration, a coroutine starter and a hand-expanded Compose
 * layout. The companion also holds mutable flags and timestamps as plain static fields. Apart from
 * those, the only state shared between calls is ActivityLayoutListener.listeners, which
 * registerLayoutListener fills and unregisterLayoutListener drains, one entry per activity hash
 * code. The file-level Suppress and OptIn let the code call internal coroutine and Compose APIs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class, androidx.compose.runtime.InternalComposeApi::class)

package app.helpers

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.text.TextUtils
import android.util.Base64
import android.util.Pair
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.node.ComposeUiNode
import kotlin.coroutines.Continuation as Continuation2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DispatchException
import app.coroutines.SuspendLambdaTask
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.resumeCancellableWith
import androidx.media3.common.ParserException
import app.errors.ErrorInfo
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import app.instrument.CrashGuard
import app.layout.ActivityLayoutListener
import com.google.common.base.Strings
import app.ui.compose.PieceGestureHandler
import app.ui.compose.TipsLayoutMeasurePolicy
import app.bridge.AppHelperUtils
import app.util2.FileUtils
import com.facebook.FacebookException
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2
import com.renleria.puzzle.data.model.JigsawDetail
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.Il1LL1lLLIl_2
import java.io.InputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.security.MessageDigest
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlin.jvm.internal.Ref
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import lazy.CodedRuntimeException
import lazy.IndexHolder
import net.host.NetworkType
import app.game.events.DrawableResult
import puzzle.drag.DragLayerManager

/**
 * kind is fixed at construction and is used only by hashCode and toString, to choose between
 * identity-based and class-name-based values; every helper lives in the companion and needs no
 * instance.
 */
abstract class AppHelpers(@JvmField val kind: Int) {
    companion object {
        @JvmField var isClosed: Boolean = false
        @JvmField var isRunning: Boolean = false
        @JvmField var isLoaded: Boolean = false
        @JvmField var isEnabledState: Boolean = false
        @JvmField var isPaused: Boolean = false
        @JvmField var isVisible: Boolean = false

        /**
         * Counters and millisecond timestamps shared the same way; each starts at 0.
         */
        @JvmField var playCountTotal: Long = 0
        @JvmField var totalDuration: Long = 0
        @JvmField var averageDuration: Long = 0
        @JvmField var requestCount: Long = 0
        @JvmField var lastConsumed: Long = 0
        @JvmField var packets: Long = 0
        @JvmField var remainingQuota: Long = 0
        @JvmField var deadline: Long = 0
        @JvmField var expiresAt: Long = 0
        @JvmField var lastAccess: Long = 0
        @JvmField var startedAt: Long = 0
        @JvmField var pausedAt: Long = 0
        @JvmField var resumedAt: Long = 0
        @JvmField var lastShownAt: Long = 0
        @JvmField var lastClickAt: Long = 0
        @JvmField var loadStartedAt: Long = 0
        @JvmField var loadFinishedAt: Long = 0

        /**
         * Shared puzzle detail that starts as null, so every reader must handle null.
         */
        @JvmField var jigsawDetail: JigsawDetail? = null

        // Time spent in the background: endTime stamps the pause (0 when none is pending), and on
        // return the gap is added to startTime, maxAge, counter and retryDelay while isEnabledState,
        // isLoaded, isClosed and debugEnabled respectively are set (analytics6.AppLifecycleObserver).
        @JvmField var endTime: Long = 0
        @JvmField var startTime: Long = 0
        @JvmField var maxAge: Long = 0
        @JvmField var counter: Long = 0
        @JvmField var retryDelay: Long = 0
        @JvmField var debugEnabled: Boolean = false

        // Raised when shown while isClosed; the next paint clears it and stamps lastUpdateTime
        // (VisibilityToggleObserver, PaintTimerTracker).
        @JvmField var resumedFlag: Boolean = false
        @JvmField var lastUpdateTime: Long = 0

        // Set once the home screen has been entered (AppInitViewModel, LibraryHelper.Start).
        @JvmField var enterHome: Boolean = false

        /**
         * True while less than 3 s have passed since [start]: the window of a repeated-tap gesture
         * (3 s, as the home screen's press-back-again-to-exit window in IndexedInvoker case 5).
         */
        @JvmStatic
        fun isWithinWindow(start: Long): Boolean = System.currentTimeMillis() - start < 3000L

        /**
         * Narrows a generic Encoder to JsonEncoder for serializers that need Json-specific calls.
         * Any other format fails at once with IllegalStateException naming the actual encoder
         * class, rather than with a ClassCastException at some later call.
         */
        @JvmStatic
        fun asJsonEncoder(encoder: Encoder): JsonEncoder {
            val jsonEncoder = encoder as? JsonEncoder
            if (jsonEncoder == null) {
                throw IllegalStateException("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " + encoder::class)
            }
            return jsonEncoder
        }

        /**
         * Decoder counterpart of asJsonEncoder, with the same failure for formats other than Json.
         */
        @JvmStatic
        fun asJsonDecoder(decoder: Decoder): JsonDecoder {
            val jsonDecoder = decoder as? JsonDecoder
            if (jsonDecoder == null) {
                throw IllegalStateException("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " + decoder::class)
            }
            return jsonDecoder
        }

        /**
         * Turns a cold flow built from a SuspendLambdaTask into a hot StateFlow.
         * SharingStarted.Eagerly starts collecting in scope at once and keeps collecting until
         * scope is cancelled. Until the task emits, the StateFlow holds IndexHolder(caseId). The
         * return type is star-projected, so callers must know the emitted type.
         */
        @JvmStatic
        fun createPlayerFlow(caseId: Int, scope: CoroutineScope): StateFlow<*> {
            // mutable counter shared with the emitting task
            val counter = Ref.IntRef()
            // The same caseId seeds the shared counter and keys the IndexHolder passed to
            // stateIn.
            counter.element = caseId
            // Ref.IntRef is a mutable box, so any change the task makes to counter.element is seen
            // through this same object.
            val task = SuspendLambdaTask(counter, null, 18)
            // The cast relies on SuspendLambdaTask being a suspend lambda with a
            // FlowCollector<Any?> receiver.
            return flow(task as suspend kotlinx.coroutines.flow.FlowCollector<Any?>.() -> Unit).stateIn(scope, SharingStarted.Eagerly, IndexHolder(caseId))
        }

        /**
         * A false expression raises ParserException.createForMalformedContainer with a null cause.
         * Callers parsing container data can therefore treat the failure as malformed input rather
         * than as a programming error.
         */
        @JvmStatic
        @Throws(ParserException::class)
        fun checkArgument(expression: Boolean, errorMessage: String) {
            if (!expression) throw ParserException.createForMalformedContainer(errorMessage, null)
        }

        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            // Any range with 0 <= start <= end <= size passes, empty ranges included; for example,
            // (2, 2, 5) passes.
            if (start < 0 || end < start || end > size) {
                // The message names the first bad bound. start is checked against [0, size] first,
                // then end, and only when both lie in range is the failure their order. For
                // example, (5, 3, 10) gives "end index (3) must not be less than start index (5)",
                // and (2, 11, 10) gives "end index (11) must not be greater than size (10)".
                val errorMessage: String = if (start >= 0 && start <= size) {
                    if (end >= 0 && end <= size) {
                        Strings.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                    } else {
                        describeIndexError(end, size, "end index")
                    }
                } else {
                    describeIndexError(start, size, "start index")
                }
                throw IndexOutOfBoundsException(errorMessage)
            }
        }

        /** Starts [block] as a coroutine; a failure while dispatching is reported to [completion] and rethrown. */
        @JvmStatic
        fun runSuspendBlock(block: Function2<*, *, *>, receiver: Continuation2<*>, completion: Continuation2<*>) {
            // createCoroutineUnintercepted builds the coroutine without running it. intercepted()
            // routes it through the context's interceptor, and resumeCancellableWith(Unit) starts
            // it through that dispatcher.
            try {
                @Suppress("UNCHECKED_CAST")
                val intercepted = (block as suspend (Any?) -> Any?).createCoroutineUnintercepted(receiver, completion as Continuation2<Any?>).intercepted()
                intercepted.resumeCancellableWith(Result.success(Unit))
                return
            } catch (throwable: Throwable) {
                var error = throwable
                // A DispatchException wraps a failure raised by the dispatcher itself, and
                // unwrapping it hands the underlying cause to both completion and the caller.
                // completion is resumed before the throw, so it records the failure even though
                // the caller also receives the exception.
                if (error is DispatchException) error = error.cause
                completion.resumeWith(Result.failure(error))
                throw error
            }
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Valid element indexes run from 0 until size, so index == size fails here, while
            // checkPositionIndex accepts it. For example, (3, 3) throws "index (3) must be less
            // than size (3)".
            if (index >= 0 && index < size) return
            val message: String
            if (index >= 0) {
                // A negative size is reported as IllegalArgumentException. Because size is
                // examined only once index is non-negative, (-1, -5) still reports the negative
                // index.
                if (size < 0) {
                    val negativeSize = "negative size: " + size
                    throw IllegalArgumentException(negativeSize)
                }
                message = Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = Strings.lenientFormat("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // Positions run from 0 to size inclusive. So (5, 5) passes, while (6, 5) throws "index
            // (6) must not be greater than size (5)".
            if (index < 0 || index > size) throw IndexOutOfBoundsException(describeIndexError(index, size, "index"))
        }

        @JvmStatic
        fun requireArgument(value: Boolean, errorMessage: String) {
            // require throws IllegalArgumentException and calls the message lambda only when value
            // is false.
            require(value) { errorMessage }
        }

        /** Alternates the characters of both strings; [first] may be at most one character longer. */
        @JvmStatic
        fun interleave(first: String, second: String): String {
            // Only a length difference of 0 or 1 lets a loop over first reach every character of
            // second. For example, ("abc", "12") gives "a1b2c" and ("ab", "ab") gives "aabb",
            // while ("a", "abc") is rejected.
            val lengthDifference = first.length - second.length
            if (lengthDifference < 0 || lengthDifference > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val builder = StringBuilder(first.length + second.length)
            for (i in 0 until first.length) {
                builder.append(first[i])
                // When first is one character longer, its last character has no partner, and this
                // guard skips the append from second on that final step.
                if (second.length > i) builder.append(second[i])
            }
            return builder.toString()
        }

        @JvmStatic
        fun describeIndexError(index: Int, size: Int, desc: String): String {
            if (index < 0) return Strings.lenientFormat("%s (%s) must not be negative", desc, index)
            if (size < 0) throw IllegalArgumentException("negative size: " + size)
            return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
        }

        @JvmStatic
        fun requireTrue(value: Boolean) {
            if (!value) throw IllegalArgumentException()
        }

        @JvmStatic
        fun checkState(errorMessage: String, expression: Boolean) {
            // Takes the message first, unlike checkArgument. A false expression means the object
            // is in the wrong state, hence IllegalStateException rather than
            // IllegalArgumentException.
            if (!expression) throw IllegalStateException(errorMessage)
        }

        /**
         * Hashes the verifier's ASCII bytes with SHA-256 and encodes the digest with Base64 flags
         * 11 (URL_SAFE, NO_WRAP, NO_PADDING), which gives 43 characters for the 32-byte digest.
         * Malformed verifiers fail first with "Invalid Code Verifier.". Any hashing or encoding
         * exception is rewrapped as FacebookException, so callers handle a single exception type.
         */
        @JvmStatic
        fun computeCodeChallenge(codeVerifier: String): String {
            if (!isValidCodeVerifier(codeVerifier)) throw FacebookException("Invalid Code Verifier.")
            try {
                // US_ASCII is enough because isValidCodeVerifier admits only ASCII letters, digits
                // and -._~, so each character maps to exactly one byte.
                val bytes = codeVerifier.toByteArray(Charsets.US_ASCII)
                val digest = MessageDigest.getInstance("SHA-256")
                digest.update(bytes, 0, bytes.size)
                return Base64.encodeToString(digest.digest(), 11)
            } catch (exception: Exception) {
                throw FacebookException(exception)
            }
        }

        @JvmStatic
        fun checkNotNull(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun isValidCodeVerifier(value: String?): Boolean {
            // Accepts 43 to 128 characters inclusive. null, empty, 42-character and 129-character
            // inputs all return false before the regex runs.
            if (value == null || value.length == 0 || value.length < 43 || value.length > 128) return false
            return Regex("^[-._~A-Za-z0-9]+$").matches(value)
        }

        /** Decodes a bitmap from [source], downsampling it to about 1024x1024 pixels unless [flags] disable a limit. */
        @JvmStatic
        fun decodeSampledBitmap(flags: Int, source: Any?): Bitmap? {
            // In flags, 0x2 lifts the width limit, 0x4 lifts the height limit, and 0x8 keeps the
            // decoder's default config instead of RGB_565. When either limit is lifted, the image
            // is decoded with a sample size of 1.
            var config: Bitmap.Config? = Bitmap.Config.RGB_565
            var heightLimit = 1_024
            val widthLimit: Int = if ((flags and 0x2) != 0) -1 else 1_024
            if ((flags and 0x4) != 0) heightLimit = -1
            if ((flags and 0x8) != 0) config = null
            if (source == null) return null
            var stream: InputStream? = null
            val bitmap: Bitmap?
            try {
                val bitmapOptions = BitmapFactory.Options()
                var sampleSize = 1
                bitmapOptions.inMutable = true
                // Decoding takes two passes. A bounds-only decode reads outWidth and outHeight
                // without loading pixels. The stream is then reopened from source, because the
                // first stream has been read and closed.
                if (widthLimit > 0 && heightLimit > 0) {
                    bitmapOptions.inJustDecodeBounds = true
                    stream = FileUtils.openInputStream(source)
                    BitmapFactory.decodeStream(stream, null, bitmapOptions)
                    if (stream != null) {
                        FileUtils.closeQuietly(stream)
                    }
                    val pixelLimit = widthLimit * heightLimit
                    val width = bitmapOptions.outWidth.toDouble()
                    val height = bitmapOptions.outHeight.toDouble()
                    // ratio is the linear shrink factor needed to fit about 1,048,576 pixels. For
                    // a 4000x3000 image, sqrt(12,000,000 / 1,048,576) is about 3.38, which ceils
                    // to 4; the loop below then doubles 1 to 2 to 4, and the image decodes at
                    // 1000x750.
                    var ratio = if (pixelLimit == -1) 1 else Math.ceil(Math.sqrt(width * height / pixelLimit)).toInt()
                    if (128 >= ratio && pixelLimit == -1) ratio = 1
                    // Up to 8, the sample size is the smallest power of two at or above ratio.
                    // Beyond 8 it is rounded up to a multiple of 8: ratio 10 becomes 17 and then
                    // 16, and ratio 17 becomes 24.
                    if (ratio <= 8) {
                        while (sampleSize < ratio) {
                            sampleSize = sampleSize shl 1
                        }
                    } else {
                        ratio += 7
                        sampleSize = ratio / 8 * 8
                    }
                    bitmapOptions.inSampleSize = sampleSize
                } else {
                    bitmapOptions.inSampleSize = 1
                    stream = null
                }
                // This opens the stream for the pixel decode. When a limit is lifted, it is the
                // only stream opened.
                stream = FileUtils.openInputStream(source)
                bitmapOptions.inJustDecodeBounds = false
                if (config != null) bitmapOptions.inPreferredConfig = config
                bitmap = BitmapFactory.decodeStream(stream, null, bitmapOptions)
            } catch (throwable: Throwable) {
                FileUtils.closeQuietly(stream)
                return null
            }
            FileUtils.closeQuietly(stream)
            return bitmap
        }

        /** Returns the error details as alternating keys and values. */
        @JvmStatic
        fun buildErrorPairs(throwable: Throwable, errorInfo: ErrorInfo?): Array<Any?> {
            // The list holds two to four pairs. Name and description are always added, the stack
            // trace only when it is non-empty, and the error code only when errorInfo is given.
            // description is null when the throwable has no message.
            val arrayList = ArrayList<Pair<*, *>>(3)
            arrayList.add(Pair("exception_name", throwable.javaClass.simpleName))
            arrayList.add(Pair("description", throwable.message))
            val stringWriter = StringWriter()
            throwable.printStackTrace(PrintWriter(stringWriter))
            val stackTrace = stringWriter.buffer.toString()
            if (!TextUtils.isEmpty(stackTrace)) {
                arrayList.add(Pair("stack_trace", stackTrace))
            }
            if (errorInfo != null) {
                arrayList.add(Pair("error_code", errorInfo.code))
            }
            // The pairs are flattened as key, value, key, value. With three pairs, indexes 0 to 5
            // are filled, with keys at even positions and values at odd ones.
            val keysAndValues = arrayOfNulls<Any>(arrayList.size * 2)
            var valueIndex = 1
            var keyIndex = 0
            for (i in 0 until arrayList.size) {
                val pair = arrayList[i]
                keysAndValues[keyIndex] = pair.first
                keysAndValues[valueIndex] = pair.second
                keyIndex += 2
                valueIndex += 2
            }
            return keysAndValues
        }

        /** Maps the current connection to a numeric network type code. */
        @JvmStatic
        fun getNetworkTypeCode(): Int {
            val appContext: Context = IIILLlIi1IilI_2.i1iL1ILlll1lL
            // A missing ConnectivityManager, active network or capabilities object each gives
            // NETWORK_NONE.
            val manager = appContext.getSystemService("connectivity") as? ConnectivityManager
            val networkType: NetworkType
            if (manager == null) {
                networkType = NetworkType.NETWORK_NONE
            } else {
                val activeNetwork: Network? = manager.activeNetwork
                if (activeNetwork == null) {
                    networkType = NetworkType.NETWORK_NONE
                } else {
                    val capabilities: NetworkCapabilities? = manager.getNetworkCapabilities(activeNetwork)
                    if (capabilities == null) {
                        networkType = NetworkType.NETWORK_NONE
                    } else if (capabilities.hasTransport(1)) {
                        networkType = NetworkType.NETWORK_WIFI
                    } else if (capabilities.hasTransport(3)) {
                        networkType = NetworkType.NETWORK_ETH
                    } else if (capabilities.hasTransport(0)) {
                        // Cellular detail comes from NetworkInfo for network type 0, the mobile
                        // network. If that info is missing, the result is plain NETWORK_MOBILE. A
                        // null state, a state other than CONNECTED or CONNECTING, or no active
                        // network info gives NETWORK_NONE.
                        val networkInfo: NetworkInfo? = manager.getNetworkInfo(0)
                        if (networkInfo == null) {
                            networkType = NetworkType.NETWORK_MOBILE
                        } else {
                            val state: NetworkInfo.State? = networkInfo.state
                            if (state == null) {
                                networkType = NetworkType.NETWORK_NONE
                            } else {
                                val activeNetworkInfo: NetworkInfo? = manager.activeNetworkInfo
                                if (activeNetworkInfo == null) {
                                    networkType = NetworkType.NETWORK_NONE
                                } else if (state != NetworkInfo.State.CONNECTED && state != NetworkInfo.State.CONNECTING) {
                                    networkType = NetworkType.NETWORK_NONE
                                } else {
                                    val subtypeName = networkInfo.subtypeName
                                    // The subtype number comes from the active network info, while
                                    // the name used as fallback comes from the mobile network
                                    // info.
                                    val subtype = activeNetworkInfo.subtype
                                    // Subtype 20 maps to 5G and 13 to 4G, and the listed older
                                    // codes map to 2G or 3G. Any other code falls back to the
                                    // name, so "wcdma" in any letter case gives 3G and an
                                    // unmatched name gives plain mobile.
                                    networkType = if (subtype != 20) {
                                        when (subtype) {
                                            1, 2, 4, 7, 11 -> NetworkType.NETWORK_2G
                                            3, 5, 6, 8, 9, 10, 12, 14, 15 -> NetworkType.NETWORK_3G
                                            13 -> NetworkType.NETWORK_4G
                                            else -> if (!subtypeName.equals("TD-SCDMA", true)
                                                && !subtypeName.equals("WCDMA", true)
                                                && !subtypeName.equals("CDMA2000", true)
                                            ) NetworkType.NETWORK_MOBILE else NetworkType.NETWORK_3G
                                        }
                                    } else {
                                        NetworkType.NETWORK_5G
                                    }
                                }
                            }
                        }
                    } else {
                        networkType = NetworkType.NETWORK_NONE
                    }
                }
            }
            // The code returned depends on the declaration order of NetworkType, not on its names.
            // Ordinal 0 gives 6, 1 gives 4, 2, 6 and 7 give 5, and 3, 4 and 5 give 1, 2 and 3.
            // Reordering the enum changes the results, and any ordinal above 7 throws
            // CodedRuntimeException(0).
            return when (networkType.ordinal) {
                0 -> 6
                1 -> 4
                2, 6, 7 -> 5
                3 -> 1
                4 -> 2
                5 -> 3
                else -> throw CodedRuntimeException(0)
            }
        }

        @JvmStatic
        fun registerLayoutListener(activity: Activity) {
            // Listeners are keyed by the activity's hash code, so the shared map keeps one
            // listener per activity instance until unregisterLayoutListener removes it.
            val hashCode = activity.hashCode()
            var listeners: HashMap<Int, ActivityLayoutListener>? = null
            // Each access to ActivityLayoutListener goes through CrashGuard. A disabled class or
            // instance is skipped, and throwables caught in the try blocks go to
            // CrashGuard.handleError instead of propagating.
            if (!CrashGuard.isDisabled(ActivityLayoutListener::class.java)) {
                try {
                    listeners = ActivityLayoutListener.listeners
                } catch (throwable: Throwable) {
                    CrashGuard.handleError(ActivityLayoutListener::class.java, throwable)
                }
            }
            val listener = listeners!!.getOrPut(hashCode) { ActivityLayoutListener(activity) }
            if (CrashGuard.isDisabled(ActivityLayoutListener::class.java)) return
            try {
                if (CrashGuard.isDisabled(listener)) return
                try {
                    // getAndSet makes attaching idempotent: a second call for the same activity
                    // sees true and returns before the listener is added again.
                    if (listener.attached.getAndSet(true)) return
                    val rootView = AppHelperUtils.getActivityRootView(listener.activityRef.get()) ?: return
                    val observer = rootView.viewTreeObserver
                    // The listener is added, and onAttached called, only while the
                    // ViewTreeObserver is alive, because a dead observer rejects new listeners.
                    if (observer.isAlive) {
                        observer.addOnGlobalLayoutListener(listener)
                        listener.onAttached()
                    }
                } catch (throwable: Throwable) {
                    CrashGuard.handleError(listener, throwable)
                }
            } catch (throwable: Throwable) {
                CrashGuard.handleError(ActivityLayoutListener::class.java, throwable)
            }
        }

        @JvmStatic
        fun unregisterLayoutListener(activity: Activity) {
            // Mirrors registerLayoutListener. The map entry is removed first, so a later register
            // call for the same activity creates a fresh listener.
            val hashCode = activity.hashCode()
            var listeners: HashMap<Int, ActivityLayoutListener>? = null
            if (!CrashGuard.isDisabled(ActivityLayoutListener::class.java)) {
                try {
                    listeners = ActivityLayoutListener.listeners
                } catch (throwable: Throwable) {
                    CrashGuard.handleError(ActivityLayoutListener::class.java, throwable)
                }
            }
            val listener = listeners!!.remove(hashCode)
            if (listener != null && !CrashGuard.isDisabled(ActivityLayoutListener::class.java)) {
                try {
                    if (!CrashGuard.isDisabled(listener)) {
                        try {
                            // Only a listener whose attached flag was true is detached, and the
                            // flag is cleared in the same step, so repeated calls remove it from
                            // the observer at most once.
                            if (listener.attached.getAndSet(false)) {
                                val rootView = AppHelperUtils.getActivityRootView(listener.activityRef.get())
                                if (rootView != null) {
                                    val observer = rootView.viewTreeObserver
                                    if (observer.isAlive) {
                                        observer.removeOnGlobalLayoutListener(listener)
                                    }
                                }
                            }
                        } catch (throwable: Throwable) {
                            CrashGuard.handleError(listener, throwable)
                        }
                    }
                } catch (throwable: Throwable) {
                    CrashGuard.handleError(ActivityLayoutListener::class.java, throwable)
                }
            }
        }

        @JvmStatic
        fun checkArgumentLong(condition: Boolean, messageTemplate: String?, templateArg: Long) {
            // The message is built only when condition is false, with templateArg put in place of
            // the first %s in the template.
            if (!condition) throw IllegalArgumentException(Strings.lenientFormat(messageTemplate, templateArg))
        }

        @JvmStatic
        fun toRendererModel(model: com.moloco.sdk.internal.ortb.model.I11iLlLIiIi1l): Il1LL1lLLIl_2 {
            return Il1LL1lLLIl_2(model.i1lLLiILI, model.i1iL1ILlll1lL, model.II1IlLi1iL, model.IlLL11iiiIlLL, model.iilLiILi,
                model.IIILLlIi1IilI, model.ILill1111LIIi)
        }

        /**
         * Emits a single layout node clipped to its bounds, measured by TipsLayoutMeasurePolicy,
         * with content as its children. Bounds are reported through a DrawableResult and gestures
         * are taken by three PieceGestureHandler instances, all tied to playState. changed carries
         * the caller's change bits, and the restart scope re-invokes the function with the same
         * arguments.
         */
        @JvmStatic
        fun VideoPlayerLayout(
            modifier: Modifier,
            playState: DragLayerManager,
            totalPieces: Int,
            selectedTrayIndex: Int,
            slotCount: Int,
            trayStartIndex: Int,
            trayScrollOffset: Float,
            slotSpacing: Int,
            verticalPadding: Int,
            contentPadding: Int,
            content: ComposableLambdaImpl,
            composer: Composer,
            changed: Int
        ) {
            // The group key must stay the same across compositions, so that the remembered slots
            // read below line up with the ones written before.
            val composer = composer.startRestartGroup(572031619)

            // Each parameter gets three bits in parameter order: 4 << (3 * i) for changed and 2 <<
            // (3 * i) for same. So modifier uses 4/2, playState 32/16, totalPieces 256/128, and
            // trayStartIndex, trayScrollOffset, slotSpacing, verticalPadding and contentPadding
            // sit at shifts 16, 19, 22, 25 and 28.
            val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(playState)) 32 else 16) or (if (composer.changed(totalPieces)) 256 else 128) or
                    (if (composer.changed(trayStartIndex)) 131072 else 65536) or (if (composer.changed(trayScrollOffset)) 1048576 else 524288) or
                    (if (composer.changed(slotSpacing)) 8388608 else 4194304) or (if (composer.changed(verticalPadding)) 67108864 else 33554432) or
                    (if (composer.changed(contentPadding)) 536870912 else 268435456)

            // The body is skipped only when every parameter checked above reads "same" and bit 0,
            // the force bit, is clear. 0x12490092 is exactly the "same" pattern for those eight
            // parameters.
            if (composer.shouldExecute(
                    (dirty and 0x12490093) != 0x12490092,
                    dirty and 1
                )
            ) {
                val boxModifier = modifier.clipToBounds()
                // playState counts as changed when its three bits equal the changed pattern 32. A
                // new playState rebuilds every remembered object bound to it.
                val playStateChanged = (dirty and 0x70) == 32
                // Each rememberedValue call reads the next slot in order, so the four remember
                // blocks below must keep their order and count on every pass. Composer.Empty marks
                // a slot being filled for the first time.
                var onBoundsUpdated = composer.rememberedValue()
                val empty = Composer.Companion.Empty
                if (playStateChanged || onBoundsUpdated === empty) {
                    onBoundsUpdated = DrawableResult(playState, 3)
                    composer.updateRememberedValue(onBoundsUpdated)
                }
                @Suppress("UNCHECKED_CAST")
                val boundsModifier = boxModifier.onGloballyPositioned(onBoundsUpdated as (LayoutCoordinates) -> Unit)
                var firstHandler = composer.rememberedValue()
                if (playStateChanged || firstHandler === empty) {
                    firstHandler = PieceGestureHandler(playState, 0)
                    composer.updateRememberedValue(firstHandler)
                }
                // pointerInput restarts its handler when the key playState changes. Each chained
                // call adds a separate gesture detector.
                val firstGestureModifier = boundsModifier.pointerInput(playState,
                    firstHandler as PointerInputEventHandler)
                var secondHandler = composer.rememberedValue()
                if (playStateChanged || secondHandler === empty) {
                    secondHandler = PieceGestureHandler(playState, 1)
                    composer.updateRememberedValue(secondHandler)
                }
                val secondGestureModifier = firstGestureModifier.pointerInput(playState,
                    secondHandler as PointerInputEventHandler)
                var thirdHandler = composer.rememberedValue()
                if (playStateChanged || thirdHandler === empty) {
                    thirdHandler = PieceGestureHandler(playState, 2)
                    composer.updateRememberedValue(thirdHandler)
                }
                val gestureModifier = secondGestureModifier.pointerInput(playState,
                    thirdHandler as PointerInputEventHandler)
                // The measure policy captures six layout inputs and playState, so it is rebuilt
                // when any of their bits reports a change. For example, a new trayScrollOffset
                // sets 0x100000 and forces a new TipsLayoutMeasurePolicy.
                val rebindOn = (dirty and 0x70000000) == 0x20000000 || (dirty and 0xE000000) == 0x4000000 ||
                        (dirty and 0x1C00000) == 0x800000 || (dirty and 0x380000) == 0x100000 ||
                        (dirty and 0x380) == 256 || (dirty and 0x70000) == 131072 || playStateChanged
                var remembered = composer.rememberedValue()
                if (rebindOn || remembered === empty) {
                    remembered = TipsLayoutMeasurePolicy(verticalPadding, contentPadding, slotSpacing, trayScrollOffset,
                        totalPieces, trayStartIndex, playState)
                    composer.updateRememberedValue(remembered)
                }
                val activityPolicy = remembered as MeasurePolicy
                // From here the code follows the Layout node sequence: create or reuse the node,
                // then set the measure policy, composition locals, composite key hash and modifier
                // before emitting children.
                val traceId = composer.compositeKeyHashCode.hashCode()
                val locals = composer.currentCompositionLocalMap
                val tracedModifier = composer.materialize(gestureModifier)
                val factory = ComposeUiNode.Companion.Constructor
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(factory) else composer.useNode()
                Updater<ComposeUiNode>(composer).set(activityPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                val traceMarker = ComposeUiNode.Companion.SetCompositeKeyHash
                // The key hash is stored in the next remembered slot and applied to the node only
                // when the node is new or the hash differs from the stored one.
                if (composer.inserting || composer.rememberedValue() != traceId) {
                    composer.updateRememberedValue(traceId)
                    composer.apply(traceId, traceMarker)
                }
                Updater<ComposeUiNode>(composer).set(tracedModifier, ComposeUiNode.Companion.SetModifier)
                // Children are emitted between node creation and endNode, so they attach under
                // this node.
                content.invoke(composer, 6)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }

            // endRestartGroup returns null when nothing read in this group can invalidate it.
            // Otherwise the stored lambda recomposes with the same arguments, and setting bit 0
            // through changed or 1 forces the body to run.
            composer.endRestartGroup()?.updateScope { restartComposer, _ ->
                VideoPlayerLayout(modifier, playState, totalPieces, selectedTrayIndex, slotCount, trayStartIndex,
                    trayScrollOffset, slotSpacing, verticalPadding, contentPadding, content, restartComposer,
                    updateChangedFlags(changed or 1))
            }
        }
    }

    /**
     * With kind 12, the hash is taken from the simple class name, so all kind-12 instances of the
     * same subclass share one hash; other kinds keep identity hashing. hashCode and toString use
     * the same test and must change together.
     */
    override fun hashCode(): Int =
        if (kind != 12) super.hashCode() else this.toString().hashCode()

    override fun toString(): String =
        if (kind != 12) super.toString() else this::class.simpleName!!
}
