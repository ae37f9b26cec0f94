/*
 * Gathers helpers for several layers of the app. An AppUtils instance turns a SideSheetBehavior's
 * widths and margins into offsets for a sheet docked at one edge, chosen by mode. The companion
 * holds static helpers: a query-string parser that builds ktor Parameters, channel, closeable and
 * lock helpers for coroutines, and a set of FloatTensor kernels over flat row-major arrays. It
 * also holds a Room reader that drains the events table batch by batch, Coil bitmap and
 * placeholder builders, a lifecycle wait and a Compose animation with a timed fallback. Each
 * tensor kernel does nothing (or returns null) when SafeReflection.isDisabled is true for
 * AppUtils, and it reports any Throwable to SafeReflection instead of throwing it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.util.ops

import app.R
import app.coroutines.SuspendLambdaTask
import com.facebook.appevents.ILill1111LIIi
import io.ktor.http.Parameters as QueryResult
import io.ktor.http.ParametersBuilderImpl as PagerState2
import coil3.util.height
import coil3.util.width
import app.lifecycle.LifecycleResumeObserver

import analytics.AnalyticsProvider
import io.ktor.utils.io.core.Buffer as ByteReadPacket
import io.ktor.utils.io.bits.copyTo
import io.ktor.utils.io.ChannelJob
import io.ktor.utils.io.ChannelScope
import coil3.asImage
import coil3.request.CachePolicy
import coil3.Extras.Key as ImageKeys
import coil3.request.ImageRequest.Builder as ImageRequestBuilder
import kotlin.math.roundToInt
import ml.FloatTensor
import ml.TokenUtils
import coil3.network.NetworkResponseBody as BodySource
import app.instrument.CrashGuard as SafeReflection
import coil3.size.Scale
import coil3.size.Size
import androidx.media3.extractor.text.ttml.TtmlStyle as CueStyle
import app.util2.ThreadLocalDateFormats
import coil3.transition.CrossfadeTransition.Factory as CrossfadeFactory
import coil3.request.allowRgb565
import coil3.request.bitmapConfig
import coil3.request.transitionFactory
import coil3.decode.DecodeUtils

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.tween
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

import com.google.android.material.sidesheet.SideSheetBehavior
import com.moloco.sdk.acm.db.IIILLlIi1IilI_2
import com.moloco.sdk.acm.db.IlLL11iiiIlLL_2
import com.moloco.sdk.acm.db.MetricsDb_Impl
import com.moloco.sdk.acm.db.iLIIIIilI1ilI
import com.moloco.sdk.acm.db.iLIIL1IiL1i
import com.moloco.sdk.acm.db.iLlll1lIIL_2

import io.ktor.utils.io.ByteChannel

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import java.io.Closeable
import java.io.EOFException
import java.nio.ByteBuffer

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

import okio.Buffer

import org.json.JSONException
import org.json.JSONObject

/**
 * Mode 0 selects the left-edge arithmetic in every getter and method below, and any other value
 * selects the right-edge arithmetic. behavior is read on each call, so results follow its current
 * widths and margins.
 */
class AppUtils(
    @JvmField val behavior: SideSheetBehavior<*>,
    @JvmField val mode: Int
) {
    /**
     * Clamped at 0. Right edge: parentWidth 1080, childWidth 400, innerMargin 16 gives 1080 - 400
     * - 16 = 664. Left edge: parentInnerEdge 0 and innerMargin 16 give 16. A child wider than its
     * parent would go negative and yields 0.
     */
    val innerOffset: Int
        get() = when (mode) {
            0 -> Math.max(0, behavior.parentInnerEdge + behavior.innerMargin)
            else -> Math.max(0, (behavior.parentWidth - behavior.childWidth) - behavior.innerMargin)
        }

    /**
     * Adds the margin outside the view's far edge. With the right edge, a view whose left is 680
     * and a margin of 16 gives 664; with the left edge, a right of 400 gives 416.
     */
    fun computeEdgeX(view: View): Int = when (mode) {
        0 -> view.right + behavior.innerMargin
        else -> view.left - behavior.innerMargin
    }

    /**
     * Only two values come out: 1 for mode 0 and 0 for every other mode.
     */
    val swipeDirection: Int
        get() = when (mode) {
            0 -> 1
            else -> 0
        }

    /**
     * Mode 0 places the sheet fully past the left edge, including its margin: childWidth 400 and
     * margin 16 give -416. Otherwise the sheet starts exactly at parentWidth.
     */
    val hiddenOffset: Int
        get() = when (mode) {
            0 -> (-behavior.childWidth) - behavior.innerMargin
            else -> behavior.parentWidth
        }

    /**
     * Writes one side only; the opposite margin keeps whatever value it had.
     */
    fun setSideMargin(margins: ViewGroup.MarginLayoutParams, offset: Int) {
        when (mode) {
            0 -> margins.leftMargin = offset
            else -> margins.rightMargin = offset
        }
    }

    companion object {
        /**
         * Caps how many '&'-separated pieces parseQuery consumes. The count includes pieces that
         * add nothing, such as blank keys.
         */
        private const val MAX_QUERY_PARAMS = 1000

        /**
         * Null or empty text returns false without switching threads. Otherwise SuspendLambdaTask,
         * built from context and text, runs on Dispatchers.IO, and its Boolean result is returned.
         */
        @JvmStatic
        suspend fun runIfNotEmpty(context: Context, text: String?): Boolean {
            if (text != null && text.length != 0) {
                @Suppress("UNCHECKED_CAST")
                return withContext(
                    Dispatchers.IO,
                    SuspendLambdaTask(context, text, null, 1) as suspend CoroutineScope.() -> Boolean
                )
            }
            return false
        }

        /**
         * Splits on '&' only; within a piece, only the first '=' separates key from value. Trace:
         * "a=1&b&k=x=y" gives a=["1"], b=[] and k=["x=y"]. Substrings go in as cut, because this
         * code does no decoding of its own.
         */
        @JvmStatic
        fun parseQuery(query: String): QueryResult {
            // An empty query yields QueryResult.Empty and never creates a builder.
            if (query.length - 1 < 0) return QueryResult.Empty

            val builder = PagerState2(1)
            val lastIndex = query.length - 1
            var paramCount = 0
            var tokenStart = 0
            // -1 means no '=' has been seen yet in the current piece; the index is absolute within
            // query.
            var eqIdx = -1
            for (i in 0..lastIndex) {
                // Checked before reading the next character, so after 1000 pieces the rest of
                // query is never scanned.
                if (paramCount == MAX_QUERY_PARAMS) break
                val ch = query[i]
                if (ch == '&') {
                    addQueryParam(builder, query, tokenStart, eqIdx, i)
                    tokenStart = i + 1
                    paramCount++
                    eqIdx = -1
                } else if (ch == '=' && eqIdx == -1) {
                    // Only the first '=' counts, because eqIdx is set only while it is still -1.
                    eqIdx = i
                }
            }
            // Once the limit is reached the trailing parameter is dropped as well
            if (paramCount != MAX_QUERY_PARAMS) addQueryParam(builder, query, tokenStart, eqIdx, query.length)
            return builder.build()
        }

        /**
         * Returns an exclusive end with trailing whitespace removed, never moving below start. For
         * "  ab  " with start 2 and end 6 it returns 4.
         */
        @JvmStatic
        fun findTrimmedEnd(start: Int, end: Int, s: String): Int {
            var i = end
            while (i > start && s[i - 1].isWhitespace()) {
                i--
            }
            return i
        }

        /**
         * Returns the first non-whitespace index in [start, end), or end when the range is blank
         * or empty.
         */
        @JvmStatic
        fun skipWhitespaceForward(start: Int, end: Int, s: String): Int {
            var i = start
            while (i < end && s[i].isWhitespace()) {
                i++
            }
            return i
        }

        /**
         * Handles the piece [tokenStart, end). With no '=', the trimmed piece becomes a key with
         * an empty value list. With '=', the key is [tokenStart, eqIdx) and the value is (eqIdx,
         * end), both trimmed. Trace for " a = 1 " with eqIdx 3: the key spans 1..2, "a", and the
         * value spans 5..6, "1". A blank key adds nothing, even if a value follows, as in " =x".
         */
        @JvmStatic
        fun addQueryParam(
            builder: PagerState2,
            query: String,
            tokenStart: Int,
            eqIdx: Int,
            end: Int
        ) {
            if (eqIdx == -1) {
                val keyStart = skipWhitespaceForward(tokenStart, end, query)
                val keyEnd = findTrimmedEnd(keyStart, end, query)
                if (keyEnd > keyStart) {
                    val key = query.substring(keyStart, keyEnd)
                    builder.appendAll(key, emptyList<String>())
                }
            } else {
                val keyStart = skipWhitespaceForward(tokenStart, eqIdx, query)
                val keyEnd = findTrimmedEnd(keyStart, eqIdx, query)
                if (keyEnd > keyStart) {
                    val key = query.substring(keyStart, keyEnd)
                    val valueStart = skipWhitespaceForward(eqIdx + 1, end, query)
                    val valueEnd = findTrimmedEnd(valueStart, end, query)
                    // The value may be empty: "a=" appends a with "".
                    val value = query.substring(valueStart, valueEnd)
                    builder.append(key, value)
                }
            }
        }

        /** Falls back to a blocking send when the channel cannot take the element right away. */
        @JvmStatic
        fun <E> sendBlocking(channel: SendChannel<E>, element: E) {
            // A successful trySend returns at once, so the blocking path runs only when the
            // element was not accepted.
            if (!channel.trySend(element).isFailure) {
                return
            }
            // Blocks the calling thread until send finishes. runCatching swallows the failure of a
            // closed or cancelled channel, so the caller sees no exception either way.
            runBlocking {
                runCatching { channel.send(element) }
            }
        }

        /**
         * A null closeable does nothing. With no cause, an exception from close propagates. With a
         * cause, it is attached to cause as suppressed and not thrown, so the original failure
         * stays the primary one.
         */
        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                    return
                }
                try {
                    closeable.close()
                } catch (closeException: Throwable) {
                    cause.addSuppressed(closeException)
                }
            }
        }

        @JvmStatic
        suspend fun readToBuffer(body: BodySource): Buffer {
            // use closes body after the copy, also when writeTo throws. The whole body ends up in
            // one new okio Buffer.
            return body.use {
                val buffer = Buffer()
                it.writeTo(buffer)
                buffer
            }
        }

        /**
         * Creates a fresh ByteChannel and passes mine = true, so the channel is tied to the job
         * launched for block.
         */
        @JvmStatic
        fun launchInScope(
            scope: CoroutineScope,
            coroutineContext: CoroutineContext,
            autoFlush: Boolean,
            block: Function2<*, *, *>
        ): ChannelJob =
            launchWithCompletion(scope, coroutineContext, ByteChannel(autoFlush), true, block)

        /**
         * block runs with ChannelScope(this, completion) as its receiver, and the result pairs the
         * launched job with completion.
         */
        @JvmStatic
        fun launchWithCompletion(
            scope: CoroutineScope,
            context: CoroutineContext,
            completion: ByteChannel,
            mine: Boolean,
            block: Function2<*, *, *>
        ): ChannelJob {
            // The scope's dispatcher is read before launch: a failure of block is rethrown unless
            // it is missing or Dispatchers.Unconfined, where it cancels completion instead.
            val dispatcher: CoroutineDispatcher? = scope.coroutineContext[CoroutineDispatcher]
            @Suppress("UNCHECKED_CAST")
            val job = scope.launch(context) {
                // With mine, completion is bound to the launched job.
                if (mine) completion.attachJob(this.coroutineContext[Job]!!)
                try {
                    (block as suspend CoroutineScope.() -> Unit).invoke(ChannelScope(this, completion))
                } catch (cause: Throwable) {
                    // Rethrowing fails the launched job. The invokeOnCompletion handler below then
                    // closes completion with that same cause.
                    if (dispatcher != Dispatchers.Unconfined && dispatcher != null) throw cause
                    completion.cancel(cause)
                }
            }
            // completion is closed whenever the launched job finishes, whether it completes
            // normally, fails or is cancelled.
            job.invokeOnCompletion { cause -> completion.close(cause) }
            return ChannelJob(job, completion)
        }

        /**
         * Sliding-window maximum along axis 1 of [batch, windows, dim], with stride 1 and no
         * padding. It gives [batch, windows - windowSize + 1, dim]. Example: windows 5 and
         * windowSize 3 give 3 outputs, and out[b,0,d] = max(x[b,0,d], x[b,1,d], x[b,2,d]).
         */
        @JvmStatic
        fun reduceMaxSlice(x: FloatTensor, windowSize: Int): FloatTensor? {
            if (SafeReflection.isDisabled(AppUtils::class.java)) return null
            try {
                val batch = x.using.get(0)
                val windows = x.using.get(1)
                val dim = x.using.get(2)
                val outWindows = windows - windowSize + 1
                val tensor = FloatTensor(intArrayOf(batch, outWindows, dim))
                val src = x.data
                val dst = tensor.data
                for (b in 0 until batch) {
                    for (d in 0 until dim) {
                        for (w in 0 until outWindows) {
                            // Row-major offsets. srcBase is the window's first element, and each
                            // step of i * dim moves one position along axis 1 while keeping d.
                            val dstIdx = b * outWindows * dim + w * dim + d
                            val srcBase = b * windows * dim + w * dim + d
                            // Starting at negative infinity lets the first element of each window
                            // always win the first comparison.
                            dst[dstIdx] = Float.NEGATIVE_INFINITY
                            for (i in 0 until windowSize) {
                                val value = src[srcBase + i * dim]
                                dst[dstIdx] = Math.max(dst[dstIdx], value)
                            }
                        }
                    }
                }
                return tensor
            } catch (fault: Throwable) {
                SafeReflection.report(AppUtils::class.java, fault)
            }
            return null
        }

        /**
         * Treats data as batchSize rows of seqLen values. Only the first batchSize * seqLen
         * entries change, and any further dimensions are ignored.
         */
        @JvmStatic
        fun softmaxInPlace(x: FloatTensor) {
            if (SafeReflection.isDisabled(AppUtils::class.java)) return

            try {
                val shapes = x.using
                val batchSize = shapes.get(0)
                val seqLen = shapes.get(1)
                val output = x.data
                for (batchIndex in 0 until batchSize) {
                    val offset = batchIndex * seqLen
                    val end = offset + seqLen
                    // Subtracting the row maximum before exp keeps the largest term at exp(0) = 1,
                    // so no term overflows. Row [1, 2, 3] gives exps 0.135, 0.368 and 1, sum
                    // 1.503, and a result of about [0.090, 0.245, 0.665].
                    var maxVal = Float.NEGATIVE_INFINITY
                    var i = offset
                    while (i < end) {
                        val `val` = output[i]
                        if (`val` > maxVal) {
                            maxVal = `val`
                        }
                        i++
                    }
                    var sum = 0f
                    i = offset
                    while (i < end) {
                        output[i] = Math.exp((output[i] - maxVal).toDouble()).toFloat()
                        sum += output[i]
                        i++
                    }
                    i = offset
                    while (i < end) {
                        output[i] /= sum
                        i++
                    }
                }
            } catch (fault: Throwable) {
                SafeReflection.report(AppUtils::class.java, fault)
            }
        }

        /**
         * Builds [texts.size, 128, dim]. For each text, row tokenIds[t] of w, read as [rows, dim],
         * is copied into slot t. Indices 0..127 are read unconditionally, so tokenize must return
         * at least 128 ids, each inside w. Otherwise the error is reported and null returned.
         */
        @JvmStatic
        fun lookupEmbeddings(texts: Array<String>, w: FloatTensor): FloatTensor? {
            if (SafeReflection.isDisabled(AppUtils::class.java)) return null
            try {
                val batch = texts.size
                val paddedLength = 128
                val dim = w.using.get(1)
                val tensor = FloatTensor(intArrayOf(batch, paddedLength, dim))
                val dst = tensor.data
                val src = w.data
                for (b in 0 until batch) {
                    val tokenIds = TokenUtils.tokenize(texts[b])
                    for (t in 0 until paddedLength) {
                        val offset = tokenIds[t]
                        val srcPos = offset * dim
                        val dstPos = b * paddedLength * dim + t * dim
                        System.arraycopy(src, srcPos, dst, dstPos, dim)
                    }
                }
                return tensor
            } catch (fault: Throwable) {
                SafeReflection.report(AppUtils::class.java, fault)
            }
            return null
        }

        /**
         * Adds b.data[d] to every element at depth d of x, shaped [batch, length, dim]. With dim 2
         * and bias [0.5, -1], each pair (p, q) becomes (p + 0.5, q - 1). b must hold at least dim
         * values.
         */
        @JvmStatic
        fun addBiasInPlace(x: FloatTensor, b: FloatTensor) {
            if (SafeReflection.isDisabled(AppUtils::class.java)) return
            try {
                val batch = x.using.get(0)
                val length = x.using.get(1)
                val dim = x.using.get(2)
                val data = x.data
                val biasData = b.data
                for (n in 0 until batch) {
                    for (t in 0 until length) {
                        for (d in 0 until dim) {
                            // The same row-major offset as n*length*dim + t*dim + d, written in a
                            // different order.
                            val index = t * dim + n * length * dim + d
                            data[index] += biasData[d]
                        }
                    }
                }
            } catch (fault: Throwable) {
                SafeReflection.report(AppUtils::class.java, fault)
            }
        }

        /**
         * Reshapes [d0, d1, ..., dk] into [d0, d1 * ... * dk] in place, so [2, 3, 4] becomes [2,
         * 12]. Tensors with a single dimension are left untouched. using, data and size are all
         * replaced, so a reference to the old data array no longer sees later writes.
         */
        @JvmStatic
        fun flattenToMatrix(x: FloatTensor) {
            if (SafeReflection.isDisabled(AppUtils::class.java)) return
            try {
                if (1 < x.using.size) {
                    var product = 1
                    for (i in 1 until x.using.size) {
                        product *= x.using.get(i)
                    }
                    val newUsing = intArrayOf(x.using.get(0), product)
                    x.using = newUsing
                    val newSize = FloatTensor.getCapacity(newUsing)
                    val newData = FloatArray(newSize)
                    // Copies min(old size, new size) values. Row-major order therefore carries
                    // over unchanged, and any extra capacity stays zero.
                    System.arraycopy(x.data, 0, newData, 0, Math.min(x.size, newSize))
                    x.data = newData
                    x.size = newSize
                }
            } catch (fault: Throwable) {
                SafeReflection.report(AppUtils::class.java, fault)
            }
        }

        /** x[M,K] × w[K,N] -> C[M,N] */
        @JvmStatic
        fun matMul(
            x: FloatTensor,
            w: FloatTensor
        ): FloatTensor? {
            if (SafeReflection.isDisabled(AppUtils::class.java)) return null
            try {
                // K comes from w.using[0] and not from x. x only needs batchSize * K values in
                // row-major order, which a 3-D tensor passed through flattenToMatrix provides.
                // Example: x = [1, 2] and w = [[3, 4], [5, 6]] give [1*3 + 2*5, 1*4 + 2*6] = [13,
                // 16].
                val batchSize: Int = x.using.get(0)
                val seqLen: Int = w.using.get(0)
                val outFeatures: Int = w.using.get(1)

                val tensor = FloatTensor(
                    intArrayOf(batchSize, outFeatures)
                )

                val left = x.data
                val right = w.data
                val output = tensor.data

                var batchIndex = 0
                while (batchIndex < batchSize) {
                    var outFeature = 0
                    while (outFeature < outFeatures) {
                        // Zeroing first makes the sum independent of whatever the new tensor's
                        // array held.
                        output[batchIndex * outFeatures + outFeature] = 0f
                        var sequenceIndex = 0
                        while (sequenceIndex < seqLen) {
                            output[batchIndex * outFeatures + outFeature] =
                                left[batchIndex * seqLen + sequenceIndex] *
                                    right[sequenceIndex * outFeatures + outFeature] +
                                    output[batchIndex * outFeatures + outFeature]
                            sequenceIndex++
                        }
                        outFeature++
                    }
                    batchIndex++
                }

                return tensor
            } catch (fault: Throwable) {
                SafeReflection.report(AppUtils::class.java, fault)
            }
            return null
        }

        /**
         * Reverses all three axes: out[c,s,b] = in[b,s,c] for input [batch, seqLen, channels].
         * With shape [2, 3, 4], element (b 0, s 1, c 2) moves from source index 1*4 + 2 = 6 to
         * destination index 1*2 + 2*6 + 0 = 14.
         */
        @JvmStatic
        fun permuteLayout(x: FloatTensor): FloatTensor? {
            if (SafeReflection.isDisabled(AppUtils::class.java)) return null
            try {
                val batch = x.using.get(0)
                val seqLen = x.using.get(1)
                val channels = x.using.get(2)
                val swapped = FloatTensor(intArrayOf(channels, seqLen, batch))
                val src = x.data
                val dst = swapped.data
                for (b in 0 until batch) {
                    for (s in 0 until seqLen) {
                        for (c in 0 until channels) {
                            val srcIdx = s * channels + b * seqLen * channels + c
                            val dstIdx = s * batch + c * batch * seqLen + b
                            dst[dstIdx] = src[srcIdx]
                        }
                    }
                }
                return swapped
            } catch (fault: Throwable) {
                SafeReflection.report(AppUtils::class.java, fault)
            }
            return null
        }

        /**
         * Slides w, shaped [kernelSize, inChannels, outChannels], along axis 1 of x, shaped [n,
         * length, inChannels]. It uses stride 1, no padding and no bias, and gives [n, length -
         * kernelSize + 1, outChannels]. inChannels is taken from x, so w.using[1] is never read.
         * Example: length 5 and kernelSize 3 give 3 outputs, each summing x[b,t+k,ic] * w[k,ic,oc]
         * over k < 3 and all ic.
         */
        @JvmStatic
        fun conv2d(x: FloatTensor, w: FloatTensor): FloatTensor? {
            if (SafeReflection.isDisabled(AppUtils::class.java)) return null
            try {
                val inShape = x.using
                val wShape = w.using
                val n = inShape.get(0)
                val length = inShape.get(1)
                val inChannels = inShape.get(2)
                val kernelSize = wShape.get(0)
                val outLength = length - kernelSize + 1
                val outChannels = wShape.get(2)
                val output = FloatTensor(intArrayOf(n, outLength, outChannels))
                val inVals = x.data
                val outVals = output.data
                val wVals = w.data
                for (b in 0 until n) {
                    for (oc in 0 until outChannels) {
                        for (t in 0 until outLength) {
                            var acc = 0f
                            for (k in 0 until kernelSize) {
                                for (ic in 0 until inChannels) {
                                    val inVal = inVals[(t + k) * inChannels + b * length * inChannels + ic]
                                    val wVal = wVals[k * inChannels * outChannels + ic * outChannels + oc]
                                    acc = inVal * wVal + acc
                                }
                            }
                            outVals[t * outChannels + b * outLength * outChannels + oc] = acc
                        }
                    }
                }
                return output
            } catch (fault: Throwable) {
                SafeReflection.report(AppUtils::class.java, fault)
            }
            return null
        }

        /**
         * Covers every entry of data, whatever the shape says. NaN entries stay NaN because NaN <
         * 0 is false.
         */
        @JvmStatic
        fun reluInPlace(x: FloatTensor) {
            if (SafeReflection.isDisabled(AppUtils::class.java)) return
            try {
                val data = x.data
                for (i in data.indices) {
                    if (data.get(i) < 0f) {
                        data[i] = 0f
                    }
                }
            } catch (fault: Throwable) {
                SafeReflection.report(AppUtils::class.java, fault)
            }
        }

        /**
         * Joins 2-D tensors [batch, h_i] along axis 1 into [batch, sum of h_i], with batch taken
         * from the first tensor. With batch 2, A [2,2] and B [2,1], output row b is A's row b
         * followed by B's row b, 3 wide. An empty array fails on tensors[0], is reported and
         * returns null.
         */
        @JvmStatic
        fun concatTensors(
            tensors: Array<FloatTensor>
        ): FloatTensor? {
            if (SafeReflection.isDisabled(AppUtils::class.java)) return null
            try {
                val batch = tensors[0].using.get(0)
                val tensorCount = tensors.size

                var totalHidden = 0
                for (i in 0 until tensorCount) {
                    val hidden1 = tensors[i].using
                    totalHidden += hidden1.get(1)
                }

                val merged = FloatTensor(
                    intArrayOf(batch, totalHidden)
                )
                val dst = merged.data

                for (b in 0 until batch) {
                    // Each output row starts at b * totalHidden. Every source tensor then appends
                    // its own row b, which starts at b * length in that tensor.
                    var offset = b * totalHidden
                    for (tensor in tensors) {
                        val src = tensor.data
                        val hidden = tensor.using
                        val length = hidden.get(1)
                        System.arraycopy(
                            src,
                            b * length,
                            dst,
                            offset,
                            length
                        )
                        offset += length
                    }
                }

                return merged
            } catch (fault: Throwable) {
                SafeReflection.report(AppUtils::class.java, fault)
            }
            return null
        }

        /**
         * out[j,i] = in[i,j] for an [n, m] input, so [[1,2,3],[4,5,6]] becomes
         * [[1,4],[2,5],[3,6]]. Values past the first n * m entries are ignored.
         */
        @JvmStatic
        fun transpose2D(x: FloatTensor): FloatTensor? {
            if (SafeReflection.isDisabled(AppUtils::class.java)) return null
            try {
                val shape = x.using
                val n = shape.get(0)
                val m = shape.get(1)
                val output = FloatTensor(intArrayOf(m, n))
                val srcData = x.data
                val dstData = output.data
                for (i in 0 until n) {
                    for (j in 0 until m) {
                        val srcIndex = i * m + j
                        val dstIndex = j * n + i
                        dstData[dstIndex] = srcData[srcIndex]
                    }
                }
                return output
            } catch (fault: Throwable) {
                SafeReflection.report(AppUtils::class.java, fault)
            }
            return null
        }

        /**
         * Computes x·w plus b. The bias width is b.using[0], so b must match w's column count. If
         * matMul returns null, the !! throws, this catch reports it and null is returned.
         */
        @JvmStatic
        fun linearForward(
            x: FloatTensor,
            w: FloatTensor,
            b: FloatTensor
        ): FloatTensor? {
            if (SafeReflection.isDisabled(AppUtils::class.java)) return null
            try {
                val batchSize = x.using.get(0)
                val outFeatures = b.using.get(0)
                val result = matMul(x, w)!!
                val biasData = b.data
                val data = result.data
                for (n in 0 until batchSize) {
                    for (o in 0 until outFeatures) {
                        val index = n * outFeatures + o
                        data[index] += biasData[o]
                    }
                }
                return result
            } catch (fault: Throwable) {
                SafeReflection.report(AppUtils::class.java, fault)
            }
            return null
        }

        /**
         * Copies exactly size bytes from source's unread region into dst at dst's position. If
         * fewer than size bytes are unread, EOFException is thrown before anything changes.
         */
        @JvmStatic
        fun readBufferFully(source: ByteReadPacket, dst: ByteBuffer, size: Int) {
            val memory = source.memory
            val start = source.readPosition
            if (source.writePosition - start < size) {
                throw EOFException("Not enough bytes to read a buffer content of size $size.")
            }
            val bufferLimit = dst.limit()
            try {
                // The temporary limit bounds the copy to size bytes. ByteBuffer.limit throws when
                // position + size exceeds dst's capacity, so dst must have room.
                dst.limit(dst.position() + size)
                memory.copyTo(dst, start)
            } finally {
                // Restored in finally, so dst's original limit survives a failed copy.
                dst.limit(bufferLimit)
            }
            // The read position advances only after a successful copy, so a failure leaves source
            // unread.
            source.discardExact(size)
        }

        /** Reads all stored events in batches of 900, deleting each batch once it has been read. */
        @JvmStatic
        suspend fun popAllEvents(dao: iLIIL1IiL1i): List<IIILLlIi1IilI_2> {
            val events = ArrayList<IIILLlIi1IilI_2>()
            while (true) {
                // Each pass runs a fresh query. Deleting the previous batch is what lets the next
                // LIMIT 900 return new rows; without it the same rows would come back forever.
                val db: MetricsDb_Impl = dao.i1lLLiILI
                val query = RoomSQLiteQuery.acquire("SELECT * FROM events LIMIT 900", 0)
                db.assertNotSuspendingTransaction()
                val cursor = query(db, query, false, null)
                val batch: ArrayList<IIILLlIi1IilI_2>
                try {
                    val idIndex = getColumnIndexOrThrow(cursor, "id")
                    val nameIndex = getColumnIndexOrThrow(cursor, "name")
                    val timestampIndex = getColumnIndexOrThrow(cursor, "timestamp")
                    val eventTypeIndex = getColumnIndexOrThrow(cursor, "eventType")
                    val dataIndex = getColumnIndexOrThrow(cursor, "data")
                    val tagsIndex = getColumnIndexOrThrow(cursor, "tags")
                    batch = ArrayList(cursor.count)
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(idIndex)
                        val name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                        val timestamp = cursor.getLong(timestampIndex)
                        val eventTypeName = if (cursor.isNull(eventTypeIndex)) null else cursor.getString(eventTypeIndex)
                        // A null or unknown eventType ends the whole call with an exception after
                        // the finally block closes the cursor. Rows read in earlier batches were
                        // already deleted.
                        val eventType = IlLL11iiiIlLL_2.valueOf(eventTypeName!!)
                        val data = if (cursor.isNull(dataIndex)) null else cursor.getLong(dataIndex)
                        val tagsString = if (cursor.isNull(tagsIndex)) null else cursor.getString(tagsIndex)
                        // tags must not be null. "" gives an empty list, "a,b" gives [a, b], and
                        // "a," gives ["a", ""].
                        val tags: List<String> =
                            if (tagsString!!.length == 0) emptyList() else tagsString.split(",")
                        batch.add(IIILLlIi1IilI_2(id, name, timestamp, eventType, data, tags))
                    }
                } finally {
                    // Runs even when mapping a row throws, so the cursor and the pooled query are
                    // always released.
                    cursor.close()
                    query.release()
                }
                // The loop ends only when a read returns no rows. Before returning the accumulated
                // events, it runs iLlll1lIIL_2(dao, 0) through CoroutinesRoom.execute with
                // inTransaction = true.
                if (batch.isEmpty()) {
                    CoroutinesRoom.execute(db, true, iLlll1lIIL_2(dao, 0))
                    return events
                }
                val ids = ArrayList<Long>(batch.size)
                for (event in batch) {
                    ids.add(event.i1lLLiILI_2)
                }
                // The batch's ids are passed to iLIIIIilI1ilI in a transaction. The batch joins
                // the result only after that call returns, so results keep the order in which they
                // were read.
                CoroutinesRoom.execute(db, true, iLIIIIilI1ilI(dao, ids))
                events.addAll(batch)
            }
        }

        /** Runs [block] under [mutex], without locking again when the caller already holds it. */
        @JvmStatic
        suspend fun <T> withReentrantLock(mutex: Mutex, block: suspend () -> T): T {
            // A kotlinx Mutex is not reentrant. The context element installed below marks the
            // coroutine as holding this mutex, and nested calls inherit it and skip locking
            // instead of suspending on themselves forever.
            val key = com.moloco.sdk.internal.utils.i1iL1ILlll1lL_2(mutex)
            if (coroutineContext[key] != null) {
                return block()
            }
            return withContext(com.moloco.sdk.internal.utils.i1lLLiILI(key)) {
                mutex.withLock { block() }
            }
        }

        /**
         * Ids 0 to 4 map to the listed providers; any other id gives null.
         */
        @JvmStatic
        fun providerFromId(id: Int): AnalyticsProvider? = when (id) {
            1 -> AnalyticsProvider.Firebase
            2 -> AnalyticsProvider.Facebook
            3 -> AnalyticsProvider.AppsFlyer
            4 -> AnalyticsProvider.PIXO
            0 -> AnalyticsProvider.All
            else -> null
        }

        /**
         * Returns the drawable's own bitmap, not a copy, when its config matches the request and
         * either allowInexact is set or the size multiplier is exactly 1.0. In every other case it
         * draws into a new bitmap.
         */
        @JvmStatic
        fun Drawable.toBitmap(
            config: Bitmap.Config?,
            size: Size,
            scale: Scale,
            allowInexact: Boolean
        ): Bitmap {
            if (this is BitmapDrawable) {
                val fastBitmap = bitmap
                val fastIsExact =
                    fastBitmap.config == (if (config != null && config != Bitmap.Config.HARDWARE) config else Bitmap.Config.ARGB_8888)
                if (fastIsExact) {
                    if (allowInexact) return fastBitmap
                    val dstSize = DecodeUtils.computeDstSize(
                        fastBitmap.width,
                        fastBitmap.height,
                        size,
                        scale,
                        Size.ORIGINAL
                    )
                    if (DecodeUtils.computeSizeMultiplier(
                            fastBitmap.width,
                            fastBitmap.height,
                            dstSize.first,
                            dstSize.second,
                            scale
                        ) == 1.0
                    ) {
                        return fastBitmap
                    }
                }
            }

            val mutated = mutate()
            val intrinsicWidth = mutated.width
            // Drawables without an intrinsic size report a non-positive value, such as a
            // ColorDrawable's -1. For them, 512 is used for that side.
            val safeWidth = if (intrinsicWidth > 0) intrinsicWidth else 512
            val intrinsicHeight = mutated.height
            val safeHeight = if (intrinsicHeight > 0) intrinsicHeight else 512

            val dstSize = DecodeUtils.computeDstSize(
                safeWidth,
                safeHeight,
                size,
                scale,
                Size.ORIGINAL
            )
            val dstWidth = dstSize.first
            val dstHeight = dstSize.second
            val sampleSize = DecodeUtils.computeSizeMultiplier(
                safeWidth,
                safeHeight,
                dstWidth,
                dstHeight,
                scale
            )

            // Multiplier times intrinsic size, rounded: 100x50 with multiplier 2.0 gives a 200x100
            // bitmap.
            val scaledWidth = (safeWidth * sampleSize).roundToInt()
            val scaledHeight = (sampleSize * safeHeight).roundToInt()
            val finalConfig = if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
            val bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, finalConfig)

            val bounds = mutated.bounds
            val oldLeft = bounds.left
            val oldTop = bounds.top
            val oldRight = bounds.right
            val oldBottom = bounds.bottom
            // Bounds are set to the bitmap's size so the drawable fills it. The old bounds are put
            // back afterwards, so the caller's layout is unchanged.
            mutated.setBounds(0, 0, scaledWidth, scaledHeight)
            mutated.draw(Canvas(bitmap))
            mutated.setBounds(oldLeft, oldTop, oldRight, oldBottom)
            return bitmap
        }

        /**
         * The same image, or null, serves as both placeholder and error image. The drawable is
         * resolved against the Application taken from IIILLlIi1IilI_2, and context only seeds the
         * builder. Resource 0, a drawable that is not a BitmapDrawable, or any failure in
         * resolving it all leave both images null.
         */
        @JvmStatic
        fun createPlaceholderRequest(
            context: Context,
            drawableRes: Int
        ): ImageRequestBuilder {
            val builder = ImageRequestBuilder(context)

            var drawable2: Bitmap? = null
            if (drawableRes != 0) {
                try {
                    val appContext: Application = com.google.android.play.core.appupdate.IIILLlIi1IilI_2.i1iL1ILlll1lL
                    val drawable = AppCompatResources.getDrawable(appContext, drawableRes)
                    if (drawable is BitmapDrawable) {
                        drawable2 = drawable.bitmap
                    }
                } catch (fault: Throwable) {
                    drawable2 = null
                }
            }

            val placeholder = if (drawable2 != null) drawable2.asImage() else null
            builder.placeholder(placeholder)
            builder.error(placeholder)

            // Sets a 200 ms crossfade and RGB_565 bitmaps with RGB_565 allowed, and enables the
            // disk and memory caches.
            val crossfade = CrossfadeFactory(200)

            val defaults = builder.extras
            defaults.set(ImageKeys.transitionFactory, crossfade)
            defaults.set(ImageKeys.allowRgb565, true)
            defaults.set(ImageKeys.bitmapConfig, Bitmap.Config.RGB_565)

            builder.diskCachePolicy(CachePolicy.ENABLED)
            builder.memoryCachePolicy(CachePolicy.ENABLED)

            return builder
        }

        /**
         * Same request setup as createPlaceholderRequest, using R.drawable.place_holder_item.
         */
        @JvmStatic
        fun createDefaultPlaceholder(context: Context): ImageRequestBuilder =
            createPlaceholderRequest(context, R.drawable.place_holder_item)

        /**
         * Returns null only when the key is absent. A present key goes to getString, whose
         * JSONException is declared to callers.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun optStringOrNull(name: String, json: JSONObject): String? =
            if (json.has(name)) json.getString(name) else null

        @JvmStatic
        suspend fun awaitStarted(lifecycle: Lifecycle) {
            // STARTED or RESUMED returns at once without registering an observer.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return

            // Held outside the suspend block so that finally can remove the observer after a
            // resume and also after cancellation.
            var observer: LifecycleObserver? = null

            try {
                suspendCancellableCoroutine<Unit> { cont ->
                    val resumeObserver = LifecycleResumeObserver(cont, 1)
                    observer = resumeObserver
                    lifecycle.addObserver(resumeObserver)
                }
            } finally {
                observer?.let { lifecycle.removeObserver(it) }
            }
        }

        /**
         * Passes styles looked up by name to chain, in array order; names missing from the map
         * pass null. With no target, a single name returns the mapped style itself, and several
         * names return a new CueStyle chained with each one. With a target, every mapped style is
         * chained into it and target is returned. A null target with null or empty names returns
         * null.
         */
        @JvmStatic
        fun mergeMappedItems(
            target: CueStyle?,
            sortedNames: Array<String>?,
            nameToItem: Map<*, *>
        ): CueStyle? {
            if (target == null) {
                if (sortedNames == null) return null
                if (sortedNames.size == 1) {
                    return nameToItem[sortedNames[0]] as CueStyle?
                }
                if (sortedNames.size > 1) {
                    val deduped = CueStyle()
                    for (name in sortedNames) {
                        val nextItem = nameToItem[name] as CueStyle?
                        deduped.chain(nextItem)
                    }
                    return deduped
                }
            } else {
                if (sortedNames != null && sortedNames.size == 1) {
                    target.chain(nameToItem[sortedNames[0]] as CueStyle?)
                    return target
                }
                if (sortedNames != null && sortedNames.size > 1) {
                    for (name in sortedNames) {
                        val nextItem = nameToItem[name] as CueStyle?
                        target.chain(nextItem)
                    }
                }
            }
            return target
        }

        /**
         * Runs animateToValue with its timeout on: rewardType gets each frame's value and
         * dispatchLambda runs once when the animation ends (Continuation2: the piece's settle).
         */
        @JvmStatic
        suspend fun animateWithDispatch(
            startValue: Float = 0f,
            endValue: Float,
            duration: Int,
            dispatchLambda: Function0<Any?>,
            rewardType: Function1<Any?, Any?>
        ) {
            // hasTimeout is always true here. dispatchLambda's result is discarded, and each
            // frame's Float is handed to rewardType.
            animateToValue(startValue, endValue, duration, true, { dispatchLambda.invoke() }) {
                rewardType.invoke(it)
            }
        }

        /**
         * Tweens from startValue to endValue over durationMs, calling onValueChange every frame.
         * onTimeout runs at most once: either on the frame whose value equals endValue, or from
         * the posted fallback. The frame path calls onTimeout even when hasTimeout is false.
         */
        @JvmStatic
        suspend fun animateToValue(
            startValue: Float = 0f,
            endValue: Float,
            durationMs: Int,
            hasTimeout: Boolean = true,
            onTimeout: Function0<Unit>? = null,
            onValueChange: Function1<Float, Unit> = {}
        ) {
            // Shared by the frame callback and the posted Runnable, so whichever runs first wins
            // and the other does nothing.
            var isCompleted = false
            val state = AnimationState(initialValue = startValue)
            // Stays null unless hasTimeout is set and onTimeout is given, and then no fallback is
            // posted.
            var timeout: Runnable? = null

            if (hasTimeout && onTimeout != null) {
                timeout = Runnable {
                    if (!isCompleted) {
                        isCompleted = true
                        onTimeout.invoke()
                    }
                }
            }

            val task = timeout
            // The fallback fires at durationMs + 50: a 300 ms tween falls back at 350 ms.
            if (task != null) {
                // Fallback in case the animation never reports its final frame
                ThreadLocalDateFormats.mainHandler.postDelayed(task, durationMs.toLong() + 50)
            }

            // Suspends until the animation ends. If the coroutine is cancelled first, the posted
            // fallback stays queued and still calls onTimeout.
            state.animateTo(endValue, tween(durationMs)) {
                onValueChange(value)
                if (value == endValue && !isCompleted) {
                    isCompleted = true
                    // Cancels the pending fallback once the last frame has already called
                    // onTimeout.
                    timeout?.let { ThreadLocalDateFormats.mainHandler.removeCallbacks(it) }
                    onTimeout?.invoke()
                }
            }
        }
    }
}
