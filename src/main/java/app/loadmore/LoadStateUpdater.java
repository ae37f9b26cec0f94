/*
 * Runs one of four load-state actions on a LoadMoreController, chosen by stateId. Value 0 sets
 * Idle, 1 starts a load, 2 sets Error, and any other value sets NoMoreContent. create builds a
 * fresh instance for the same holder, and invoke runs that instance's invokeSuspend with Unit.
 * Each branch writes loadState only when the value differs, so a repeated call causes no further
 * snapshot write.
 */
package app.loadmore;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 按 stateId 把加载状态切换为 Idle、Loading、Error 或 NoMore
 */
public final class LoadStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int stateId;
    public final LoadMoreController holder;
    /**
     * Starts false in every instance built by create. In case 1 it stops a second listener call
     * when the coroutine resumes this same instance after a suspension.
     */
    private boolean listenerStarted;
    public LoadStateUpdater(LoadMoreController holder, Continuation coContinuation, int state) {
        super(2, coContinuation);
        this.stateId = state;
        this.holder = holder;
    }

    @Override
    public final Continuation create(Object value, Continuation coContinuation) {
        // Any stateId other than 0, 1 or 2, for example 7 or -1, becomes 3 in the copy. Both
        // values reach the same default branch, so the behaviour stays the same.
        switch (stateId){
            case 0:{
                return new LoadStateUpdater(holder, coContinuation, 0);
            }
            case 1:{
                return new LoadStateUpdater(holder, coContinuation, 1);
            }
            case 2:{
                return new LoadStateUpdater(holder, coContinuation, 2);
            }
            default:{
                return new LoadStateUpdater(holder, coContinuation, 3);
            }
        }
    }

    @Override
    public final Object invoke(Object coroutineScope, Object coContinuation) {
        // All four branches are identical, and a first argument that is not a CoroutineScope
        // throws ClassCastException.
        switch (stateId){
            case 0:{
                return ((LoadStateUpdater)create((CoroutineScope)coroutineScope, (Continuation)coContinuation)).invokeSuspend(Unit.INSTANCE);
            }
            case 1:{
                return ((LoadStateUpdater)create((CoroutineScope)coroutineScope, (Continuation)coContinuation)).invokeSuspend(Unit.INSTANCE);
            }
            case 2:{
                return ((LoadStateUpdater)create((CoroutineScope)coroutineScope, (Continuation)coContinuation)).invokeSuspend(Unit.INSTANCE);
            }
            default:{
                return ((LoadStateUpdater)create((CoroutineScope)coroutineScope, (Continuation)coContinuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Unit unit;

        switch (stateId){
            case 0:{
                Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.google.android.play.core.appupdate.ResultKt.throwOnFailure(object);
                if (((SnapshotMutableStateImpl) holder.loadState).getValue() != LoadState.Idle) {
                    ((SnapshotMutableStateImpl) holder.loadState).setValue(LoadState.Idle);
                }
                unit = Unit.INSTANCE;
                break;
            }
            case 1:{
                Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.google.android.play.core.appupdate.ResultKt.throwOnFailure(object);
                // Loading is written only from Idle or Error. While a load is running or after
                // NoMoreContent, no new load starts.
                if (!listenerStarted && ((SnapshotMutableStateImpl) holder.loadState).getValue() != LoadState.Loading && ((SnapshotMutableStateImpl) holder.loadState).getValue() != LoadState.NoMoreContent) {
                    ((SnapshotMutableStateImpl) holder.loadState).setValue(LoadState.Loading);
                    listenerStarted = true;
                    // The listener gets this instance as its continuation. If it suspends, the
                    // marker is returned and the later resume re-enters this branch with
                    // listenerStarted true, so the branch skips to returning Unit. This class
                    // never moves the state back from Loading.
                    if (holder.getOnLoadMoreListener().invoke(this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                unit = Unit.INSTANCE;
                break;
            }
            case 2:{
                Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.google.android.play.core.appupdate.ResultKt.throwOnFailure(object);
                if (((SnapshotMutableStateImpl) holder.loadState).getValue() != LoadState.Error) {
                    ((SnapshotMutableStateImpl) holder.loadState).setValue(LoadState.Error);
                }
                unit = Unit.INSTANCE;
                break;
            }
            default:{
                Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.google.android.play.core.appupdate.ResultKt.throwOnFailure(object);
                if (((SnapshotMutableStateImpl) holder.loadState).getValue() != LoadState.NoMoreContent) {
                    ((SnapshotMutableStateImpl) holder.loadState).setValue(LoadState.NoMoreContent);
                }
                unit = Unit.INSTANCE;
                break;
            }
        }

        return unit;
    }
}
