/*
 * Connects the game to Google Play Billing. init seeds default prices for four one-time products
 * and three subscription base plans, publishes them through BillingSettings and builds the
 * BillingClient. queryProducts then replaces those defaults with store prices on a background
 * coroutine and checks which subscriptions are owned. launchBilling starts the purchase flow from
 * the cached details. Purchase results arrive in companion handlers, which consume one-time
 * products or acknowledge subscriptions and report to the BillingCallback on the main thread. The
 * flags, retry counter and cached maps are shared between coroutines and listener callbacks, and
 * init must run before any other call.
 */
package com.renleria.billingGooglePlay

import android.app.Activity
import android.content.Context
import androidx.annotation.Keep
import app.billing2.BillingCallback
import app.billing2.BillingIAPs as BillingProduct
import app.billing2.BillingProductType
import app.billing2.BillingProvider
import app.billing2.BillingSettings
import app.billing2.BillingSubs as BillingSubscription
import app.channel2.ChannelRegistry as SessionManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.queryProductDetails
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Keep
class BillingGooglePlay :
    BillingProvider {

    /**
     * Stays null until init runs. Every query, acknowledge and consume call uses a safe call or an
     * early return, so before init they do nothing.
     */
    var billingClient: BillingClient? = null

    /**
     * Set true in init and cleared when the one-time product details query fails. queryProductList
     * skips re-querying only while this flag and isSubsQueried are both true.
     */
    @Volatile
    var isIAPsQueried = false

    /**
     * Cleared when the subscription details query fails or on destroy. Together with isIAPsQueried
     * it gates queryProductList.
     */
    @Volatile
    var isSubsQueried = false

    /**
     * While this is true, queryPurchaseList returns at once. A failed subscription purchase query
     * resets it to false.
     */
    @Volatile
    var isPurchaseUpdates = false
    /**
     * Holds the latest purchase-status coroutine, so a forced query can cancel a pending one
     * before launching its own.
     */
    private var queryPurchaseJob: Job? = null

    // 用于取消查询购买列表


    @Volatile
    var queryPurchaseTimes = 0

    // 此次点击获得的可用于购买的商品信息
    private val iapsProducts = mutableMapOf<String, ProductDetails>()
    /**
     * The last subscription ProductDetails returned by the store. launchBilling needs it together
     * with an offer token from subsMap, and skips the subscription flow while it is null.
     */
    var subsProductDetails: ProductDetails? = null

    // 此次点击获得的成功购买的Subs的购买信息
    var subsPurchase: Purchase? = null

    // 可用于购买的商品详细与可用于订阅的商品详细
    // 默认的币种货币符号是美元，所以默认的显示价格是美元价格
    val iapsMap = LinkedHashMap<String, BillingProduct>()
    /**
     * Both maps are keyed by product id or base plan id. They only receive entries with a positive
     * store price, so a product the store did not return gets no entry here.
     */
    val subsMap = LinkedHashMap<String, BillingSubscription>()

    /**
     * Default price tables built in init. The store handlers read only the discount factor from
     * them, falling back to 1.0 when a key is absent.
     */
    private val defaultIAPMap = LinkedHashMap<String, BillingProduct>()
    private val defaultSubsMap = LinkedHashMap<String, BillingSubscription>()

    /**
     * Cap on non-forced retries of the subscription purchase query, checked against
     * queryPurchaseTimes.
     */
    private val queryPurchaseMaxTimes = 3

    /**
     * Set by launchBilling and read when purchase updates arrive, deciding between consuming the
     * purchase and acknowledging it as a subscription.
     */
    var isPurchaseGoods = true
    /**
     * Product id of the last subscription launch, sent back in the acknowledgement report.
     */
    var subsProductId = ""

    /**
     * Must be set by init. Any code that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: BillingCallback

    /**
     * Forwards the store's purchase updates, together with this instance, to the companion
     * handler.
     */
    private val purchasesUpdatedListener: PurchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            purchasesUpdatedCallback(this, billingResult, purchases)
        }

    override fun init(context: Context, callback: BillingCallback) {
        this.callback = callback
        // Set before any store query has run. As a result, queryProductList repeats the details
        // queries only while isSubsQueried is false or after a failure has cleared this flag.
        isIAPsQueried = true
        // Configuration of default IAPs product
        // 每个默认商品登记前都会取一次会话实例
        val defaultIAPs: LinkedHashMap<String, BillingProduct> = LinkedHashMap<String, BillingProduct>()
        // Each default stores the sale price in micros and an origin price equal to the price
        // divided by the discount factor. A factor of 1f leaves them equal, here 990000.
        val iap1Origin = (990000L / 1f).toLong()
        SessionManager.channelInfo()
        defaultIAPs["dark_jigsaw_10_hint"] = BillingProduct(
            "dark_jigsaw_10_hint",
            "$0.99", 990000L, iap1Origin, "$" + iap1Origin / 1_000_000f, 1f, ""
        )
        val iap2Origin = (1990000L / 1f).toLong()
        SessionManager.channelInfo()
        defaultIAPs["dark_jigsaw_25_hint"] = BillingProduct(
            "dark_jigsaw_25_hint",
            "$1.99", 1990000L, iap2Origin, "$" + iap2Origin / 1_000_000f, 1f, ""
        )
        // With discount 0.5f the origin is 5990000 / 0.5 = 11980000 micros, shown as "$11.98".
        val iap3Origin = (5990000L / 0.5f).toLong()
        SessionManager.channelInfo()
        defaultIAPs["dark_jigsaw_100_hint"] = BillingProduct(
            "dark_jigsaw_100_hint",
            "$5.99", 5990000L, iap3Origin, "$" + iap3Origin / 1_000_000f, 0.5f, ""
        )
        val iap4Origin = (9990000L / 0.39f).toLong()
        SessionManager.channelInfo()
        defaultIAPs["dark_jigsaw_250_hint"] = BillingProduct(
            "dark_jigsaw_250_hint",
            "$9.99", 9990000L, iap4Origin, "$" + iap4Origin / 1_000_000f, 0.39f, ""
        )

        // Rebuilds the defaults with their origin string produced by getOriginFormattedPrice,
        // which takes the "$" symbol from the sale string and rounds to two decimals. For example,
        // 11980000 with "$5.99" becomes "$11.98".
        defaultIAPMap.clear()
        defaultIAPs.values.forEach {
            val discountPrice = getOriginFormattedPrice(it.originPrice, it.formattedPrice)
            defaultIAPMap[it.productId] = BillingProduct(
                it.productId, it.formattedPrice, it.priceAmountMicros, it.originPrice, discountPrice, it.discount, it.offerToken
            )
        }

        // 将默认产品设置到缓存中
        val iapCacheMap = BillingSettings.cache
        // The shared cache is replaced, not merged, so products from an earlier init do not
        // linger. The same defaults are then emitted so observers can show prices before any store
        // response.
        iapCacheMap.clear()
        iapCacheMap.putAll(defaultIAPMap)
        (BillingSettings.productsLazy.value as MutableSharedFlow<Any>).tryEmit(defaultIAPMap)


        // Subscription
        val defaultSubs = LinkedHashMap<String, BillingSubscription>()
        // Subscription micros come from double multiplication, so 4.99 gives 4990000. With factor
        // 1f the weekly origin equals the price.
        val sub1Price = (4.99 * 1_000_000.0).toLong()
        val sub1Origin = (sub1Price / 1f).toLong()
        SessionManager.channelInfo()
        defaultSubs["dark-jigsaw-sub-week"] = BillingSubscription("dark-jigsaw-sub-week", "P1W",
            "$4.99", sub1Price, sub1Origin, "$" + sub1Origin / 1_000_000f, 1f, ""
        )
        val sub2Price = (9.99 * 1_000_000.0).toLong()
        // The monthly factor 0.5f doubles the origin: 9990000 becomes 19980000, shown as "$19.98".
        val sub2Origin = (sub2Price / 0.5f).toLong()
        SessionManager.channelInfo()
        defaultSubs["dark-jigsaw-sub-month"] = BillingSubscription("dark-jigsaw-sub-month", "P1M",
            "$9.99", sub2Price, sub2Origin, "$" + sub2Origin / 1_000_000f, 0.5f, ""
        )
        val sub3Price = (1_000_000.0 * 49.99).toLong()
        val sub3Origin = (sub3Price / 0.2f).toLong()
        SessionManager.channelInfo()
        defaultSubs["dark-jigsaw-sub-year"] = BillingSubscription("dark-jigsaw-sub-year", "P1Y",
            "$49.99", sub3Price, sub3Origin, "$" + sub3Origin / 1_000_000f, 0.2f, ""
        )

        // Subscription defaults are keyed by base plan id, the same key handleSubsDetails uses to
        // look up their discount factors.
        defaultSubsMap.clear()
        defaultSubs.values.forEach {
            val discountPrice = getOriginFormattedPrice(it.originPrice, it.formattedPrice)
            defaultSubsMap[it.basePlanId] = BillingSubscription(
                it.basePlanId, it.billingPeriod, it.formattedPrice, it.priceAmountMicros, it.originPrice, discountPrice, it.discount, it.offerToken
            )
        }

        // Like the product cache, the subscription cache is cleared and refilled, then the
        // defaults are emitted on the reporter flow.
        val subsCacheMap = BillingSettings.pending
        subsCacheMap.clear()
        subsCacheMap.putAll(defaultSubsMap)
        (BillingSettings.reporterLazy.value as MutableSharedFlow<Any>).tryEmit(defaultSubsMap)

        // Built last, after the defaults are published. The listener routes purchase updates, and
        // pending purchases are allowed for one-time products and prepaid plans.
        billingClient = BillingClient.newBuilder(context)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder().enableOneTimeProducts().enablePrepaidPlans()
                    .build()
            )
            .build()
    }

    /**
     * Starts the details queries (skipped if both query flags are set) and a forced subscription
     * status query. Both run on background coroutines, so this method returns before any result
     * arrives.
     */
    override fun queryProducts() {
        queryProductList()
        queryPurchaseList(true)
    }

    /**
     * Runs the subscription status query off the main thread. force is passed through as
     * queryPurchase and echoed back in the callback report.
     */
    override fun queryBillingStatus(force: Boolean) {
        GlobalScope.launch(Dispatchers.Default) {
            querySubsPurchaseStatus(force)
        }
    }

    /**
     * The product lookup below reads caches filled by earlier queries, because the queries started
     * here finish asynchronously.
     */
    override fun launchBilling(activity: Activity, productId: String, type: BillingProductType) {
        queryProducts()
        // Stored on the instance so purchasesUpdatedCallback can later tell consumable purchases
        // from subscriptions.
        isPurchaseGoods = type == BillingProductType.Goods


        // 在合规的前提下获得商品详细
        val productDetail = if (isPurchaseGoods) {
            iapsProducts[productId]
        } else {
            // Subscriptions are looked up by the id the caller passes, which must match a base
            // plan id key in subsMap.
            subsProductId = productId
            subsMap[productId]
        }
        // An unknown id, or one the store has not priced yet, ends the launch without any
        // callback.
        if (productDetail == null) return

        if (isPurchaseGoods) {
            // 购买iaps，callback 需已初始化
            callback
        } else {
            // 订阅的launch，callback 需已初始化
            callback
            // The flow combines the stored subscription ProductDetails with the offer token of the
            // selected base plan. Without subsProductDetails nothing is launched.
            GlobalScope.launch(Dispatchers.Default) {
                val details = subsProductDetails ?: return@launch
                val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(details)
                    .setOfferToken((productDetail as BillingSubscription).offerToken)
                    .build()
                val flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(listOf(productDetailsParams))
                    .build()
                billingClient?.launchBillingFlow(activity, flowParams)
            }
        }
    }


    /**
     * Resets the query flags and the retry counter, so the next queryProducts runs the detail
     * queries again. The client and cached prices are left in place.
     */
    override fun destroy() {
        isIAPsQueried = false
        isSubsQueried = false
        isPurchaseUpdates = false
        queryPurchaseTimes = 0
    }

    /**
     * Asks the store for every default one-time product id in a single request and caches the
     * priced results through handleIAPDetails.
     */
    suspend fun queryIAPDetails() {
        val client = billingClient ?: return

        // 需要添加 QueryProductDetailsParams.Product 的集合
        val products: ArrayList<QueryProductDetailsParams.Product> = ArrayList<QueryProductDetailsParams.Product>()
        // 首先配置可查询的商品，将所有的IAP商品都进行配置

        for (key in defaultIAPMap.keys) {
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(key)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
            products.add(product)
        }

        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(products)
            .build()

        val result = client.queryProductDetails(params)
        val billingResult = result.billingResult
        // A failed response clears isIAPsQueried so a later queryProducts tries again. Cached
        // prices stay as they were.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            isIAPsQueried = false

            return
        }
        val detailsList = result.productDetailsList.orEmpty()
        for (details in detailsList) {
            // Only one-time product entries are handled; other types in the response are ignored.
            if (details.productType == BillingClient.ProductType.INAPP) {
                handleIAPDetails(details)
            }
        }
    }

    /**
     * Derives the display and origin prices for one store product. The sale string is the store's
     * formatted price, and the origin is the micros divided by the default discount factor. For
     * example, 5990000 with factor 0.5 gives 11980000, shown as "$11.98" when the store string is
     * "$5.99". Products without a one-time offer get price 0 and are not cached.
     */
    private fun handleIAPDetails(details: ProductDetails) {
        val offerDetails = details.oneTimePurchaseOfferDetails

        val priceDisplay = offerDetails?.formattedPrice ?: ""
        val discount = defaultIAPMap[details.productId]?.discount ?: 1.0f
        val priceRaw = details.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L
        val discountPrice = (priceRaw / discount).toLong()
        val productDetail = BillingProduct(
            details.productId,
            getFormattedPrice(priceRaw, priceDisplay),
            priceRaw,
            discountPrice,
            getOriginFormattedPrice(discountPrice, priceDisplay),
            discount = discount,
            offerToken = ""
        )
        if (priceRaw > 0L) {
            iapsMap[details.productId] = productDetail
            // The raw ProductDetails is kept beside the display entry under the same id, for use
            // in the purchase flow.
            iapsProducts[details.productId] = details
        }
    }

    /**
     * Queries the single subscription product by its fixed id and hands each subscription result
     * to handleSubsDetails.
     */
    suspend fun querySubsDetails() {
        val client = billingClient ?: return

        // 需要添加 QueryProductDetailsParams.Product 的集合
        val products: ArrayList<QueryProductDetailsParams.Product> =
            ArrayList<QueryProductDetailsParams.Product>()

        val builder = QueryProductDetailsParams.Product.newBuilder()
        // callback 需已初始化
        callback
        SessionManager.channelInfo()
        val product = builder
            .setProductId("dark_jigsaw_sub")
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        products.add(product)

        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(products)
            .build()

        val result = client.queryProductDetails(params)
        val billingResult = result.billingResult
        // Same failure handling as queryIAPDetails, but clearing isSubsQueried.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            isSubsQueried = false
            return
        }
        val detailsList = result.productDetailsList.orEmpty()
        for (details in detailsList) {
            if (details.productType == BillingClient.ProductType.SUBS) {
                handleSubsDetails(details)
            }
        }
    }

    /**
     * Turns each offer of the subscription into a subsMap entry keyed by its base plan id, priced
     * from the offer's first pricing phase. Offers sharing a base plan overwrite each other, so
     * the last one in the list wins.
     */
    private fun handleSubsDetails(subsProductDetails: ProductDetails) {
        val offerDetails = subsProductDetails.subscriptionOfferDetails ?: return

        // Stored before the loop, so launchBilling has details even if no offer ends up priced.
        this.subsProductDetails = subsProductDetails
        for (offerDetail in offerDetails) {
            val phases = offerDetail.pricingPhases.pricingPhaseList
            // Offers without phases are skipped rather than indexed.
            if (phases.isEmpty()) continue

            val phase = offerDetail.pricingPhases.pricingPhaseList[0]
            val priceDisplay = phase.formattedPrice
            val priceRaw = phase.priceAmountMicros
            val discount = defaultSubsMap[offerDetail.basePlanId]?.discount ?: 1.0f
            // Origin price works as in handleIAPDetails: micros divided by the base plan's default
            // factor, or 1.0 for unknown plans.
            val discountPrice = (priceRaw / discount).toLong()

            val productDetail = BillingSubscription(
                offerDetail.basePlanId,
                phase.billingPeriod,
                getFormattedPrice(priceRaw, priceDisplay),
                priceRaw,
                discountPrice,
                getOriginFormattedPrice(discountPrice, priceDisplay),
                discount = discount,
                offerToken = offerDetail.offerToken
            )
            if (priceRaw > 0L) {
                subsMap[offerDetail.basePlanId] = productDetail
            }
        }
    }

    /**
     * Runs both details queries in sequence on one coroutine, starting the subscription query only
     * after the product query finishes.
     */
    private fun queryProductList() {
        if (isIAPsQueried && isSubsQueried) return

        GlobalScope.launch(Dispatchers.Default) {
            queryIAPDetails()
            querySubsDetails()
        }
    }

    /**
     * queryPurchase true is a forced check: it resets the retry counter, cancels any pending check
     * and starts a new one. false is a retry: the counter is compared and then incremented, so
     * calls that see 0, 1 and 2 launch a check and the fourth returns. The counter stays exhausted
     * until a forced query or destroy resets it.
     */
    fun queryPurchaseList(queryPurchase: Boolean) {
        // 如果接下来的/需要查询的购买列表产生了改变，就不进行查询购买列表
        if (isPurchaseUpdates) return
        if (!queryPurchase) {
            // 检测查询的次数是否超过量
            if (queryPurchaseTimes++ >= queryPurchaseMaxTimes) return

            queryPurchaseJob = GlobalScope.launch(Dispatchers.Default) {
                querySubsPurchaseStatus(false)
            }
        } else {
            queryPurchaseTimes = 0
            queryPurchaseJob?.cancel()
            queryPurchaseJob = GlobalScope.launch(Dispatchers.Default) {
                querySubsPurchaseStatus(true)
            }
        }
    }


    /**
     * Asks the store for owned subscriptions. The answer arrives in
     * querySubsPurchaseStatusCallback, with the queryPurchase flag carried through unchanged.
     */
    fun querySubsPurchaseStatus(queryPurchase: Boolean) {
        // callback 需已初始化
        callback
        // Subscription purchases inquiries
        val queryPurchaseParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        billingClient?.queryPurchasesAsync(
            queryPurchaseParams,
            PurchasesResponseListener { result, purchase ->
                querySubsPurchaseStatusCallback(
                    this,
                    queryPurchase,
                    result,
                    purchase
                )
            })
    }

    fun queryIAPsPurchaseStatus() {
        // callback 需已初始化
        callback
    }

    /**
     * Returns true only for a purchased subscription that is already acknowledged. A purchased one
     * not yet acknowledged is acknowledged now and returns false here; its report comes from the
     * acknowledgement callback.
     */
    private fun handleSubsPurchaseStatus(
        purchase: Purchase,
        queryPurchase: Boolean
    ): Boolean {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                acknowledgeSubscription(purchase, queryPurchase)
                return false
            }
            return true
        }
        return false
    }

    /**
     * Acknowledges by purchase token. The callback receives the purchase and flag so it can store
     * the purchase and report.
     */
    private fun acknowledgeSubscription(
        subsPurchase: Purchase,
        queryPurchase: Boolean
    ) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(subsPurchase.purchaseToken)
            .build()
        billingClient?.acknowledgePurchase(
            acknowledgePurchaseParams,
            AcknowledgePurchaseResponseListener { result ->
                acknowledgeSubscriptionCallback(
                    this,
                    subsPurchase,
                    result,
                    queryPurchase
                )
            })
    }

    /**
     * Consumes a one-time purchase by its token. The original purchase is passed on so its
     * quantity and product ids can be reported.
     */
    private fun consumeIAPs(
        iapsPurchase: Purchase, queryPurchase: Boolean
    ) {
        val consumeParams =
            ConsumeParams.newBuilder().setPurchaseToken(iapsPurchase.purchaseToken).build()
        billingClient?.consumeAsync(
            consumeParams,
            ConsumeResponseListener { result, purchase ->
                consumeIAPsCallback(
                    iapsPurchase,
                    this,
                    queryPurchase,
                    result,
                    purchase
                )
            })
    }


    // 价格以micros（百万分之一）为单位，换算后保留两位小数
    fun getFormattedPrice(priceRaw: Long, fallback: String?): String {
        // A non-blank store string is returned as is. Otherwise the micros are scaled, e.g.
        // 1990000 becomes "1.99".
        if (!fallback.isNullOrBlank()) return fallback
        val price = BigDecimal.valueOf(priceRaw, 6)
        return price.setScale(2, RoundingMode.HALF_UP).toString()
    }

    /**
     * Formats micros to two decimals, prefixed with a currency symbol cut from the sample string:
     * "$5.99" gives "$" and "US$ 5.99" gives "US$ ". No symbol is added when the last non-numeric
     * character is at the end, as in "5.99 €", or when there is no such character.
     */
    fun getOriginFormattedPrice(priceRaw: Long, fallback: String?): String {
        // 1990000
        val price = BigDecimal.valueOf(priceRaw, 6) // 1.99

        var symbol = ""
        if (!fallback.isNullOrBlank()) {
            // 从末尾向前找到最后一个非数字、非小数点的字符，其之前（含）的部分即为货币符号
            var indexOf = fallback.indexOfLast { char -> !(char.isDigit() || char == '.') }
            // The index must come before the last character, so a trailing symbol never becomes a
            // prefix.
            if (indexOf != -1 && indexOf < fallback.length - 1) {
                symbol = fallback.substring(0, indexOf + 1)
            }
        }
        val originPrice = price.setScale(2, RoundingMode.HALF_UP)
        return "$symbol$originPrice"
    }

    /**
     * Returns the first run of digits and dots, optionally after "$", as a Double; for example
     * "$1.99" gives 1.99. Returns null when nothing matches or the run does not parse, as with
     * "1.2.3".
     */
    fun extractPrice(input: String): Double? {
        return Regex("(?<!\\d)\\$?([\\d.]+)(?!\\d)").find(input)?.groupValues?.get(1)
            ?.toDoubleOrNull()
    }

    /**
     * These handlers take the instance explicitly and are called from the listener lambdas defined
     * in the class.
     */
    companion object {
        /**
         * Only fully purchased entries are handled; pending ones are skipped. Which path runs
         * depends on isPurchaseGoods from the last launchBilling: consumption reports with
         * queryPurchase true, acknowledgement with false.
         */
        @JvmStatic
        private fun purchasesUpdatedCallback(
            instance: BillingGooglePlay,
            billingResult: BillingResult,
            purchases: List<Purchase>?,
        ) {
            val responseCode = billingResult.responseCode
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                if (purchases == null) return

                for (purchase in purchases) {
                    if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
                    if (instance.isPurchaseGoods) {
                        instance.consumeIAPs(purchase, true)
                    } else {
                        instance.acknowledgeSubscription(purchase, false)
                    }
                }
            }
        }

        /**
         * Reports the subscription status. An OK empty list turns the enabled flag off and reports
         * false. Otherwise the first purchased, acknowledged subscription is stored, turns the
         * flag on and is reported. If none qualifies, nothing is reported here; unacknowledged
         * subscriptions report through acknowledgeSubscriptionCallback.
         */
        @JvmStatic
        private fun querySubsPurchaseStatusCallback(
            instance: BillingGooglePlay,
            queryPurchase: Boolean,
            result: BillingResult,
            purchase: MutableList<Purchase>
        ) {
            val responseCode = result.responseCode
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                if (purchase.isEmpty()) {
                    BillingSettings.setEnabled(false)
                    GlobalScope.launch(Dispatchers.Main) {
                        instance.callback.onQueryResponse(BillingSettings.enabled, queryPurchase, false, emptyList<String>())
                    }
                    return
                }
                for (result in purchase) {
                    if (instance.handleSubsPurchaseStatus(result, queryPurchase)) {
                        instance.subsPurchase = result
                        BillingSettings.setEnabled(true)
                        GlobalScope.launch(Dispatchers.Main) {
                            instance.callback.onQueryResponse(BillingSettings.enabled, queryPurchase, false, emptyList<String>())
                        }
                        return
                    }
                }
            } else {
                // On an error, only a non-forced query retries, and it does so through the capped
                // path of queryPurchaseList.
                instance.isPurchaseUpdates = false
                if (!queryPurchase) {
                    // 重试查询购买列表
                    instance.queryPurchaseList(false)
                }
            }
        }

        /**
         * A successful consume reports the purchase quantity and product ids; a failure reports
         * zero and an empty list.
         */
        @JvmStatic
        private fun consumeIAPsCallback(
            iapsPurchase: Purchase,
            instance: BillingGooglePlay,
            queryPurchase: Boolean,
            result: BillingResult,
            purchase: String?
        ) {
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                val consumable = iapsPurchase.quantity
                val productIds: ArrayList<String> = ArrayList()
                productIds.addAll(iapsPurchase.products)
                GlobalScope.launch(Dispatchers.Main) {
                    instance.callback.onPurchaseResponse(consumable, queryPurchase, productIds, true)
                }
            } else {
                GlobalScope.launch(Dispatchers.Main) {
                    instance.callback.onPurchaseResponse(0, queryPurchase, emptyList<String>(), false)
                }
            }
        }

        /**
         * Reports on every result, but the enabled flag and the stored purchase change only on
         * success. A failure therefore reports whatever BillingSettings.enabled already held.
         */
        @JvmStatic
        private fun acknowledgeSubscriptionCallback(
            instance: BillingGooglePlay,
            subsPurchase: Purchase,
            result: BillingResult,
            queryPurchase: Boolean
        ) {
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                instance.subsPurchase = subsPurchase
                BillingSettings.setEnabled(true)
            }
            GlobalScope.launch(Dispatchers.Main) {
                instance.callback.onQueryResponse(BillingSettings.enabled, queryPurchase, true, listOf(instance.subsProductId))
            }
        }

        /**
         * Consumes each purchased one-time product that is not yet acknowledged, passing
         * queryPurchase false. An error clears isPurchaseUpdates.
         */
        private fun queryIAPsPurchaseStatusCallback(
            instance: BillingGooglePlay,
            result: BillingResult,
            purchases: MutableList<Purchase>
        ) {
            val responseCode = result.responseCode
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                for (purchase in purchases) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        if (!purchase.isAcknowledged) {
                            instance.consumeIAPs(
                                purchase,
                                false
                            )
                        }
                    }
                }
            } else {
                instance.isPurchaseUpdates = false
            }
        }
    }
}
