/*
 * Runs one of three billing sync passes chosen by kind: 0 refreshes the in-app and subscription
 * product caches, 1 queries purchase status at once, and any other value does the same after a
 * wait. The cache pass clears a product map and calls the matching query on play. It then hands
 * that map to ProductCacheContinuation on the IO dispatcher, which marks it queried only if it
 * came back non-empty. The purchase passes set play.isPurchaseUpdates before querying and clear it
 * again on any failure.
 */
package app.billing

import com.renleria.billingGooglePlay.BillingGooglePlay
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class BillingSyncContinuation internal constructor(
    private val play: BillingGooglePlay,
    private val kind: Int,
) {
    suspend fun execute() {
        when (kind) {
            /* ---------- product cache ---------- */
            0 -> {
                try {
                    // make sure the client is connected before querying
                    play.billingClient?.let { BillingConnector.connectBillingClient(it) }
                    // Each half runs only while its queried flag is false, so a product type
                    // already cached by an earlier pass is not fetched again.
                    if (!play.isIAPsQueried) {
                        play.iapsMap.clear()
                        play.queryIAPDetails()
                        withContext(Dispatchers.IO) {
                            ProductCacheContinuation(play, 0).execute()
                        }
                    }
                    if (!play.isSubsQueried) {
                        play.subsMap.clear()
                        play.querySubsDetails()
                        withContext(Dispatchers.IO) {
                            ProductCacheContinuation(play, 1).execute()
                        }
                    }
                } catch (ignore: Throwable) {
                    // Any failure resets both flags, so the next kind 0 pass retries both product
                    // types, even one that had already been filled.
                    play.isIAPsQueried = false
                    play.isSubsQueried = false
                }
            }
            /* ---------- purchase-status pass ---------- */
            1 -> {
                try {
                    play.isPurchaseUpdates = true
                    play.billingClient?.let { BillingConnector.connectBillingClient(it) }
                    play.queryIAPsPurchaseStatus()
                    play.querySubsPurchaseStatus(false)
                } catch (ignore: CancellationException) {
                    play.isPurchaseUpdates = false
                } catch (ignore: Throwable) {
                    play.isPurchaseUpdates = false
                    play.queryPurchaseList(false)
                }
            }
            /* ---------- delayed purchase-status pass ---------- */
            else -> {
                try {
                    // wait longer the more often purchases have been queried
                    val delay = when {
                        play.queryPurchaseTimes == 1 -> 10_000L
                        play.queryPurchaseTimes == 2 -> 30_000L
                        else -> 60_000L
                    }
                    delay(delay)
                    play.isPurchaseUpdates = true
                    play.billingClient?.let { BillingConnector.connectBillingClient(it) }
                    play.queryIAPsPurchaseStatus()
                    play.querySubsPurchaseStatus(false)
                } catch (ignore: CancellationException) {
                    play.isPurchaseUpdates = false
                } catch (ignore: Throwable) {
                    play.isPurchaseUpdates = false
                    play.queryPurchaseList(false)
                }
            }
        }
    }
}
