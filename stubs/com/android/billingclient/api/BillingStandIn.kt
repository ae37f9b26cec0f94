// Stand-in for Google Play Billing Library (com.android.billingclient:billing + billing-ktx), which is not
// served here and needs the Play Store on a device. Same public names as the library, only the members the
// app calls. It answers unpaid: no purchases are owned, the user is not subscribed, and a launched billing
// flow ends USER_CANCELED. Its store lists the products the app's code defines, at the code's own prices:
// the in-app packs and the subscription's base plans that BillingGooglePlay.init puts in BillingSettings'
// cache and pending maps, under the product ids the app queries. Only a test may mark a purchase made,
// through BillingStandIn (its own object, not part of the library's API).
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import app.billing2.BillingSettings

/** Test-only switches of this stand-in. Nothing in the app calls it. */
object BillingStandIn {
    /** Purchases queryPurchasesAsync reports as owned; empty = unpaid. */
    @JvmField val ownedPurchases = mutableListOf<Purchase>()
    /** Products queryProductDetailsAsync listed, id to type, in the order the app asked for them. */
    @JvmField val listed = LinkedHashMap<String, String>()
    /** Product ids of each billing flow launched, in order. */
    @JvmField val launched = mutableListOf<String>()
    /** Purchase tokens acknowledgePurchase was called with, in order. */
    @JvmField val acknowledged = mutableListOf<String>()
    /** When true, launchBillingFlow completes as bought instead of USER_CANCELED. */
    @JvmField @Volatile var approvePurchases = false

    /** Test hook: marks these products as bought by the user (acknowledged unless told otherwise). */
    @JvmStatic fun setPaid(productType: String, vararg productIds: String, acknowledged: Boolean = true) {
        ownedPurchases += Purchase(productIds.toList(), productType, Purchase.PurchaseState.PURCHASED, "test-token-" + productIds.joinToString("-"), 1, acknowledged)
    }

    @JvmStatic fun reset() {
        ownedPurchases.clear(); listed.clear(); launched.clear(); acknowledged.clear(); approvePurchases = false
    }

    /** The store's entry for a product the app asks about, or null when the code defines no such product. */
    internal fun details(id: String, type: String): ProductDetails? = if (type == BillingClient.ProductType.INAPP) {
        // Titles are the product ids and the currency is always USD, with prices from the app's
        // own cache; Play gives the store's titles and the user's currency.
        BillingSettings.cache[id]?.let { ProductDetails(id, type, id, ProductDetails.OneTimePurchaseOfferDetails(it.formattedPrice, it.priceAmountMicros, "USD"), null) }
    } else {
        // Any subscription id gets every base plan in pending, with a null offer id and the token
        // offer-<basePlanId>; Play lists only the plans of that product.
        BillingSettings.pending.values.map {
            ProductDetails.SubscriptionOfferDetails(it.basePlanId, null, "offer-" + it.basePlanId,
                ProductDetails.PricingPhases(listOf(ProductDetails.PricingPhase(it.formattedPrice, it.priceAmountMicros, "USD", it.billingPeriod))))
        }.takeIf { it.isNotEmpty() }?.let { ProductDetails(id, type, id, null, it) }
    }
}

class BillingResult private constructor(val responseCode: Int, val debugMessage: String) {
    class Builder internal constructor() {
        private var code = 0
        private var message = ""
        fun setResponseCode(responseCode: Int) = apply { code = responseCode }
        fun setDebugMessage(debugMessage: String) = apply { message = debugMessage }
        fun build() = BillingResult(code, message)
    }

    override fun toString() = "Response Code: $responseCode, Debug Message: $debugMessage"

    companion object {
        @JvmStatic fun newBuilder() = Builder()
        internal fun of(code: Int) = Builder().setResponseCode(code).build()
    }
}

fun interface PurchasesUpdatedListener { fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) }
fun interface PurchasesResponseListener { fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) }
fun interface ProductDetailsResponseListener { fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: MutableList<ProductDetails>) }
fun interface AcknowledgePurchaseResponseListener { fun onAcknowledgePurchaseResponse(billingResult: BillingResult) }
fun interface ConsumeResponseListener { fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) }
interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

class Purchase(
    val products: List<String>,
    internal val productType: String,
    val purchaseState: Int,
    val purchaseToken: String,
    val quantity: Int,
    var isAcknowledged: Boolean,
) {
    /**
     * Always null here; Play gives a completed purchase an order id.
     */
    val orderId: String? get() = null
    /**
     * The time this object was built, not a time sent by the store.
     */
    val purchaseTime: Long = System.currentTimeMillis()
    /**
     * True for every subscription here, even a cancelled one; Play reports each purchase's own
     * renewal flag.
     */
    val isAutoRenewing: Boolean get() = productType == BillingClient.ProductType.SUBS

    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}

class ProductDetails(
    val productId: String,
    val productType: String,
    val title: String,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?,
) {
    /**
     * Name and description both repeat the title, which is the product id; Play gives the
     * listing's own text.
     */
    val name: String get() = title
    val description: String get() = title

    class OneTimePurchaseOfferDetails(val formattedPrice: String, val priceAmountMicros: Long, val priceCurrencyCode: String)
    class SubscriptionOfferDetails(val basePlanId: String, val offerId: String?, val offerToken: String, val pricingPhases: PricingPhases)
    class PricingPhases(val pricingPhaseList: List<PricingPhase>)
    class PricingPhase(val formattedPrice: String, val priceAmountMicros: Long, val priceCurrencyCode: String, val billingPeriod: String)
}

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Product private constructor(val productId: String, val productType: String) {
        class Builder internal constructor() {
            private var id = ""
            private var type = ""
            fun setProductId(productId: String) = apply { id = productId }
            fun setProductType(productType: String) = apply { type = productType }
            fun build() = Product(id, type)
        }
        companion object { @JvmStatic fun newBuilder() = Builder() }
    }

    class Builder internal constructor() {
        private var list: List<Product> = emptyList()
        fun setProductList(productList: List<Product>) = apply { list = productList.toList() }
        fun build() = QueryProductDetailsParams(list)
    }

    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class QueryPurchasesParams private constructor(val productType: String) {
    class Builder internal constructor() {
        private var type = ""
        fun setProductType(productType: String) = apply { type = productType }
        fun build() = QueryPurchasesParams(type)
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var token = ""
        fun setPurchaseToken(purchaseToken: String) = apply { token = purchaseToken }
        fun build() = AcknowledgePurchaseParams(token)
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class ConsumeParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var token = ""
        fun setPurchaseToken(purchaseToken: String) = apply { token = purchaseToken }
        fun build() = ConsumeParams(token)
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class PendingPurchasesParams private constructor() {
    class Builder internal constructor() {
        fun enableOneTimeProducts() = this
        fun enablePrepaidPlans() = this
        fun build() = PendingPurchasesParams()
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class BillingFlowParams private constructor(
    val productDetailsParamsList: List<ProductDetailsParams>,
    val subscriptionUpdateParams: SubscriptionUpdateParams?,
) {
    class ProductDetailsParams private constructor(val productDetails: ProductDetails?, val offerToken: String?) {
        class Builder internal constructor() {
            private var details: ProductDetails? = null
            private var token: String? = null
            fun setProductDetails(productDetails: ProductDetails) = apply { details = productDetails }
            fun setOfferToken(offerToken: String) = apply { token = offerToken }
            fun build() = ProductDetailsParams(details, token)
        }
        companion object { @JvmStatic fun newBuilder() = Builder() }
    }

    class SubscriptionUpdateParams private constructor(val oldPurchaseToken: String?, val subscriptionReplacementMode: Int) {
        class Builder internal constructor() {
            private var token: String? = null
            private var mode = 0
            fun setOldPurchaseToken(purchaseToken: String) = apply { token = purchaseToken }
            fun setSubscriptionReplacementMode(subscriptionReplacementMode: Int) = apply { mode = subscriptionReplacementMode }
            fun build() = SubscriptionUpdateParams(token, mode)
        }
        companion object { @JvmStatic fun newBuilder() = Builder() }
    }

    class Builder internal constructor() {
        private var list: List<ProductDetailsParams> = emptyList()
        private var update: SubscriptionUpdateParams? = null
        fun setProductDetailsParamsList(productDetailsParamsList: List<ProductDetailsParams>) = apply { list = productDetailsParamsList.toList() }
        fun setSubscriptionUpdateParams(subscriptionUpdateParams: SubscriptionUpdateParams) = apply { update = subscriptionUpdateParams }
        fun build() = BillingFlowParams(list, update)
    }

    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    @Volatile private var connected = false

    val isReady: Boolean get() = connected

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val FEATURE_NOT_SUPPORTED = -2
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
        const val NETWORK_ERROR = 12
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    class Builder internal constructor(@Suppress("unused") private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        /**
         * Accepted and ignored, and build() below also takes a missing listener; the library's
         * build() throws IllegalArgumentException when either is left out.
         */
        fun enablePendingPurchases(params: PendingPurchasesParams) = this
        fun build() = BillingClient(listener)
    }

    /**
     * Ready at once, with the callback run on the caller's thread before returning; the library
     * binds to the Play service and answers later.
     */
    fun startConnection(listener: BillingClientStateListener) {
        connected = true
        listener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK))
    }

    fun endConnection() {
        connected = false
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val found = params.productList.mapNotNull { p -> BillingStandIn.details(p.productId, p.productType) }.toMutableList()
        synchronized(BillingStandIn.listed) { found.forEach { BillingStandIn.listed[it.productId] = it.productType } }
        listener.onProductDetailsResponse(BillingResult.of(BillingResponseCode.OK), found)
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val owned = synchronized(BillingStandIn.ownedPurchases) {
            BillingStandIn.ownedPurchases.filter { it.productType == params.productType }.toMutableList()
        }
        listener.onQueryPurchasesResponse(BillingResult.of(BillingResponseCode.OK), owned)
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val purchase = synchronized(BillingStandIn.ownedPurchases) {
            BillingStandIn.ownedPurchases.firstOrNull { it.purchaseToken == params.purchaseToken }
        }
        purchase?.isAcknowledged = true
        synchronized(BillingStandIn.acknowledged) { BillingStandIn.acknowledged += params.purchaseToken }
        listener.onAcknowledgePurchaseResponse(BillingResult.of(if (purchase != null) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED))
    }

    fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        val removed = synchronized(BillingStandIn.ownedPurchases) {
            BillingStandIn.ownedPurchases.removeAll { it.purchaseToken == params.purchaseToken }
        }
        listener.onConsumeResponse(BillingResult.of(if (removed) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken)
    }

    /**
     * No purchase screen is shown: unless a test set approvePurchases, the listener gets
     * USER_CANCELED with null purchases before OK is returned; otherwise an unacknowledged
     * purchase with the token test-token-<nanoTime> is added to ownedPurchases and reported.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val details = params.productDetailsParamsList.mapNotNull { it.productDetails }
        synchronized(BillingStandIn.launched) { BillingStandIn.launched += details.map { it.productId } }
        if (!BillingStandIn.approvePurchases || details.isEmpty()) {
            listener?.onPurchasesUpdated(BillingResult.of(BillingResponseCode.USER_CANCELED), null)
            return BillingResult.of(BillingResponseCode.OK)
        }
        val purchase = Purchase(details.map { it.productId }, details[0].productType, Purchase.PurchaseState.PURCHASED,
            "test-token-" + System.nanoTime(), 1, false)
        synchronized(BillingStandIn.ownedPurchases) { BillingStandIn.ownedPurchases += purchase }
        listener?.onPurchasesUpdated(BillingResult.of(BillingResponseCode.OK), listOf(purchase))
        return BillingResult.of(BillingResponseCode.OK)
    }

    companion object {
        @JvmStatic fun newBuilder(context: Context) = Builder(context)
    }
}

/** billing-ktx */
class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult {
    var out: ProductDetailsResult? = null
    queryProductDetailsAsync(params) { result, list -> out = ProductDetailsResult(result, list) }
    /**
     * This holds only because queryProductDetailsAsync here calls back before it returns;
     * billing-ktx suspends until the callback comes instead.
     */
    return out!!
}
