/*
 * Forwards a sync result to play.callback, picking the response by kind: 0 reports a query result
 * carrying play.subsProductId, 1 reports a purchase result with an empty list, and any other kind
 * reports a query result with an empty list. All of them also pass BillingSettings.enabled and
 * success.
 */
package app.billing

import app.billing2.BillingSettings
import com.renleria.billingGooglePlay.BillingGooglePlay

class CallbackNotifyContinuation internal constructor(
    private val play: BillingGooglePlay,
    private val success: Boolean,
    private val kind: Int,   // 0 = query result with the subscription id, 1 = purchase result, 2 and 3 = empty query result
) {
    suspend fun execute() {
        when (kind) {
            0 -> play.callback
                .onQueryResponse(
                    BillingSettings.enabled, success,
                    true, listOf(play.subsProductId),
                )
            1 -> play.callback
                .onPurchaseResponse(0, success, emptyList(), false)
            2 -> play.callback
                .onQueryResponse(BillingSettings.enabled, success, false, emptyList())
            else -> play.callback
                .onQueryResponse(
                    BillingSettings.enabled,
                    success, false, emptyList(),
                )
        }
    }
}
