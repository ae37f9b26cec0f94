/*
 * Implements one suspend function object whose integer mode picks which body runs on four captured
 * slots and, in some modes, on the invocation input. Each constructor fills the slots in a fixed
 * order, and the matching body casts them back. A mismatch therefore fails with a
 * ClassCastException only when invoked, not when built. The bodies cover state-update collection,
 * mutex-guarded calls, touch reporting, ad display and teardown, an HTTPS JSON fetch, adapting
 * channel results to a flow, shared-flow start strategies, and copying an input stream into a
 * writer channel. Mode 13 builds a fresh mode 12 instance to handle the sharing commands it
 * collects.
 */
package tasks

import android.content.Context
import android.view.MotionEvent
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import bus.CountPredicate
import bus.StateBus
import callbacks.EventCallback
import kotlinx.coroutines.channels.ChannelResult.Closed as ChannelClosed
import kotlinx.coroutines.channels.ChannelResult.Failed as ChannelFailure
import kotlinx.coroutines.channels.ChannelResult
import collectors.StateFlowCollector
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.publisher.Ii1L1li1IILi1_2
import com.moloco.sdk.internal.publisher.iIiLlilIi_2
import com.moloco.sdk.internal.publisher.iiIliILiIL_2
import com.moloco.sdk.publisher.MediationInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.iiill11iILl_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.internal.MainDispatcherLoader
import errors.UnmatchedBranchException
import flow.ClickContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.NO_VALUE
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted.Companion as SharingModes
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import flowinternal.NullSurrogate
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.Buffer
import java.nio.ByteBuffer
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Ref
import models.EventSource
import observers.LifecycleTask
import org.json.JSONObject
import app.pool.ObjectPool
import remote.JsonFetcher
import screens.ScreenController
import staticad.StaticAdOptions
import kotlinx.coroutines.sync.Mutex
import vastinput.VastInput
import vastloader.VastAdFactory
import viewmodels.StateModel

// Suspend block shared by several call sites; [mode] selects which body runs on the captured values.
class SuspendTask private constructor(
    private val mode: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Mode 4: the mutex goes in the third slot and the block in the fourth, so the block runs
     * while holding the lock.
     */
    constructor(mutex: Mutex, block: suspend () -> Any?) : this(4, null, null, mutex, block)

    /**
     * Mode 5 leaves the first slot null. The renderer goes in the second slot, the options in the
     * third and the listener in the fourth. Invocation must pass a CoroutineScope as input.
     */
    constructor(
        renderer: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.i1iL1ILlll1lL_2,
        options: StaticAdOptions,
        listener: iIiLlilIi_2,
    ) : this(5, null, renderer, options, listener)

    /**
     * Mode 12 handles one sharing command. The fourth slot holds the initial value, which may be
     * NO_VALUE. Mode 13 creates one of these for each distinct command.
     */
    constructor(
        upstream: Flow<Any?>,
        shared: MutableSharedFlow<Any?>,
        initialValue: Any?,
    ) : this(12, null, upstream, shared, initialValue)

    /**
     * Mode 13 keeps the sharing strategy in the first slot, so invoke can compare it by identity
     * against Eagerly and Lazily.
     */
    constructor(
        started: SharingStarted,
        upstream: Flow<Any?>,
        shared: MutableSharedFlow<Any?>,
        initialValue: Any?,
    ) : this(13, started, upstream, shared, initialValue)

    /**
     * The slots are reordered to states, states, model, scope. Mode 9 reads them in that order and
     * then passes the two states and the scope to StateFlowCollector.
     */
    constructor(
        model: StateModel,
        state: MutableState<*>,
        state1: MutableState<*>,
        scope: CoroutineScope,
    ) : this(9, state, state1, model, scope)

    /**
     * The state moves to the first slot, while mode 14 passes it as StateFlowCollector's third
     * argument after the controller and callback.
     */
    constructor(
        source: EventSource,
        controller: ScreenController,
        callback: EventCallback,
        state: MutableState<*>,
    ) : this(14, state, source, controller, callback)

    /**
     * Leaves the first and second slots null. It suits modes that read only the third and fourth
     * slots, such as 1, 15 and the default branch.
     */
    constructor(third: Any?, fourth: Any?, mode: Int) : this(mode, null, null, third, fourth)

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, mode: Int) :
        this(mode, first, second, third, fourth)

    /**
     * Only modes 5, 11, 12, 15 and the default branch read input. Mode 4 returns the block's
     * result and mode 6 returns what coroutineScope yields. Every other branch that returns ends
     * with Unit.
     */
    override suspend fun invoke(input: Any?): Any? {
        return when (mode) {
            // Mode 0 hands every StateBus.updates value to a ValueCollector built from the four
            // states. It returns only if that flow completes.
            0 -> StateBus.updates.collect(
                ValueCollector(
                    first as MutableState<*>,
                    second as MutableState<*>,
                    third as MutableState<*>,
                    fourth as MutableState<*>,
                    0
                )
            )
            1 -> {
                val tracker = third as com.moloco.sdk.internal.ilrd.IIILLlIi1IilI_2
                // The tracker's own mutex serialises this call with other code that locks the same
                // field.
                val mutex = tracker.IiIIL11IIlL1l
                mutex.lock()
                // The finally releases the lock even when the call throws; otherwise later lockers
                // would suspend forever.
                try {
                    com.moloco.sdk.internal.ilrd.IIILLlIi1IilI_2.i1iL1ILlll1lL(tracker)
                } finally {
                    mutex.unlock(null)
                }
                // The lifecycle work runs after the unlock, on the main dispatcher, so the lock is
                // never held across the dispatcher switch.
                withContext(MainDispatcherLoader.dispatcher, LifecycleTask(fourth as Lifecycle, tracker, null, 3))
                Unit
            }
            2 -> {
                // A null event makes mode 2 a no-op that still returns Unit.
                val event = first as MotionEvent?
                if (event != null) {
                    val view = second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.Il1iIlL1L_2
                    val ad = third as iiIliILiIL_2
                    val clickContext = fourth as ClickContext
                    val clickTracker = ad.il1I1IlL11
                    val urls = ad.MelneTro1l1ll
                    val s = urls.Iililli1lI as String?
                    val s1 = urls.IiiiiI1li as String?
                    val il = ad.I1ilLlllLLLL
                    val value = com.moloco.sdk.internal.il1I1IlL11_2.i1lLLiILI.value as com.moloco.sdk.internal.Il1LL1lLLIl_2
                    // Only a touch-down is reported, with the view's screen position and the touch point.
                    if (event.action == 0) {
                        // getLocationOnScreen fills the array as [x, y], so first() is x and
                        // last() is y.
                        val location = IntArray(2)
                        view.getLocationOnScreen(location)
                        // The touch point is shifted from view-local to screen coordinates and
                        // truncated. For example, a view at (100, 400) touched at (20.5, 30.9)
                        // gives (120, 430). Height is passed before width.
                        val position = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.model.i1lLLiILI(
                            location.first(),
                            location.last(),
                            view.height,
                            view.width,
                            (event.x + location.first()).toInt(),
                            (event.y + location.last()).toInt()
                        )
                        // The two URLs are reported independently, so a null one is skipped while
                        // the other still fires.
                        if (s != null) {
                            value.i1lLLiILI(s, System.currentTimeMillis(), null)
                        }
                        if (s1 != null) {
                            clickTracker.i1lLLiILI(s1, position, il, clickContext)
                        }
                    }
                }
                Unit
            }
            3 -> {
                // Mode 3 logs and then triggers the fetch with a trailing true flag, ignoring its
                // result.
                MolocoLogger.info("InitService", "Async fetching init response")
                (first as com.moloco.sdk.internal.services.init.IlLL1ILilL).i1lLLiILI(
                    second as String,
                    third as MediationInfo,
                    fourth as com.moloco.sdk.acm.recorder.i1iL1ILlll1lL_2,
                    true
                )
                Unit
            }
            4 -> {
                // Unlike most modes, mode 4 returns the block's own value, and the finally unlocks
                // even on failure or cancellation.
                val mutex = third as Mutex
                mutex.lock()
                try {
                    (fourth as suspend () -> Any?)()
                } finally {
                    mutex.unlock(null)
                }
            }
            5 -> {
                val listener = fourth as iIiLlilIi_2
                val renderer = second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.i1iL1ILlll1lL_2
                val showing = renderer.I1IIilIii1l
                val scope = input as CoroutineScope
                // Two helper jobs, selectors 0 and 1, start in the caller's scope before the
                // display call. They run concurrently with it.
                val jobs = listOf(
                    scope.launch(block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.i1lLLiILI(renderer, listener, null, 0)),
                    scope.launch(block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.i1lLLiILI(renderer, listener, null, 1))
                )
                try {
                    // The showing flag stays true only until the display call returns or throws,
                    // because the finally resets it.
                    showing.value = true
                    // The close callback handed over is bound to the renderer's onClose method.
                    StaticAdActivity.Iililli1lI.i1lLLiILI(
                        renderer.IiiiiI1li,
                        renderer.iIlIi1LIli,
                        com.moloco.sdk.internal.publisher.nativead.i1iL1ILlll1lL_2(
                            0,
                            renderer,
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.i1iL1ILlll1lL_2::class.java,
                            "onClose",
                            "onClose()V",
                            0,
                            1
                        ),
                        third as StaticAdOptions,
                        renderer.Iililli1lI
                    )
                } finally {
                    // Cancelling both jobs here keeps them from outliving the display on every
                    // exit path.
                    for (job in jobs) {
                        job.cancel(null)
                    }
                    showing.value = false
                }
                Unit
            }
            6 -> {
                try {
                    // The static fields are set before the scoped work starts, so the activity can
                    // read them.
                    VastActivity.I1iIIilLII1ii = first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.i1lLLiILI
                    val options = second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ILIi1L11I1l
                    VastActivity.I1IIilIii1l = options.iLlll1lIIL
                    coroutineScope(
                        com.moloco.sdk.internal.services.init.ILill1111LIIi(third as VastInput, fourth as Context, options, null)
                    )
                } finally {
                    (VastActivity.iIlIi1LIli.get() as VastActivity?)?.finish()
                    VastActivity.II1LlI1i = null
                    VastActivity.I1iIIilLII1ii = null
                    VastActivity.I1IIilIii1l = null
                    com.moloco.sdk.internal.publisher.nativead.parser.i1lLLiILI.iIlIi1LIli()
                }
            }
            7 -> {
                // Mode 7 runs selector 3 of ILill1111LIIi inside the context held by
                // iiill11iILl_2.i1lLLiILI, passing all four slots.
                withContext(
                    iiill11iILl_2.i1lLLiILI,
                    com.moloco.sdk.internal.services.init.ILill1111LIIi(
                        first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.iLIIL1IiL1i,
                        second as String,
                        third as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.Iililli1lI_2,
                        fourth as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.Iililli1lI_2,
                        null,
                        3
                    )
                )
                Unit
            }
            8 -> {
                val loader = first as com.google.android.material.datepicker.IlLL11iiiIlLL_2
                // ad stays null when the loader has no model, so the state flow then receives
                // null.
                var ad: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ILIi1L11I1l? = null
                try {
                    val model = loader.IiiiiI1li as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.IiIIL11IIlL1l_2?
                    if (model != null) {
                        ad = VastAdFactory.create(
                            model,
                            second as Context,
                            loader.IiLlLiL as com.moloco.sdk.internal.services.events.IIILLlIi1IilI_2,
                            loader.ILIlLiLl1I as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.iILlIl1IilI1i_2,
                            (third as Int?) ?: 0,
                            (fourth as Int?) ?: 0,
                            com.moloco.sdk.service_locator.iLlll1lIIL_2(24),
                            com.moloco.sdk.internal.publisher.iilLiILi_2(17),
                            false
                        ) as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ILIi1L11I1l
                    }
                    (loader.I1IIilIii1l as MutableStateFlow<Any?>).value = ad
                } catch (e: Exception) {
                    ad?.destroy()
                    loader.destroy()
                }
                Unit
            }
            // Mode 9 forwards each model event to a StateFlowCollector built with mode 2.
            9 -> (third as StateModel).events.collect(
                StateFlowCollector(first as MutableState<*>, second as MutableState<*>, fourth as CoroutineScope, 2)
            )
            10 -> {
                val onError = fourth as Ii1L1li1IILi1_2
                try {
                    // The cast requires an HTTPS URL. A plain HTTP one throws here, and the catch
                    // reports it through onError.
                    val connection = JsonFetcher.getUrl(first as JsonFetcher).openConnection() as HttpsURLConnection
                    connection.requestMethod = "GET"
                    connection.setRequestProperty("Accept", "application/json")
                    // Custom headers are applied after Accept, so a map entry named Accept
                    // replaces it. Non-string keys or values throw and are reported as errors.
                    for (entry in (second as Map<*, *>).entries) {
                        connection.setRequestProperty(entry.key as String, entry.value as String)
                    }
                    val responseCode = connection.responseCode
                    // Only status 200 is accepted, so other 2xx codes such as 204 still go to
                    // onError with the code in the message.
                    if (responseCode == 200) {
                        val inputStream = connection.inputStream
                        val reader = BufferedReader(InputStreamReader(inputStream))
                        val builder = StringBuilder()
                        try {
                            // Lines are joined without separators. JSON parsing tolerates this,
                            // since raw line breaks can appear only as whitespace between tokens.
                            while (true) {
                                val line = reader.readLine() ?: break
                                builder.append(line)
                            }
                        } finally {
                            reader.close()
                            inputStream.close()
                        }
                        // A parse failure or an exception from the success callback lands in the
                        // catch below and is reported through onError.
                        val json = JSONObject(builder.toString())
                        (third as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.ilLLiIilIIl).invoke(json)
                    } else {
                        onError.invoke("Bad response code: $responseCode")
                    }
                } catch (e: Exception) {
                    // Falls back to toString when the exception has no message.
                    onError.invoke(e.message ?: e.toString())
                }
                Unit
            }
            11 -> {
                // Keeps the latest received value and emits it once the channel is closed.
                val result = (input as ChannelResult).holder
                val lastValue = third as Ref.ObjectRef<Any?>
                // In kotlinx, Closed is a subclass of Failed, so this check is true both for a
                // closed channel and for any other failed result.
                val failed = result is ChannelFailure
                if (!failed) {
                    // On success, holder is the raw element, so the latest value overwrites the
                    // previous one.
                    lastValue.element = result
                }
                val downstream = fourth as FlowCollector<Any?>
                if (failed) {
                    // A closed channel with a cause rethrows it. A failure without a cause falls
                    // through and emits the remembered value.
                    val closed = result as? ChannelClosed
                    val cause = closed?.cause
                    if (cause != null) {
                        throw cause
                    }
                    val last = lastValue.element
                    if (last != null) {
                        // NullSurrogate.NULL stands for a real null element and is turned back
                        // into null before emitting.
                        downstream.emit(if (last !== NullSurrogate.NULL) last else null)
                    }
                    // DONE marks the last value as already delivered.
                    lastValue.element = NullSurrogate.DONE
                }
                Unit
            }
            12 -> {
                val shared = third as MutableSharedFlow<Any?>
                // The SharingCommand ordinals are START, STOP and STOP_AND_RESET_REPLAY_CACHE.
                // START collects upstream into the shared flow until collectLatest cancels it on
                // the next command. STOP therefore needs no body.
                when ((input as SharingCommand).ordinal) {
                    0 -> (second as Flow<Any?>).collect(shared)
                    1 -> {}
                    // On reset, a NO_VALUE initial empties the replay cache. Otherwise tryEmit
                    // puts the initial value back as the replayed value.
                    2 -> if (fourth === NO_VALUE) {
                        shared.resetReplayCache()
                    } else {
                        shared.tryEmit(fourth)
                    }
                    else -> throw UnmatchedBranchException(0)
                }
                Unit
            }
            13 -> {
                val upstream = second as Flow<Any?>
                val shared = third as MutableSharedFlow<Any?>
                val started = first as SharingStarted
                // Eagerly collects at once and never stops.
                if (started === SharingModes.Eagerly) {
                    upstream.collect(shared)
                    return Unit
                }
                if (started !== SharingModes.Lazily) {
                    // distinctUntilChanged keeps a repeated START from restarting the collection.
                    // collectLatest cancels the running handler whenever a new command arrives.
                    started.command(shared.subscriptionCount)
                        .distinctUntilChanged()
                        .collectLatest(SuspendTask(upstream, shared, fourth))
                    return Unit
                }
                // Lazy start: wait for the first subscriber before collecting upstream.
                shared.subscriptionCount.first(CountPredicate(2, 5, null))
                upstream.collect(shared)
                Unit
            }
            // Mode 14 forwards each source event to a StateFlowCollector built with mode 7.
            14 -> (second as EventSource).events.collect(
                StateFlowCollector(third as ScreenController, fourth as EventCallback, first as MutableState<*>, 7)
            )
            15 -> {
                val stream = fourth as BufferedInputStream
                val pool = third as ObjectPool<ByteBuffer>
                val scope = input as io.ktor.utils.io.WriterScope
                // The borrowed buffer must be heap-backed, because array() below fails on direct
                // or read-only buffers.
                val buffer = pool.borrow()
                try {
                    while (true) {
                        (buffer as Buffer).clear()
                        // Reads into the backing array at arrayOffset plus position. With capacity
                        // 4096, each read asks for up to 4096 bytes.
                        val read = stream.read(buffer.array(), buffer.arrayOffset() + buffer.position(), buffer.remaining())
                        // A result of -1 ends the copy. A zero-byte read loops again without
                        // writing.
                        if (read < 0) {
                            break
                        }
                        if (read != 0) {
                            (buffer as Buffer).position(buffer.position() + read)
                            (buffer as Buffer).flip()
                            val channel = scope.channel
                            channel.writeAsMuchAsPossible(buffer)
                            // Any bytes left after the non-suspending write are written with
                            // suspension, so the buffer is drained before the next clear
                            // overwrites it.
                            if (buffer.hasRemaining()) {
                                channel.writeFullySuspend(buffer)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // A read or write failure closes the channel with that cause, so the reader
                    // sees the error. Normal end of stream does not close it here.
                    scope.channel.close(e)
                } finally {
                    // The buffer returns to the pool and the stream is closed on every exit,
                    // including cancellation.
                    pool.recycle(buffer)
                    stream.close()
                }
                Unit
            }
            else -> {
                val stream = fourth as InputStream
                val pool = third as ObjectPool<ByteArray>
                val scope = input as io.ktor.utils.io.WriterScope
                val bytes = pool.borrow()
                try {
                    while (true) {
                        // The default branch repeats mode 15 with a pooled byte array and no
                        // Buffer bookkeeping.
                        val read = stream.read(bytes, 0, bytes.size)
                        if (read < 0) {
                            break
                        }
                        if (read != 0) {
                            // Only the bytes actually read are written, so stale bytes from
                            // earlier reads never reach the channel.
                            scope.channel.writeFully(bytes, 0, read)
                        }
                    }
                } catch (e: Throwable) {
                    scope.channel.close(e)
                } finally {
                    // The array goes back to the pool and the stream is closed on every exit path.
                    pool.recycle(bytes)
                    stream.close()
                }
                Unit
            }
        }
    }
}
