/*
 * A three-argument suspend lambda that checks an ad entry and a flag against the holder's entries.
 * invoke builds a new instance from its arguments and runs it at once, returning a Boolean without
 * suspending.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import coroutine.Continuation
import app.compose.lambda.Function3
import kotlin.collections.CollectionsKt

class NonFirstAdFilter(
    val stateHolder: AdStateHolder,
    completion: Continuation
) : ContinuationImpls.SuspendLambdaBase(3, completion),
    Function3<Any?, Any?, Any?, Any?> {

    var entry: AdEntry? = null
    var isFirstAd: Boolean? = null

    override fun invoke(adEntry: Any?, isFirstAd: Any?, completion: Any?): Any? {
        val instance = NonFirstAdFilter(stateHolder, completion as Continuation)
        instance.entry = adEntry as AdEntry?
        instance.isFirstAd = isFirstAd as Boolean?

        return instance.invokeSuspend(Unit)
    }

    /**
     * Returns true only when entry is non-null, equals what II1LlIll1lL returns for entries, and
     * isFirstAd is false or null.
     */
    override fun invokeSuspend(outcome: Any?): Any? {
        return entry != null && entry == CollectionsKt.II1LlIll1lL(
            stateHolder.entries
        ) && isFirstAd != true
    }
}
