package com.moloco.sdk.internal.publisher;

import kotlinx.coroutines.CoroutineScope;

/**
 * The app's coroutine scopes kept under this name: the app-wide scope made in
 * ApplicationBase.onCreate, and the scope of the current activity, replaced by each
 * ActivityBase.onCreate and cleared in onDestroy.
 */
public final class il1I1IlL11_2 {

    public static CoroutineScope appCoroutineScope;

    public static CoroutineScope i1iL1ILlll1lL;
}
