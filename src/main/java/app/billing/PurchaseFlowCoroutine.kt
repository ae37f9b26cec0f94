/*
 * Starts a Google Play purchase for one item. It first connects the billing client, then builds
 * the product parameters. A subscription uses the offer token and may carry replacement parameters
 * for an existing subscription purchase, while an in-app product passes the ProductDetails
 * directly. The finished BillingFlowParams go to launchPurchase in the app-wide scope on the IO
 * dispatcher. Any failure silently ends the flow.
 */
package app.billing

import android.app.Activity
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.renleria.billingGooglePlay.BillingGooglePlay
import app.billing.BillingConnector.connectBillingClient
import app.billing2.BillingSettings
import app.billing2.BillingSubscription
import app.dispatchers.IoDispatchers
import app.scope.AppCoroutineScope
import kotlinx.coroutines.launch

class PurchaseFlowCoroutine(
    val playStore: BillingGooglePlay,
    val item: Any,
    val activity: Activity,
) {
    /**
     * Returns once the purchase job is launched, without waiting for or reporting its outcome.
     */
    suspend fun run() {
        try {
            val billingClient = playStore.billingClient
            // With no billing client, connecting is skipped and the flow is still built.
            if (billingClient != null) {
                billingClient.connectBillingClient()
            }
        } catch (e: Throwable) {
            // Any failure while connecting ends run with nothing launched.
            return
        }

        try {
            // Build purchase params
            val basePlanBuilder = if (!playStore.isPurchaseGoods) {
                // If subsProductDetails is null the builder is null, and the later `?: return`
                // ends run without a purchase.
                playStore.subsProductDetails?.let {
                    // Here item must be a BillingSubscription with a non-null offerToken;
                    // otherwise the cast or `!!` throws and the outer catch swallows it.
                    val offerToken = (item as BillingSubscription).offerToken
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(it)
                        .setOfferToken(offerToken!!)
                }
            } else {
                // In-app product
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(item as ProductDetails)
            }

            // Build final billing flow params
            val productDetailParamsList = listOf(basePlanBuilder?.build() ?: return)

            val flowParamsBuilder = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailParamsList)
                .setIsOfferPersonalized(true)

            // Add subscription update info if applicable
            val oldPurchase = playStore.subsPurchase
            // Replacement parameters are added only for subscriptions, only when
            // BillingSettings.isEnabled, and only when a current subscription purchase is known,
            // whose token identifies what is being replaced.
            if (!playStore.isPurchaseGoods && BillingSettings.isEnabled && oldPurchase != null) {
                flowParamsBuilder.setSubscriptionUpdateParams(
                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(oldPurchase.purchaseToken)
                        .setSubscriptionReplacementMode(3)
                        .build()
                )
            }

            val finalParams = flowParamsBuilder.build()

            // The launch runs in AppCoroutineScope rather than in the caller's coroutine, so
            // cancelling run's caller after this point does not stop it.
            AppCoroutineScope.scope.launch(IoDispatchers.IO) {
                launchPurchase(playStore, activity, finalParams)
            }
        } catch (e: Throwable) {
        }
    }
}
