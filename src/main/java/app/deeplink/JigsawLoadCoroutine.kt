/*
 * Runs one of four suspend bodies chosen by caseIndex: loading a jigsaw bean by id into a shared
 * cache, passing purchases to a billing callback, reacting to a view's visibility flag, and
 * publishing an mraid state update. Each secondary constructor keeps its arguments in subject,
 * extra, label and flag. create rebuilds a fresh instance from those fields, and invoke calls
 * create and then runs invokeSuspend with Unit. In the bodies that can suspend, label is set
 * before each suspending call, so a later resume enters the branch that finishes the work.
 */
package app.deeplink

import android.view.View
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.cache2.ClearDragRecord
import app.data.cache.CategoryPageScreen
import app.image2.ContentSlotRenderer
import app.image2.ContentSlotRendererImpl
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2
import com.renleria.billingGooglePlay.BillingGooglePlay
import com.renleria.puzzle.bean.JigsawBean
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.IIiLLLI1IIi11_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.iILLIILii
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.ILIlLiLl1I_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.Iililli1lI_2
import kotlin.coroutines.Continuation as CoroutineContinuation
import kotlin.coroutines.jvm.internal.SuspendLambda as SuspendLambdaBase
import coroutineutil.ContextSwitch
import kotlinx.coroutines.internal.MainDispatcherLoader as MainDispatcherHolder
import entry.EntrySource
import flows.EventStream
import flows.SingleEventStream
import flows.StateHolder
import flows.Streams
import purchase.PurchaseResultHandler
import rendering.SlotCollectCoroutine
import outcome.JigsawRepository
import repository.LoadResult
import outcome.Result.Success
import streamops.StreamOperators
import kotlin.coroutines.intrinsics.CoroutineSingletons as SuspensionState

/**
 * Several coroutine bodies merged into one class; [caseIndex] picks the one that runs.
 */
class JigsawLoadCoroutine private constructor(
    @JvmField val caseIndex: Int,
    @JvmField val subject: Any?,
    @JvmField val extra: Any?,
    completion: CoroutineContinuation?
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    // Resume state; the billing body reuses it for its captured code.
    @JvmField
    var label: Int = 0

    /**
     * Per-body boolean: body 0 uses it to decide whether to continue on the main dispatcher, body
     * 1 forwards it to deliverPurchases, body 2 treats it as visibility, and body 3 passes it into
     * the state update.
     */
    @JvmField
    var flag: Boolean = false

    /**
     * Body 2 constructor; it leaves flag unset because create assigns it from the value passed to
     * invoke.
     */
    constructor(renderer: ContentSlotRenderer, view: View, completion: CoroutineContinuation?) :
        this(2, renderer, view, completion)

    /**
     * Body 1 never suspends, so storing the code in label cannot conflict with resuming.
     */
    constructor(billing: BillingGooglePlay, code: Int, purchases: ArrayList<*>, flag: Boolean, completion: CoroutineContinuation?) :
        this(1, billing, purchases, completion) {
        label = code
        this.flag = flag
    }

    /**
     * Shared by bodies 0 and 3, where the caller supplies caseIndex. create rebuilds any index
     * other than 0, 1 or 2 as body 3.
     */
    constructor(subject: Any?, flag: Boolean, extra: Enum<*>, completion: CoroutineContinuation?, caseIndex: Int) :
        this(caseIndex, subject, extra, completion) {
        this.flag = flag
    }

    /**
     * The value argument is read only for body 2. Each cast throws ClassCastException if the
     * stored fields hold other types. For example, body 1 copies label, so a purchase code of 7
     * carries over to the new instance.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        return when (caseIndex) {
            0 -> JigsawLoadCoroutine(subject as String, flag, extra as EntrySource, completion, 0)
            1 -> JigsawLoadCoroutine(subject as BillingGooglePlay, label, extra as ArrayList<*>, flag, completion)
            2 -> {
                val coroutine = JigsawLoadCoroutine(subject as ContentSlotRenderer, extra as View, completion)
                coroutine.flag = value as Boolean
                coroutine
            }
            else -> JigsawLoadCoroutine(subject as CategoryPageScreen, flag, extra as ILIlLiLl1I_2, completion, 3)
        }
    }

    /**
     * p2 is always the completion continuation. Body 2 casts p1 to Boolean first, so a null or
     * non-Boolean p1 throws before create runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            0 -> (create(p1, p2 as CoroutineContinuation) as JigsawLoadCoroutine).invokeSuspend(Unit)
            1 -> (create(p1, p2 as CoroutineContinuation) as JigsawLoadCoroutine).invokeSuspend(Unit)
            2 -> {
                val visible = p1 as Boolean
                (create(visible, p2 as CoroutineContinuation) as JigsawLoadCoroutine).invokeSuspend(Unit)
            }
            else -> (create(p1, p2 as CoroutineContinuation) as JigsawLoadCoroutine).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Loads the jigsaw by id (cached or fetched), then continues on the main dispatcher if flag is set
                val suspended = SuspensionState.COROUTINE_SUSPENDED
                var outcome = result
                // Returning from lookup skips the fetch and the caching but still reaches the flag
                // check below.
                run lookup@{
                    when (label) {
                        0 -> {
                            IIILLlIi1IilI_2.iLiili11III(outcome)
                            // containsKey is checked outside the lock, while the read that sets
                            // pendingJigsaw runs inside it.
                            val cache = DeepLinkHandler.snapshotState
                            if (cache.containsKey(subject as String)) {
                                val jigsawId = subject as String
                                synchronized(cache) {
                                    DeepLinkHandler.pendingJigsaw = cache[jigsawId]
                                }
                                return@lookup
                            }
                            // Setting label to 1 before the fetch makes a resume fall through to
                            // the caching step with the fetched result.
                            label = 1
                            outcome = JigsawRepository.fetchJigsaw(subject as String, this)
                            if (outcome == suspended) {
                                return suspended
                            }
                        }
                        // On resume, outcome now holds the fetch result.
                        1 -> {
                            IIILLlIi1IilI_2.iLiili11III(outcome)
                        }
                        // Resumed after the main-dispatcher follow-up, so nothing is left to do.
                        2 -> {
                            IIILLlIi1IilI_2.iLiili11III(outcome)
                            return Unit
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Only a Success is cached and published; any other result leaves
                    // pendingJigsaw unchanged. The bean is stored under bean.uuid rather than
                    // under the requested id.
                    val loadResult = outcome as LoadResult
                    if (loadResult is Success<*>) {
                        val bean = loadResult.data as JigsawBean
                        val cache = DeepLinkHandler.snapshotState
                        synchronized(cache) {
                            cache.put(bean.uuid, bean)
                            DeepLinkHandler.pendingJigsaw = bean
                        }
                    }
                }
                // Example: when id "a" is already cached and flag is false, pendingJigsaw is set
                // and the body returns Unit without suspending. When flag is true, label becomes 2
                // first, so a resume ends in the label 2 branch.
                if (flag) {
                    val mainDispatcher = MainDispatcherHolder.dispatcher
                    val followUp = ClearDragRecord(extra as EntrySource, null, 2)
                    label = 2
                    if (ContextSwitch.runWithContext(mainDispatcher, followUp, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            1 -> {
                // Hands the purchases to the billing callback
                IIILLlIi1IilI_2.iLiili11III(result)
                // The callback must be a PurchaseResultHandler or the cast throws. The last
                // argument is always true.
                val callback = (subject as BillingGooglePlay).callback
                val code = label
                val purchases = extra as ArrayList<*>
                val flagValue = flag
                (callback as PurchaseResultHandler).deliverPurchases(code, flagValue, purchases, true)
                return Unit
            }

            2 -> {
                // While flag is set, collects the view's lifecycle stream; otherwise emits false
                val renderer = subject as ContentSlotRenderer
                val suspended = SuspensionState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        IIILLlIi1IilI_2.iLiili11III(result)
                        // label is set to 1 before the owner lookup. Without a lifecycle owner, a
                        // single-event stream built from a fallback value is collected instead.
                        if (flag) {
                            val view = extra as View
                            label = 1
                            val owner = view.findViewTreeLifecycleOwner()
                            val lifecycle = owner?.lifecycle
                            val stream: EventStream = if (owner != null && lifecycle != null) {
                                StreamOperators.wrap(Streams.fromBlock(IIiLLLI1IIi11_2(lifecycle, null)))
                            } else {
                                val fallback = iILLIILii(2, 0, null)
                                SingleEventStream(fallback)
                            }
                            val collected = Streams.collectWith(stream, SlotCollectCoroutine(renderer, view, null, 13), this)
                            // The inner expression turns any non-suspended result into Unit, so
                            // the body returns COROUTINE_SUSPENDED only when collection actually
                            // suspends.
                            if ((if (collected != suspended) Unit else collected) == suspended) {
                                return suspended
                            }
                        } else {
                            // This path requires the renderer to be a ContentSlotRendererImpl and
                            // emits false on its visibilityState.
                            label = 2
                            if ((renderer as ContentSlotRendererImpl).visibilityState.emitValue(this, false) == suspended) {
                                return suspended
                            }
                        }
                    }
                    // Both resume points have finished their work and end with Unit.
                    1, 2 -> {
                        IIILLlIi1IilI_2.iLiili11III(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            else -> {
                // Publishes the new mraid state on the screen's state holder
                when (label) {
                    0 -> {
                        IIILLlIi1IilI_2.iLiili11III(result)
                        // The result of updateState is not checked for suspension, so the body
                        // returns Unit right after it even though label was set to 1.
                        val mraidState = (subject as CategoryPageScreen).mraidState as StateHolder
                        val update = Iililli1lI_2(flag, extra as ILIlLiLl1I_2)
                        label = 1
                        mraidState.updateState(null, update)
                    }
                    1 -> {
                        IIILLlIi1IilI_2.iLiili11III(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
