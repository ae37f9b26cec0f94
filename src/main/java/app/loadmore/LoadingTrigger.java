/*
 * Moves a LoadMoreController from Idle to Loading through its onStateChanged method, but only
 * while the shouldLoad State reads true. create copies the holder and the condition into a fresh
 * instance, and invoke runs that instance once with Unit. The body never suspends.
 */
package app.loadmore;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.State;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 加载触发器
 * 用于触发加载状态的变化，根据条件决定是否更改加载状态为Loading
 */
public final class LoadingTrigger extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LoadMoreController holder;
    /**
     * Its value is cast to Boolean and unboxed, so a null or non-Boolean value throws.
     */
    public final State shouldLoad;
    public LoadingTrigger(LoadMoreController holder, State shouldLoad, Continuation coContinuation) {
        super(2, coContinuation);
        this.holder = holder;
        this.shouldLoad = shouldLoad;
    }

    /**
     * 创建协程上下文
     * 生成用于执行加载逻辑的协程
     *
     * @param value 传递的值，本逻辑中未使用
     * @param coContinuation 协程延续
     * @return 创建好的协程延续对象
     */
    @Override
    public final Continuation create(Object value, Continuation coContinuation) {
        // 创建一个新的加载触发器实例，并携带当前的加载状态和触发条件
        return new LoadingTrigger(holder, shouldLoad, coContinuation);
    }

    /**
     * 调用方法
     * 创建新的协程实例并执行其挂起逻辑
     *
     * @param coroutineScope 协程作用域
     * @param coContinuation 协程延续
     * @return 协程执行结果
     */
    @Override
    public final Object invoke(Object coroutineScope, Object coContinuation) {
        // 转换并调用协程方法
        return ((LoadingTrigger)this.create((CoroutineScope)coroutineScope, (Continuation)coContinuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * 挂起方法实现
     * 实现具体的加载逻辑，根据条件决定加载状态的变化
     *
     * @param object 上一步的结果，失败时抛出其异常
     * @return 协程执行结果
     */
    @Override
    public final Object invokeSuspend(Object object) {
        // 读取挂起标记
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.google.android.play.core.appupdate.ResultKt.throwOnFailure(object);
        // 检查是否满足加载条件
        if (((Boolean)((State) shouldLoad).getValue()).booleanValue()) {
            // 检查当前加载状态是否为Idle，如果是则更改为Loading
            if (((SnapshotMutableStateImpl) holder.loadState).getValue() == LoadState.Idle) {
                // Only Idle is changed here. Error, Loading and NoMoreContent stay as they are,
                // unlike stateId 1 of LoadStateUpdater, which also leaves Error and then calls the
                // load listener.
                holder.onStateChanged(LoadState.Loading);
            }
        }
        // 返回执行完成
        return Unit.INSTANCE;
    }
}
