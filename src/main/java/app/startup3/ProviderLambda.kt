/*
 * Gives a single zero-argument function type many separate value sources, chosen by caseIndex.
 * Some cases return fields of LinkNavigator. Others construct a new object on every call, such as
 * state or shared flows, a key-value store or a load-state holder. Case 7 asks for the
 * notification permission as a side effect and returns Unit. Case 11 builds a billing provider by
 * reflection and yields null on failure. Nothing is cached, so callers that need one shared
 * instance must keep the result themselves.
 */
package app.startup3

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.paths.StoragePaths
import app.billing2.BillingProvider
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2
import com.renleria.puzzle.data.model.JourneyLevelDetail
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import launch.LaunchState
import app.loading.ResultStateHolder as LoadState
import app.loading.LoadState as LoadStatus
import providers.DefaultProvider
import app.storage.KeyValueStore
import usage.AppUsage

/**
 * caseIndex is fixed at construction and selects the branch on every invoke.
 */
class ProviderLambda(@JvmField val caseIndex: Int) : () -> Any? {
    /**
     * Returns the value for the numbered slot caseIndex. Cases 18 and 19 always throw, and any index outside
     * 0–19 falls through to the last branch.
     */
    override fun invoke(): Any? = when (caseIndex) {
        // A nullable cast: null passes, but a value of another type throws ClassCastException.
        0 -> LinkNavigator.jigsawDetail as JourneyLevelDetail?
        // The special play screen's size (collection/ui2 ComposeLambda 13 hands it to JourneyLevelCard as its GridPosition).
        1 -> LinkNavigator.listener
        2 -> LinkNavigator.jigsawDetail
        3 -> LinkNavigator.jigsawDetail
        4 -> LinkNavigator.listener
        5 -> LinkNavigator.pendingAction
        6 -> LinkNavigator.jigsawDetail as JourneyLevelDetail?
        7 -> {
            // Asks for the notification permission once the app has been opened at least twice
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Uses the same key and -1 sentinel as the launch counter in
                // AppLaunchTimingCoroutine, so it reads the same persisted open count.
                val key = "into_app_count"
                val store = AppUsage.store
                if (AppUsage.intoAppCount == -1) AppUsage.intoAppCount = store.getInt(key, 0)
                val count = AppUsage.intoAppCount
                // On the first open the count is 1, so nothing is asked; from the second open on
                // the request may appear.
                if (count >= 2) {
                    val permission = Manifest.permission.POST_NOTIFICATIONS
                    var activity = IIILLlIi1IilI_2.IIILLlIi1IilI
                    // A finishing or destroyed activity is treated as absent, so no permission
                    // call is made on it.
                    if (activity == null || activity.isFinishing || activity.isDestroyed) activity = null
                    var granted = false
                    // With no usable activity, granted stays false and the request path re-reads
                    // the activity, which then skips again.
                    if (activity != null && ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) granted = true
                    if (!granted) {
                        val permissions = arrayOf(permission)
                        var currentActivity = IIILLlIi1IilI_2.IIILLlIi1IilI
                        if (currentActivity == null || currentActivity.isFinishing || currentActivity.isDestroyed) {
                            currentActivity = null
                        }
                        if (currentActivity != null) {
                            val toRequest = ArrayList<String>()
                            for (p in permissions) {
                                // Only permissions that are not yet granted are requested, so an
                                // empty list skips the request entirely.
                                if (ContextCompat.checkSelfPermission(currentActivity, p) != PackageManager.PERMISSION_GRANTED) toRequest.add(p)
                            }
                            if (toRequest.isNotEmpty()) {
                                ActivityCompat.requestPermissions(currentActivity, toRequest.toTypedArray(), 0)
                            }
                        }
                    }
                }
            }
            // The case always yields Unit, whatever happened with the permission.
            Unit
        }
        // Each call makes a new flow that starts from InitialUiState.
        8 -> MutableStateFlow(InitialUiState)
        // A store named select_piece under the shared storage directory.
        9 -> KeyValueStore(StoragePaths.storeDir(), "select_piece")
        10 -> DefaultProvider
        11 -> {
            LaunchState.current()
            var provider: BillingProvider? = null
            try {
                // The billing module is optional and loaded by name
                val constructor = Class.forName("com.renleria.billingGooglePlay.BillingGooglePlay")
                    .getDeclaredConstructor()
                constructor.isAccessible = true
                // isAccessible allows a non-public no-arg constructor. Any Exception from lookup,
                // construction or the cast leaves provider null.
                provider = constructor.newInstance() as BillingProvider
            } catch (e: Exception) {
            }
            provider
        }
        // No replay and one buffered slot with DROP_OLDEST: emit never suspends, and a newer value
        // replaces one a slow collector has not yet taken.
        12 -> MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)
        13 -> MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)
        14 -> MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)
        // The holder starts in the Loading state.
        15 -> LoadState(LoadStatus.Loading)
        16 -> Unit
        17 -> Unit
        // Signals that a value was read before anything supplied it.
        18 -> throw IllegalStateException("Must be provided first")
        19 -> throw IllegalStateException("Must be provided first")
        else -> {
            // Any other index builds a store page address by appending the application's package
            // name.
            val appContext = IIILLlIi1IilI_2.i1iL1ILlll1lL
            "https://play.google.com/store/apps/details?id=" + appContext.packageName
        }
    }

}
