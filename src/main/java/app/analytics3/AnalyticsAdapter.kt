/*
 * Forwards app analytics events and ad revenue to the Facebook app-events SDK by implementing the
 * AbstractAnalysisListener callbacks. init must run first. It initializes the SDK, forces the
 * auto-init setting on, activates the app and schedules a background task, and only then creates
 * facebookLogger, which analysis and revenue reach through safe calls. revenue keeps two running
 * totals, one for impressions and one for every other revenue event. Each total is loaded from the
 * key-value store on first use, logged once it reaches 0.01, and written back after every call so
 * that partial sums carry over.
 */
package app.analytics3

import app.analytics2.AbstractAnalysisListener
import app.analytics2.AdFlags
import app.analytics2.AnalysisBehavior
import app.analytics2.AnalysisConfig
import app.dispatch.DispatchCallback
import app.instrument.CrashGuard as SafeReflection
import app.storage.KeyValueStore as SharedStoreHub
import ALBEVIA.DispatchTask
import com.facebook.UserSettingsManager as ILILilI1l1ll_2
import com.facebook.FacebookSdk as IiLlLiL_2
import com.facebook.appevents.AppEventsLogger as IIiLLLI1IIi11_2
import com.facebook.appevents.AppEventsLoggerImpl as iILLIILii
import com.facebook.applinks.i1iL1ILlll1lL_2
import com.facebook.internal.Validate as II11I1iI_2
import com.renleria.analysis.AnalysisGooglePlay
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import java.math.BigDecimal
import java.util.Currency

class AnalyticsAdapter : AbstractAnalysisListener() {
    var facebookLogger: IIiLLLI1IIi11_2? = null
    var googlePlayAnalysis: AnalysisGooglePlay? = null

    /**
     * Key-value store, resolved on first access; revenue reads and writes both running totals
     * through it as a SharedStoreHub.
     */
    val storeLazy = lazy(DispatchTask(2))

    // 收入累计值（初始为 -1，表示尚未从存储读取）
    var revenueAccumulate: Double = -1.0

    /**
     * Running impression total, where -1 means it has not yet been read from the store, the same
     * as revenueAccumulate.
     */
    var impressionAccumulate: Double = -1.0

    // 收入上报的最低阈值
    val revenueThreshold = 0.01

    /**
     * Minimum impression total, tagged with fb_currency USD, that triggers an AdImpression log.
     */
    val impressionThreshold = 0.01

    override fun analysis(
        platformId: Int,
        name: String,
        bundle: Bundle?,
        behavior: AnalysisBehavior,
        isTimeMode: Boolean
    ) {
        // Passes the event name and bundle straight through and ignores platformId, behavior and
        // isTimeMode; nothing is sent until init has created facebookLogger.
        facebookLogger?.loggerImpl?.logEvent(name, bundle)
    }

    override fun attachLifecycle(lifecycle: Lifecycle) {
    }

    override fun enableLog(input: Int, enable: Boolean) {
        // Sets the SDK debug flag to match enable; input is not consulted.
        if (enable) {
            IiLlLiL_2.isDebugEnabledField = true
        } else {
            IiLlLiL_2.isDebugEnabledField = false
        }
    }

    override fun init(context: Application, config: AnalysisConfig) {
        // The SDK is initialized before its settings, activateApp or executor are used below.
        IiLlLiL_2.sdkInitialize(context)

        var stateMachine: ILILilI1l1ll_2 = ILILilI1l1ll_2.INSTANCE
        // Forces auto-init on, stamped with the current time. If the settings are already
        // initialized, the change is written to their cache; otherwise initialization runs now.
        // The step is skipped when SafeReflection reports the class disabled, and any throwable
        // goes to handleError instead of escaping init.
        if (!SafeReflection.isDisabled(ILILilI1l1ll_2::class.java)) {
            try {
                val setting = ILILilI1l1ll_2.autoInitEnabled
                setting.value = true
                setting.lastTS = System.currentTimeMillis()

                if (ILILilI1l1ll_2.isInitialized.get()) {
                    stateMachine.writeSettingToCache(setting)
                } else {
                    stateMachine.initializeIfNotInitialized()
                }
            } catch (th: Throwable) {
                SafeReflection.handleError(ILILilI1l1ll_2::class.java, th)
            }
        }

        IiLlLiL_2.isFullyInitialized = true
        IiLlLiL_2.isFullyInitialized = true

        // Activation runs only after the settings above are in place and is passed a null second
        // argument.
        IIiLLLI1IIi11_2.activateApp(context, null)

        val initCallback = DispatchCallback(this, 15)

        // Fails fast on a null context before the background task captures the application context
        // and id.
        II11I1iI_2.notNull(context, "context")
        val applicationId = IiLlLiL_2.getApplicationId()
        val applicationContext = context.applicationContext
        val exec = IiLlLiL_2.getExecutor()
        // Runs on the SDK executor, so init returns without waiting; initCallback is handed to
        // that task.
        exec.execute { i1iL1ILlll1lL_2.IIiLLLI1IIi11(applicationContext, applicationId, initCallback) }

        // Created last, so analysis and revenue calls that arrive earlier find no logger to send
        // to.
        facebookLogger = IIiLLLI1IIi11_2(context)
    }

    override fun platformId(): Int {
        return AdFlags.FLAG_REWARDED
    }

    override fun revenue(
        platformId: Int,
        event: String?,
        adBundle: Bundle,
        revenueValue: Double,
        type: String,
        behavior: AnalysisBehavior,
        isTimeMode: Boolean
    ) {
        // A null event counts as an impression, and every other name takes the purchase path.
        if (event == null || event.equals("AdImpression")) {
            // The -1 sentinel means the total has not yet been loaded in this process.
            if (impressionAccumulate < 0) {
                val store =
                    storeLazy.value as SharedStoreHub
                val kvStore = store
                impressionAccumulate =
                    kvStore.getDouble("ad_impression_accumulate")
            }

            val accum = impressionAccumulate + revenueValue
            // Example: a stored 0.004 plus 0.003 gives 0.007, which is below 0.01 and is kept. A
            // later 0.005 gives 0.012, which is logged as one AdImpression worth 0.012 and resets
            // the total to 0.
            if (accum >= impressionThreshold) {
                val adData = androidx.core.os.bundleOf("fb_currency" to "USD")
                facebookLogger?.loggerImpl?.logEvent("AdImpression", accum, adData)
                impressionAccumulate = 0.0
            } else {
                impressionAccumulate = accum
            }

            // Saved after every call, whether the total was logged or carried, so the pending
            // remainder survives a restart.
            val store =
                storeLazy.value as SharedStoreHub
            val kvStore = store
            kvStore.putDouble(
                "ad_impression_accumulate",
                impressionAccumulate
            )
        } else {
            if (revenueAccumulate < 0) {
                val store =
                    storeLazy.value as SharedStoreHub
                val kvStore = store
                revenueAccumulate =
                    kvStore.getDouble("revenue_accumulate")
            }

            val accum = revenueAccumulate + revenueValue
            // Uses the same carry-over rule as impressions, but the sum is logged as a USD
            // purchase; for example, 0.008 plus 0.004 is logged as a purchase of 0.012.
            if (accum >= revenueThreshold) {
                val logger = facebookLogger
                if (logger != null) {
                    val amount = BigDecimal(accum)
                    val currency = Currency.getInstance("USD")
                    val loggerImpl = logger.loggerImpl
                    // 逐层经过崩溃保护检查后再上报购买
                    if (!SafeReflection.isDisabled(loggerImpl)) {
                        try {
                            if (!SafeReflection.isDisabled(loggerImpl)) {
                                try {
                                    if (!SafeReflection.isDisabled(iILLIILii::class.java)) {
                                        try {
                                            // At each guard layer, the call is skipped when
                                            // SafeReflection reports it disabled, and a throwable
                                            // is passed to handleError rather than thrown to the
                                            // caller.
                                            loggerImpl.logPurchase(amount, currency, null, false, null)
                                        } catch (th: Throwable) {
                                            SafeReflection.handleError(iILLIILii::class.java, th)
                                        }
                                    }
                                } catch (th: Throwable) {
                                    SafeReflection.handleError(loggerImpl, th)
                                }
                            }
                        } catch (th: Throwable) {
                            SafeReflection.handleError(loggerImpl, th)
                        }
                    }
                }
                revenueAccumulate = 0.0
            } else {
                revenueAccumulate = accum
            }

            val store =
                storeLazy.value as SharedStoreHub
            val kvStore = store
            kvStore.putDouble(
                "revenue_accumulate",
                revenueAccumulate
            )
        }
    }
}
