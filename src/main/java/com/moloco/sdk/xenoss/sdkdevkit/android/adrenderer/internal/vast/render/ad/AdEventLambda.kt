/*
 * Turns ad events into TriggerMode posts on an AdStateHolder. One suspend lambda class serves
 * three event kinds picked by type: 0 for linear events, 1 for DEC events, and any other value for
 * MRAID events. invoke builds a fresh instance that carries the event and runs invokeSuspend at
 * once. That call returns Unit without suspending, or throws CodedRuntimeException when its branch
 * does not handle the event.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidAdEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastAdUtilsKt
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastEventSink
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.CreativeType
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.DecAdEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearAdEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearAdEventType
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearAdEventWithValue
import coroutine.Continuation
import kotlin.collections.CollectionsKt
import kotlin.jvm.functions.Function2
import lazy.CodedRuntimeException

/**
 * create copies type into every instance it makes, so each one keeps its event kind.
 */
class AdEventLambda(val host: AdStateHolder, completion: Continuation, val type: Int) :
    ContinuationImpls.SuspendLambdaBase(2, completion),
    Function2<Any?, Any?, Any?> {
    var value: Any? = null

    override fun create(value: Any?, completion: Continuation): Continuation {
        val instance = AdEventLambda(host, completion, type)
        instance.value = value

        return instance
    }

    /**
     * All three branches do the same work. p2 must be a Continuation, or the cast throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (type) {
            0 -> (create(p1, p2 as Continuation) as AdEventLambda).invokeSuspend(Unit)
            1 -> (create(p1, p2 as Continuation) as AdEventLambda).invokeSuspend(Unit)
            else -> (create(p1, p2 as Continuation) as AdEventLambda).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(outcome: Any?): Any? {
        when (type) {
            0 -> {
                val tracker = host.tracker
                // If the value is not of this branch's event class, the cast throws
                // ClassCastException.
                val linearAdEvent = value as LinearAdEvent

                // For an event with a value, the tracker's URL list, if present, is sent through
                // trackEvents first. The value is then posted as a SkipOffset.
                if (linearAdEvent is LinearAdEventWithValue) {
                    tracker?.let {
                        (it.ILIlLiLl1I as List<*>?)?.let { urls ->

                            VastAdUtilsKt.trackEvents(
                                it.iIlIi1LIli as VastEventSink,
                                urls,
                                CreativeType.Linear,
                                12
                            )
                        }
                    }
                    host.post(SkipOffset(linearAdEvent.value))
                } else if (linearAdEvent == LinearAdEventType.Start) {
                    host.post(TriggerMode.Show)
                } else if (linearAdEvent == LinearAdEventType.Complete) {
                    // Complete posts first and then resets the timer. MRAID Expand below does the
                    // same pair of steps.
                    host.post(TriggerMode.Complete)
                    host.resetTimer()
                } else if (linearAdEvent == LinearAdEventType.Skip) {
                    host.post(TriggerMode.Next)

                    // The index is one past the current state. If the state is at index 2, index 3
                    // is passed. If the state is not in entries, indexOf gives -1, so 0 is passed.
                    // advanceTimer runs only when the lookup is non-null.
                    CollectionsKt.IlLliiiI(
                        host.entries.indexOf(host.state.value) + 1,
                        host.entries
                    )?.let {
                        host.advanceTimer(it)
                    }
                } else if (linearAdEvent == LinearAdEventType.Close) {
                    // The tracker call is skipped when there is no tracker. Dismiss is posted
                    // either way.
                    tracker?.ILIi1L11I1l()
                    host.post(TriggerMode.Dismiss)
                } else {
                    // Any other linear event ends here.
                    throw CodedRuntimeException(0)
                }
            }
            1 -> {
                val decAdEvent = value as DecAdEvent

                when (decAdEvent) {
                    DecAdEvent.Start -> {
                        host.post(TriggerMode.Show)
                    }
                    DecAdEvent.Close -> {
                        // DEC Close calls the same tracker method as linear Close but posts Close
                        // rather than Dismiss.
                        host.tracker?.ILIi1L11I1l()
                        host.post(TriggerMode.Close)
                    }
                    else -> {
                        throw CodedRuntimeException(0)
                    }
                }
            }
            else -> {
                val mAdEvent = value as MraidAdEvent

                when (mAdEvent) {
                    MraidAdEvent.Expand -> {
                        host.post(TriggerMode.Complete)
                        host.resetTimer()
                    }
                    MraidAdEvent.Close -> {
                        host.post(TriggerMode.Close)
                    }
                    else -> {
                        throw CodedRuntimeException(0)
                    }
                }
            }
        }
        return Unit
    }
}
