/*
 * Checks the system's list of processes in an error state for a not-responding entry with this
 * app's uid. It captures the main thread's stack as a JSON array of frame strings and saves it as
 * an instrument report. The last saved trace is kept so that a trace identical to the one just
 * before it is not saved again. The check is skipped once the crash shield has flagged this
 * object, and any throwable is handed to that shield.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import app.conditions.ConditionType
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.InstrumentData
import org.json.JSONArray
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object AnrReporter {
    private val appUid: Int = android.os.Process.myUid()

    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    /**
     * Only compared with the next trace, so a trace sequence A, A, B, A saves A, B, A.
     */
    private var lastStackTrace = ""

    val conditionType = ConditionType(4)

    @JvmStatic
    fun reportAnr(activityManager: ActivityManager) {
        if (CrashShieldHandler.isObjectCrashing(AnrReporter::class.java)) return
        try {
            // A null list means no process is in an error state, so nothing is reported.
            val errorReports = activityManager.processesInErrorState ?: return
            for (error in errorReports) {
                if ((error.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) && (error.uid == appUid)) {
                    val mainThread = Looper.getMainLooper().thread
                    val stackTrace = mainThread.stackTrace

                    val stackTraceArray = JSONArray()
                    stackTrace.forEach {
                        stackTraceArray.put(it.toString())
                    }

                    // Deduplication of the same stack trace
                    val stackTraceStr = stackTraceArray.toString()
                    // A trace is saved only when it differs from the previous one and
                    // InstrumentUtility judges the main thread SDK-related; otherwise
                    // lastStackTrace is left unchanged.
                    if (stackTraceStr != lastStackTrace && InstrumentUtility.isSDKRelatedThread(mainThread)) {
                        lastStackTrace = stackTraceStr
                        InstrumentData.Builder.build(error.shortMsg, stackTraceStr).save()
                    }

                }
            }
        } catch (throwable: Throwable) {
            CrashShieldHandler.handleThrowable(throwable, AnrReporter::class.java)
        }
    }
}
