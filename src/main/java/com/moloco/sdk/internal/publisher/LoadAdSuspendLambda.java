/*
 * A two-argument suspend lambda that has the PlayState's ad loader load the captured ad unit with
 * the captured listener, then ends with Unit. invoke first builds a copy bound to the given
 * continuation through create, then runs that copy's body at once.
 */
package com.moloco.sdk.internal.publisher;

import coroutines.CoroutineSingletons;

import com.moloco.sdk.publisher.AdLoad;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadAdSuspendLambda extends ContinuationImpls.SuspendLambdaBase implements Function2 {
    public final String adUnitId;
    public final AdLoad.Listener listener;
    public final PlayState loader;

    public LoadAdSuspendLambda(PlayState continuation, String unitId, AdLoad.Listener adLoadListener, ContinuationBase.Continuation2 adId) {
        super(2, adId);
        this.loader = continuation;
        this.adUnitId = unitId;
        this.listener = adLoadListener;
    }

    @Override
    public final ContinuationBase.Continuation2 create(Object obj, ContinuationBase.Continuation2 continuation) {
        return new LoadAdSuspendLambda(this.loader, this.adUnitId, this.listener, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // create does not use the scope argument, so only the continuation carries over into the
        // copy.
        return ((LoadAdSuspendLambda) create((CoroutineScopes.CoroutineScope) obj, (ContinuationBase.Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result is checked first; the load call does not suspend, so when the body
        // returns, it returns Unit.
        com.google.android.play.core.appupdate.ResultChecks.checkResult(obj);
        this.loader.adLoader.load(this.adUnitId, this.listener);
        return Unit.INSTANCE;
    }
}
