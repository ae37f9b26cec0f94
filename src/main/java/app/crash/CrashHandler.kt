/*
 * Handles an uncaught exception by kind: kind 0 passes the thread and throwable to j7.a with
 * target as the handler. Any other kind treats target as a crash service and checks the crash and
 * its direct cause for a com.moloco.sdk frame. It then records crash_detected and logs an SDK
 * crash, or logs an app crash, and finally forwards to the service's stored handler or exits with
 * status 2.
 */
package app.crash

import com.chartboost.sdk.impl.j7
import com.moloco.sdk.analytics.iilLiILi_2
import com.moloco.sdk.acm.recorder.IIILLlIi1IilI_2
import com.moloco.sdk.internal.MolocoLogger
import kotlin.system.exitProcess

/**
 * target must be a Thread.UncaughtExceptionHandler when kind is 0 and the service type otherwise;
 * a mismatch surfaces as a ClassCastException only when a crash arrives.
 */
class CrashHandler(@JvmField val target: Any, @JvmField val kind: Int) :
    Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread?, e: Throwable?) {

        when (kind) {
            0 -> j7.a(target as Thread.UncaughtExceptionHandler, t, e)
            else -> {
                val service = target as com.moloco.sdk.internal.error.crash.i1lLLiILI
                val eventLogger = service.i1lLLiILI
                val crash = e!!

                // With an empty filters list, any returns false, so the crash is logged as an app
                // crash and no metric is recorded.
                val isFromMolocoSDK = (eventLogger.filters as List<*>).any {
                    // A frame of the SDK in the stack trace or in that of the direct cause
                    val detected = crash.stackTrace.any { it.className.contains("com.moloco.sdk") } ||
                            crash.cause?.stackTrace?.any { it.className.contains("com.moloco.sdk") } == true
                    if (detected) {
                        MolocoLogger.error("MolocoSDKExceptionFilter", "SDK detected in stacktrace")
                    }
                    detected
                }
                if (isFromMolocoSDK) {
                    // Record the crash metric and log the SDK crash
                    (eventLogger.recorder as IIILLlIi1IilI_2).i1lLLiILI(iilLiILi_2("crash_detected"))
                    MolocoLogger.error(
                        "ErrorReportingApi",
                        "SDK Crashed",
                        crash
                    )
                } else {
                    MolocoLogger.error("CrashHandlerService", "App Crashed")
                }
                val defaultHandler = service.i1iL1ILlll1lL

                // Hand over to the previously installed handler, or end the process without one
                if (defaultHandler != null) {
                    defaultHandler.uncaughtException(t, e)
                } else {
                    exitProcess(2)
                }
            }
        }
    }

}
