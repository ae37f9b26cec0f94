/*
 * Runs one of four background jobs chosen by kind, each casting payload to the type that job
 * expects and using flag as its argument. Kind 0 waits and then mirrors the update prompt flow
 * into a boolean state, kind 1 connects a billing client and queries purchases, kind 2 passes flag
 * to a delegate callback, and any other kind runs player work on a dedicated dispatcher.
 */
package app.billing.state

import androidx.compose.runtime.MutableState
import app.billing.connectBillingClient
import app.ui.compose.DragRecord
import app.update.UpdatePrompt
import com.renleria.billingGooglePlay.BillingGooglePlay
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.VideoPlayer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.ArrowPlacement
import progress.ProgressListenerImpl
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Background task for billing state sync.
 */
class BillingSyncTask(
    private val payload: Any?,
    private val flag: Boolean,
    private val kind: Int  // 0 = delayed collect, 1 = purchase refresh, 2 = forward flag, else = player work
) {
    
    suspend fun run() {
        when (kind) {
            0 -> {
                // With flag false, nothing is collected and the state is never set.
                if (!flag) return
                
                delay(500L)
                
                @Suppress("UNCHECKED_CAST")
                UpdatePrompt.promptFlow.collect(
                    StateEmitter(payload as MutableState<Boolean>, 0)
                )
            }
            
            1 -> {
                // This cast sits outside runCatching, so a payload of another type throws
                // ClassCastException out of run.
                val billingClient = payload as BillingGooglePlay
                
                // Connect the client if present; any failure ends the task
                kotlin.runCatching {
                    val client = billingClient.billingClient
                    if (client != null) {
                        connectBillingClient(client)
                    }
                }.onFailure {
                    // Both queries are skipped after a failed connection, but they still run when
                    // the client is null.
                    return
                }
                
                // Query state; failures are ignored
                kotlin.runCatching {
                    billingClient.queryIAPsPurchaseStatus()
                    billingClient.querySubsPurchaseStatus(flag)
                }
            }
            
            2 -> {
                val queryTask = payload as ProgressListenerImpl
                queryTask.delegate.callback(flag)
            }
            
            else -> {
                // The DragRecord is built and run entirely on this dispatcher, and run suspends
                // until it returns.
                withContext(ArrowPlacement.dispatcher) {
                    DragRecord(payload as VideoPlayer, flag, 6).run()
                }
            }
        }
    }
}
