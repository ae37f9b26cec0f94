/*
 * Wraps many separate suspend tasks in one function object, picking the task by the integer kind
 * given at construction. Each constructor stores up to three captured values, and invoke casts
 * them, together with its input argument, to the types the chosen branch expects. A mismatched
 * cast throws ClassCastException. The tasks include loading an image into a painter, copying an
 * HTTP body, firing a request timeout, sending to a channel, polling view visibility, detecting
 * taps, reporting ad show and hide, and collecting view-model event flows. Branches 13 and 22
 * build nested instances of kind 14 and kind 21, and any kind outside 0 to 28 falls to the
 * DailyViewModel collector.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(io.ktor.util.InternalAPI::class)

package app.ads.render

import android.graphics.Rect
import android.view.View
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope
import app.home.StateCollector
import coil3.REQUEST_TYPE_EXECUTE
import coil3.RealImageLoader
import coil3.compose.AsyncImagePainter
import coil3.compose.asPainter
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.ImageResult
import coil3.request.SuccessResult
import app.util.ops.AppUtils
import blocks.CapturedBlock
import puzzle.drag.AnimationSource as BoardArea
import puzzle.drag.DragLayerManager
import puzzle.drag.OffsetStateUpdater
import puzzle.drag.PieceDropCallback
import callbacks.PairCallback
import callbacks.TouchBlock
import app.marker.StateViewModel as CatalogViewModel
import app.billing.state.WebViewEventCollector
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.IiILLi11i_2
import com.renleria.puzzle.game.core.PieceItem
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.i1i1I11iii1_2
import com.moloco.sdk.internal.publisher.IiIiiiIlLIiLl_2
import com.moloco.sdk.internal.publisher.iIiLlilIi_2
import com.moloco.sdk.internal.publisher.iLiLlLLIl1_2
import com.moloco.sdk.publisher.createAdInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.Il1LL1lLLIl_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.iL1IlIiI_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import app.daily.DailyViewModel
import app.puzzle.overlay.OverlayerItem
import io.ktor.client.engine.ENGINE_CAPABILITIES_KEY
import app.home.StateCollector as GalleryEventCollector
import app.marker.StateViewModel as GalleryViewModel
import androidx.compose.foundation.gestures.detectTapGestures
import app.jigsaw.actions.JigsawViewModel
import app.loadmore.LoadMoreController as ScreenHost
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.complete
import app.marker.StateViewModel as IntroViewModel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.copyTo
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import coil3.RealImageLoader as LaunchOwner
import org.json.JSONObject
import app.hints.HintViewModel
import app.banner.action.CategoryScrollCollector
import presenting.PresentBlock
import kotlinx.coroutines.flow.internal.ChannelFlow
import rendering.AdPreparer
import coil3.request.ImageRequest as ResultSource
import app.loading.ResultStateHolder as Router
import stages.Stage
import tasks.RestartBlock
import tasks.StageController
import tasks.StoreBlock
import taps.TapCallback
import app.deeplink.DeepLinkHandler
import com.renleria.puzzle.bean.CategoryBean
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.LOGGER
import app.callbacks.FloatStateLambda
import app.compose.lambdas.FloatStateSetter
import io.ktor.http.appendTo

/**
 * Runs one of several suspend blocks, chosen by [kind], over the captured values.
 */
@OptIn(InternalCoroutinesApi::class)
class SuspendStateMachine(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : suspend (Any?) -> Any? {

    /**
     * Leaves first null, so use it only for kinds whose branch never reads first, such as 1, 3, 5,
     * 7, 11 and 15 to 20.
     */
    constructor(second: Any?, third: Any?, kind: Int) : this(null, second, third, kind)

    /**
     * Leaves first and second null. Branch 13 uses this form to build kind 14, which reads only
     * third.
     */
    constructor(third: Any?, kind: Int) : this(null, null, third, kind)

    /**
     * The input argument means something different per kind: a CoroutineScope, WriterScope,
     * FlowCollector, PointerInputScope, nullable Boolean, or nothing. Branches 1 and 7 return the
     * awaited image result, 5 returns a ChannelResult, 16 returns an ad or null, and the
     * collecting branches return whatever collect returns. Most others return Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(input: Any?): Any? {
        // The kind must agree with the values passed to the constructor, because every branch
        // casts without checking.
        when (kind) {
            // Branch 0: when the painter has a preview handler, the handler builds the state.
            // Otherwise the request is executed and the result is mapped to a state. Either way
            // the state is pushed back into the painter.
            0 -> {
                val imagePainter = second as AsyncImagePainter
                val painterInput = third as AsyncImagePainter.Input
                val previewHandler = imagePainter.previewHandler
                val state: AsyncImagePainter.State
                if (previewHandler != null) {
                    val request = imagePainter.updateRequest(painterInput.request, true)
                    state = previewHandler.handle(painterInput.imageLoader, request) as AsyncImagePainter.State
                } else {
                    val request = imagePainter.updateRequest(painterInput.request, false)
                    // Execution suspends until the loader produces a result. Only SuccessResult
                    // and ErrorResult are mapped, and any other ImageResult subtype throws.
                    val result = (painterInput.imageLoader as RealImageLoader).execute(request) as ImageResult
                    state = when (result) {
                        is SuccessResult -> AsyncImagePainter.State.Success(
                            result.image.asPainter(
                                result.request.context,
                                imagePainter.filterQuality,
                            ),
                            result,
                        )
                        is ErrorResult -> {
                            // An error result may carry a fallback image. When it does, the Error
                            // state gets a painter built with the same filter quality, and
                            // otherwise its painter is null.
                            val image = result.image
                            AsyncImagePainter.State.Error(
                                if (image != null) {
                                    image.asPainter(
                                        result.request.context,
                                        imagePainter.filterQuality,
                                    )
                                } else {
                                    null
                                },
                                result,
                            )
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // Runs after both the preview path and the execute path, so the painter always
                // receives the state computed here.
                imagePainter.updateState(state)
                return Unit
            }
            // Branch 1: runs execute on Dispatchers.Main.immediate inside the input scope and
            // waits for it. If the caller is already on the main thread, the block starts without
            // a re-dispatch. A failure thrown inside is rethrown by await.
            1 -> {
                val imageLoader = second as RealImageLoader
                val request = third as ImageRequest
                val deferred = (input as CoroutineScope).async(
                    Dispatchers.Main.immediate,
                    block = { imageLoader.execute(request, REQUEST_TYPE_EXECUTE) },
                )
                return deferred.await()
            }
            // Suspends for as long as the view model's event flow is collected. Each event goes to
            // the variant 0 collector, which holds the mutable state and the jigsaw view model.
            2 -> return (first as IntroViewModel).events.collect(
                WebViewEventCollector(0, second as MutableState<*>, third as JigsawViewModel),
            )
            // Branch 3: streams the whole body from the second channel into the writer's channel.
            // Long.MAX_VALUE removes any byte limit, so copying stops only when the source ends or
            // fails.
            3 -> {
                val callContext = third as HttpResponse
                val writer = input as WriterScope
                try {
                    (second as ByteReadChannel).copyTo(writer.channel, Long.MAX_VALUE)
                } catch (e: CancellationException) {
                    // On cancellation, the response scope is cancelled with the same exception and
                    // the exception is rethrown, so the writer sees the cancellation too.
                    callContext.cancel(e)
                    throw e
                } catch (e: Throwable) {
                    // Any other failure cancels the response with a "Receive failed"
                    // CancellationException that keeps the original as its cause, and the original
                    // error is still rethrown.
                    callContext.cancel(CancellationException("Receive failed", e))
                    throw e
                } finally {
                    // Runs after success, cancellation or failure alike, so the response is marked
                    // complete on every path.
                    callContext.complete()
                }
                return Unit
            }
            // Branch 4: acts as a timeout watchdog. It sleeps for first milliseconds, for example
            // 5000L means five seconds, and only if it is not cancelled during that sleep does it
            // cancel the request's Job.
            4 -> {
                val request = second as HttpRequestBuilder
                delay(first as Long)
                val urlBuilder = request.url
                urlBuilder.applyOrigin()
                // The 256 is only an initial buffer size, and longer URLs make the builder grow.
                val builder = StringBuilder(256)
                urlBuilder.appendTo(builder)
                val url = builder.toString()
                val key = HttpTimeout
                // The timeout is read from the engine capabilities map under the HttpTimeout key.
                // If the attribute or the config is missing, the timeout passed to the exception
                // is null.
                val capabilities = request.attributes.getOrNull(ENGINE_CAPABILITIES_KEY) as Map<*, *>?
                val config = capabilities?.get(key) as HttpTimeout.HttpTimeoutCapabilityConfiguration?
                val timeout = config?.requestTimeoutMillis
                val cause: Throwable = HttpRequestTimeoutException(
                    url,
                    timeout,
                )
                LOGGER.trace("Request timeout: " + request.url)
                // The exception's message already contains the URL and the timeout. That message
                // becomes the message of the CancellationException, and the timeout exception is
                // kept as its cause.
                val message = cause.message!!
                (third as Job).cancel(CancellationException(message, cause))
                return Unit
            }
            // Branch 5: performs a suspending send. runCatching turns any thrown error into
            // ChannelResult.closed carrying that cause, and a completed send becomes
            // success(Unit).
            5 -> {
                val outcome = runCatching { (second as SendChannel<Any?>).send(third) }
                return if (outcome.isSuccess) {
                    ChannelResult.success(Unit)
                } else {
                    ChannelResult.closed<Unit>(outcome.exceptionOrNull())
                }
            }
            // Branch 6: waits half a second, sets the first flag to true, and animates the
            // progress state from 1 down to 0 with a duration argument of 1200. moveTo(Stage.NEXT)
            // is called only after animateToValue returns.
            6 -> {
                delay(500L)
                (first as MutableState<Boolean>).value = true
                val progress = third as MutableFloatState
                AppUtils.animateToValue(
                    1.0f,
                    0.0f,
                    1200,
                    onTimeout = FloatStateSetter(progress, 2) as () -> Unit,
                    onValueChange = FloatStateLambda(progress, 9),
                )
                (second as StageController).moveTo(Stage.NEXT)
                return Unit
            }
            // Branch 7: same main-thread async-and-await pattern as branch 1. Here the work is a
            // CapturedBlock, variant 5, built from the image request and the loader.
            7 -> {
                val owner = second as LaunchOwner
                val deferred = (input as CoroutineScope).async(
                    Dispatchers.Main.immediate,
                    block = CapturedBlock(third as ResultSource, owner, null, 5) as suspend CoroutineScope.() -> Any?,
                )
                return deferred.await()
            }
            // Branch 8: animates a dragged piece from its current scale and translation to its
            // slot on the board, as progress runs from 0 to 1 with a duration argument of 700.
            // PieceDropCallback is passed as the completion callback.
            8 -> {
                val dragState = third as OverlayerItem
                val piece = second as PieceItem
                val board = first as DragLayerManager
                val content = board.boundsOf(BoardArea.Content)
                val scale = board.scale
                val targetScale = Offset(scale, scale)
                // Piece coordinates are scaled and then offset by the content's top-left corner.
                // For example, a top-left of (100,200), sLeft 30, sTop 40 and scale 2 give a
                // target of (160,280).
                val target = content.topLeft + Offset(piece.sLeft.toFloat(), piece.sTop.toFloat()) * board.scale
                val startScale = dragState.scale.value
                val startPosition = dragState.translate.value
                // Start values and deltas are handed to the updater as packed longs. For example,
                // a start scale of (1,1) with a board scale of 2 gives a delta of (2,2) minus
                // (1,1), which is (1,1).
                val scaleDelta = targetScale - startScale
                val positionDelta = target - startPosition
                AppUtils.animateToValue(
                    0.0f,
                    1.0f,
                    700,
                    true,
                    PieceDropCallback(board, dragState, piece, 1) as () -> Unit,
                    OffsetStateUpdater(dragState, startScale.packedValue, scaleDelta.packedValue, startPosition.packedValue, positionDelta.packedValue, 1) as (Float) -> Unit,
                )
                return Unit
            }
            // Branch 9: runs entirely under the repository's lock, so concurrent callers wait,
            // including while the session is written on Dispatchers.IO.
            9 -> {
                val repository = third as com.moloco.sdk.internal.ilrd.IIILLlIi1IilI_2
                repository.IiIIL11IIlL1l.withLock {
                    MolocoLogger.info(
                        "IlrdEventsRepository",
                        "onPause called, storing session and sending events",
                    )
                    val session = repository.MelneTro1l1ll
                    // With no session, nothing is stored, but the repository method at the end of
                    // the lock block is still called.
                    if (session != null) {
                        val snapshot = com.moloco.sdk.internal.ilrd.iLlll1lIIL_2(
                            session.iLIIL1IiL1i(),
                            session.iLlll1lIIL(),
                            session.i1iL1ILlll1lL,
                            session.iILLIILii(),
                        )
                        // The four session fields are copied into a serializable snapshot, encoded
                        // to JSON, and written under the "ilrd_session_store" key by StoreBlock,
                        // variant 6.
                        val json = Json.encodeToString(
                            com.moloco.sdk.internal.ilrd.iLlll1lIIL_2.serializer(),
                            snapshot,
                        )
                        val store = repository.il1I1IlL11
                        withContext(
                            Dispatchers.IO,
                            StoreBlock(json, store, "ilrd_session_store", null, 6) as suspend CoroutineScope.() -> Any?,
                        )
                    }
                    repository.IlLL11iiiIlLL()
                }
                return Unit
            }
            // Branch 10: waits for the first flow value accepted by the variant 1 predicate, then
            // reports show success. It then waits for a value accepted by variant 2 and reports
            // hidden. The hidden report can therefore never come before the show report.
            10 -> {
                val adUnitId = (third as IiIiiiIlLIiLl_2).ILIlLiLl1I
                val listener = second as iLiLlLLIl1_2?
                val ad = first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ILill1111LIIi
                ad.m().first(
                    com.moloco.sdk.internal.publisher.MelneTro1l1ll_2(2, 1, null) as suspend (Any?) -> Boolean,
                )
                // The listener may be null. In that case the two waits still happen and only the
                // callbacks are skipped.
                listener?.onAdShowSuccess(createAdInfo(adUnitId))
                ad.m().first(
                    com.moloco.sdk.internal.publisher.MelneTro1l1ll_2(2, 2, null) as suspend (Any?) -> Boolean,
                )
                listener?.onAdHidden(createAdInfo(adUnitId))
                return Unit
            }
            // Branch 11: launches CapturedBlock, variant 17, in the input scope and keeps its Job
            // in a list. It then collects the controller's flow with collectLatest, so each new
            // value cancels the RestartBlock call still running for the previous value.
            11 -> {
                val controller = second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.IIILLlIi1IilI_2
                val jobs = listOf(
                    (input as CoroutineScope).launch(
                        block = CapturedBlock(controller, third as AdPreparer, null, 17) as suspend CoroutineScope.() -> Unit,
                    ),
                )
                controller.ILIlLiLl1I.IlLL11iiiIlLL.collectLatest(
                    RestartBlock(jobs, controller, null, 8) as suspend (Any?) -> Unit,
                )
                return Unit
            }
            // Branch 12: inspects the stored load result before presenting. The error type is
            // forwarded to the listener. A type that is neither error nor success throws. A media
            // file missing from disk is reported with its own error code.
            12 -> {
                val listener = second as iIiLlilIi_2
                val adImpl = first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.iLlll1lIIL_2
                val showing = adImpl.I1iIIilLII1ii
                val loadResult = adImpl.iIlIi1LIli.I1iIIilLII1ii
                if (loadResult is com.moloco.sdk.internal.II1LlI1i_2) {
                    listener.i1iL1ILlll1lL(
                        loadResult.i1lLLiILI as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.IIILLlIi1IilI_2,
                    )
                    return Unit
                }
                if (loadResult !is i1i1I11iii1_2) {
                    throw NoWhenBranchMatchedException()
                }
                val media = loadResult.i1lLLiILI as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.i1lLLiILI
                if (!media.i1lLLiILI_2.i1iL1ILlll1lL.exists()) {
                    MolocoLogger.info("VastFullscreenAdImpl", "VAST ad media file does not exist")
                    listener.i1iL1ILlll1lL(
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.iILLIILii.VAST_AD_EXOPLAYER_SET_MEDIA_FILE_NOT_EXISTS_ERROR,
                    )
                    return Unit
                }
                try {
                    val context = adImpl.IiiiiI1li
                    val options = third as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ILIi1L11I1l
                    val decision = adImpl.Iililli1lI
                    val closeCallback = PairCallback(14, adImpl, listener)
                    // These static fields on VastActivity are set before PresentBlock runs on
                    // Dispatchers.Main, so they are already in place during presentation. Because
                    // they are static, a later call replaces them.
                    VastActivity.Il1iIlL1L = decision
                    VastActivity.II1LlI1i = adImpl::onClose
                    withContext(
                        Dispatchers.Main,
                        PresentBlock(media, options, closeCallback, context, null, 6) as suspend CoroutineScope.() -> Any?,
                    )
                } finally {
                    // In the finally block, so the showing flag is cleared whether presentation
                    // returns normally or throws.
                    showing.value = false
                }
                return Unit
            }
            // Branch 13: a null or true input starts the kind 14 polling flow.
            // distinctUntilChanged drops repeated values, and collectLatest drops a pending send
            // when a newer value arrives. A false input sends false once and returns.
            13 -> {
                val producer = second as ProducerScope<Boolean>
                val visible = input as Boolean?
                if (visible != false) {
                    flow(SuspendStateMachine(third as View, 14) as suspend FlowCollector<Boolean>.() -> Unit)
                        .distinctUntilChanged()
                        .collectLatest { producer.send(it) }
                } else {
                    producer.send(false)
                }
                return Unit
            }
            // Branch 14: the loop never exits by itself and ends only when its coroutine is
            // cancelled. One Rect is reused for every check.
            14 -> {
                val view = third as View
                val collector = input as FlowCollector<Boolean>
                val rect = Rect(0, 0, 0, 0)
                // Reports the view's visibility every half second.
                while (true) {
                    // Emits true only when the view and its ancestors are shown and some part of
                    // it has a visible rectangle in window coordinates.
                    collector.emit(view.isShown && view.getGlobalVisibleRect(rect))
                    delay(500L)
                }
            }
            // Branch 15: the command is emitted to the bridge's shared flow before the completion
            // call is built. Since emit can suspend, the completion call is sent only after emit
            // returns.
            15 -> {
                val bridge = third as IiILLi11i_2
                val command = (second as i1i1I11iii1_2).i1lLLiILI as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.IiLlLiL_2
                (bridge.Iililli1lI as MutableSharedFlow<Any?>).emit(command)
                // JSONObject.quote escapes the value and wraps it in double quotes. For example,
                // abc becomes mraidbridge.nativeCallComplete("abc").
                bridge.iilLiILi("mraidbridge.nativeCallComplete(" + JSONObject.quote(command.i1lLLiILI) + ")")
                return Unit
            }
            16 -> {
                // Branch 16: returns null when there is no ad. If prepare throws an Exception, the
                // unprepared ad is returned instead. The creative id is null whenever any link in
                // its lookup chain is null.
                val ad = second as Il1LL1lLLIl_2? ?: return null
                val loader = third as iL1IlIiI_2
                return try {
                    val preparer = loader.IiLlLiL
                    val creativeId = loader.Iililli1lI?.IlLL11iiiIlLL?.i1iL1ILlll1lL
                    preparer.prepare(ad, creativeId) as Il1LL1lLLIl_2
                } catch (e: Exception) {
                    ad
                }
            }
            // Branch 17: forwards the string and the model from the constructor, plus two of the
            // renderer's own fields, to the renderer's method.
            17 -> {
                val renderer = first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.iilLiILi_2
                renderer.Iililli1lI.i1lLLiILI(
                    second as String,
                    third as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.model.i1lLLiILI,
                    renderer.IiLlLiL,
                    renderer.Il1iIlL1L,
                )
                return Unit
            }
            // Branches 18 to 20 each suspend in detectTapGestures for as long as pointer input is
            // active, and every tap runs a TapCallback built from the captured values.
            18 -> {
                (input as PointerInputScope).detectTapGestures(
                    onTap = TapCallback(
                        second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.ILill1111LIIi,
                        third as Function0<*>,
                    ),
                )
                return Unit
            }
            19 -> {
                (input as PointerInputScope).detectTapGestures(
                    onTap = TapCallback(
                        18,
                        second as Function0<*>,
                        third as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.i1iL1ILlll1lL_2,
                    ),
                )
                return Unit
            }
            20 -> {
                (input as PointerInputScope).detectTapGestures(
                    onTap = TapCallback(
                        19,
                        second as Function0<*>,
                        third as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.II1IlLi1iL_2,
                    ),
                )
                return Unit
            }
            // Branch 21: the result of tryLock is ignored, so the branch goes on whether or not
            // the lock was taken. Both flags are reset before the pointer loop starts.
            21 -> {
                val touchHandler = first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.touch.IIILLlIi1IilI_2
                touchHandler.ILIlLiLl1I.tryLock()
                touchHandler.Iililli1lI = false
                touchHandler.IiLlLiL = false
                (second as PointerInputScope).awaitPointerEventScope(
                    TouchBlock(touchHandler, third as Function2<*, *, *>, null) as suspend AwaitPointerEventScope.() -> Any?,
                )
                return Unit
            }
            // Branch 22: runs kind 21 inside coroutineScope with the pointer scope as its second
            // value. The call returns only after every child coroutine started inside has
            // finished.
            22 -> {
                coroutineScope(
                    SuspendStateMachine(
                        second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.touch.IIILLlIi1IilI_2,
                        input as PointerInputScope,
                        third as Function2<*, *, *>,
                        21,
                    ) as suspend CoroutineScope.() -> Any?,
                )
                return Unit
            }
            // Each gallery event goes to the variant 0 collector, which holds the router and the
            // screen host.
            23 -> return (first as GalleryViewModel).events.collect(
                GalleryEventCollector(second as Router, third as ScreenHost, 0),
            )
            24 -> {
                val pagerState = first as PagerState
                val paused = second as MutableState<Boolean>
                // Checked once, when this block starts. The deep-link category jumps are collected
                // only if the flag was not set at that moment and the pager has more than one page.
                if (!paused.value && pagerState.pageCount > 1) {
                    // The third value must be a List of CategoryBean. The cast is not checked, so
                    // a wrong element type fails only when an element is read.
                    DeepLinkHandler.deeplinkEvents.collect(CategoryScrollCollector(pagerState, third as List<CategoryBean>, paused))
                }
                return Unit
            }
            // Branch 25: produceImpl starts the channel flow's producer in the input scope.
            // emitAll then forwards every element to the collector until the channel closes.
            25 -> {
                val scope = input as CoroutineScope
                val collector = second as FlowCollector<Any?>
                val channel = (third as ChannelFlow<Any?>).produceImpl(scope)
                collector.emitAll(channel)
                return Unit
            }
            // Branch 26: calls the captured block with the input scope as its receiver and the
            // captured collector as its argument.
            26 -> {
                (second as suspend CoroutineScope.(FlowCollector<Any?>) -> Unit).invoke(input as CoroutineScope, third as FlowCollector<Any?>)
                return Unit
            }
            // Hint UI events go to the variant 3 collector, which holds two mutable states.
            27 -> return (first as HintViewModel).uiEvents.collect(
                WebViewEventCollector(3, second as MutableState<*>, third as MutableState<*>),
            )
            // Kind 28 uses variant 3 of the gallery collector, and the fallback branch below uses
            // variant 4 for DailyViewModel events.
            28 -> return (first as CatalogViewModel).events.collect(
                GalleryEventCollector(second as Router, third as ScreenHost, 3),
            )
            else -> return (first as DailyViewModel).uiEvents.collect(
                GalleryEventCollector(second as Router, third as ScreenHost, 4),
            )
        }
    }
}
