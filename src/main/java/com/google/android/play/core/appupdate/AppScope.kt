package com.google.android.play.core.appupdate

import android.content.Context
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** The Application's context (IIILLlIi1IilI_2.i1iL1ILlll1lL, set by ApplicationBase at process start). */
val appContext: Context
    get() = IIILLlIi1IilI_2.i1iL1ILlll1lL

/** Process-wide scope for fire-and-forget work; one failing job does not cancel the others. */
private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

/** Launches [block] in the process-wide scope; callers pass Dispatchers.IO for blocking work. */
fun iIll1i11(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
    appScope.launch(context, block = block)
