/*
 * Runs one of three lifecycle behaviours chosen by kind. Kind 0 tracks active and stop times and a
 * per-day launch count in ChannelRegistry's state holder. Kind 1 registers a date-change receiver
 * and turns pause-to-resume gaps into AppStore state updates. Any other kind queries billing
 * products on resume and destroys billing on destroy. Kind 1 depends on onPause stamping
 * noPauseTime before onResume reads it.
 */
package app.channel2

import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.billing2.AppSettings
import app.billing2.BillingSettings
import app.startup3.AppStore
import app.startup3.PlayState
import app.startup3.ResumeFromBackground
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2
import com.moloco.sdk.internal.publisher.isToday
import kotlinx.coroutines.flow.update

class AppLifecycleObserver(val kind: Int) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                // Set only when unset, since onDestroy resets it to 0 for the next creation.
                if (ChannelRegistry.lastLoadMillis <= 0) {
                    ChannelRegistry.lastLoadMillis = System.currentTimeMillis()
                }
                ChannelRegistry.stateHolder().updateActiveTime(System.currentTimeMillis(), false)
                ChannelRegistry.stateHolder().stopMillis = System.currentTimeMillis()

            }
            1 -> {
                val receiver = AppStore.dateChangeReceiver
                val filter = IntentFilter(Intent.ACTION_DATE_CHANGED)
                try {
                    // Any failure, including receiver!! throwing when dateChangeReceiver is null,
                    // is swallowed.
                    ContextCompat.registerReceiver(
                        IIILLlIi1IilI_2.i1iL1ILlll1lL,
                        receiver!!,
                        filter,
                        ContextCompat.RECEIVER_EXPORTED
                    )
                } catch (th: Throwable) {
                }
                // Cleared so the first onResume emits PlayState.
                AppStore.noPauseTime = -1
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                ChannelRegistry.stateHolder().apply {
                    // Reads the stored value only while the field is unset, meaning 0 or less.
                    if (launchTimeOfDaily <= 0) {
                        launchTimeOfDaily = store.getLong("launch_time_of_daily", 0)
                    }
                    // On a new day the count is bumped and the previous day recorded only when an
                    // earlier launch time exists, while a first-ever launch just stamps today.
                    if (!isToday(launchTimeOfDaily)) {
                        if (launchTimeOfDaily > 0) {
                            launchCountOfDaily = storedLaunchCount() + 1
                            store.putInt("launch_count_of_daily", launchCountOfDaily)
                            recordDailyLaunch(launchTimeOfDaily, System.currentTimeMillis())
                        }
                        launchTimeOfDaily = System.currentTimeMillis()
                        store.putLong("launch_time_of_daily", launchTimeOfDaily)
                    }
                }
            }
            1 -> {
                if (AppStore.noPauseTime > 0) {
                    // abs tolerates a clock set backwards: pausing at 10000 and resuming at 13500
                    // gives 3500 ms and emits ResumeFromBackground(3500), while a 1500 ms gap
                    // emits nothing.
                    val elapsed = Math.abs(System.currentTimeMillis() - AppStore.noPauseTime)
                    // a pause of at least two seconds counts as a return from background
                    if (elapsed >= 2 * 1000L) {
                        AppStore.stateFlow.update { ResumeFromBackground(elapsed) }
                    }
                    // Cleared either way so a later resume is not measured against a stale stamp.
                    AppStore.noPauseTime = -1
                } else {
                    AppStore.stateFlow.update { PlayState }
                }
            }
            else -> {
                BillingSettings.app()?.queryProducts()
            }
        }
    }


    override fun onPause(owner: LifecycleOwner) {
        when (kind) {
            0 -> Unit
            1 -> {
                AppStore.noPauseTime = System.currentTimeMillis()
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                ChannelRegistry.lastLoadMillis = 0
                ChannelRegistry.stateHolder().apply {
                    // The install stays new unless more than 1500 ms passed since activeTime was
                    // set.
                    if (isNewInstall && activeTime > 0 && Math.abs(System.currentTimeMillis() - activeTime) > 1500L

                    ) {
                        isNewInstall = false
                    }
                    // -1 marks both times unset.
                    activeTime = -1
                    stopMillis = -1
                }
            }
            1 -> {
                AppStore.noPauseTime = -1
                AppStore.dateChangeReceiver?.let {
                    try {
                        IIILLlIi1IilI_2.i1iL1ILlll1lL.unregisterReceiver(it)
                    } catch (th: Throwable) {
                    }
                }
            }
            else -> {
                BillingSettings.app()?.destroy()
            }
        }
    }
}
