package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.app.Application;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

/**
 * The app's process-wide holders kept under this name: the Application, set by ApplicationBase at
 * process start, and the most recently created activity, set by ActivityBase.
 */
public final class IIILLlIi1IilI_2 {

    public static Application i1iL1ILlll1lL;

    public static Activity IIILLlIi1IilI;

    /**
     * The app-scope launcher callers reach under this class (AppScope.kt's iIll1i11): launches the
     * suspend block (a Function2 of scope and continuation) with the given context, or none when
     * null. The int is the Kotlin default-argument mask of the original call and picks nothing.
     */
    public static Job iIll1i11(Function2 block) {
        return AppScopeKt.iIll1i11(EmptyCoroutineContext.INSTANCE, block);
    }

    public static Job iIll1i11(CoroutineContext context, Function2 block) {
        return AppScopeKt.iIll1i11(context == null ? EmptyCoroutineContext.INSTANCE : context, block);
    }

    public static Job iIll1i11(CoroutineContext context, Function2 block, int mask) {
        return iIll1i11(context, block);
    }

    /**
     * The first call of every suspend lambda body (kotlin.ResultKt.throwOnFailure): rethrows the
     * exception a failed Result carries, and does nothing for any other value.
     */
    public static void iLiili11III(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
