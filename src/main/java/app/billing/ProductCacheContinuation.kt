/*
 * Copies a queried product map from play into shared settings: kind 0 puts iapsMap into
 * BillingSettings.cache and tracker, and any other kind puts subsMap into BillingSettings.pending
 * and reporter.
 */
package app.billing

import app.billing2.BillingSettings
import com.renleria.billingGooglePlay.BillingGooglePlay

class ProductCacheContinuation internal constructor(
    private val play: BillingGooglePlay,
    private val kind: Int,                 // 0 = IAP, else subs
) {
    suspend fun execute() {
        when (kind) {
            0 -> {
                // An empty map leaves the queried flag false and the stored copy unchanged, so the
                // next sync pass queries again.
                if (play.iapsMap.isNotEmpty()) {
                    play.isIAPsQueried = true
                    BillingSettings.cache.run {
                        // Clearing first drops products that are missing from the new result.
                        clear()
                        putAll(play.iapsMap)
                    }
                    BillingSettings.tracker.setValue(play.iapsMap)
                }
            }
            else -> {
                if (play.subsMap.isNotEmpty()) {
                    play.isSubsQueried = true
                    BillingSettings.pending.run {
                        clear()
                        putAll(play.subsMap)
                    }
                    BillingSettings.reporter.setValue(play.subsMap)
                }
            }
        }
    }
}
