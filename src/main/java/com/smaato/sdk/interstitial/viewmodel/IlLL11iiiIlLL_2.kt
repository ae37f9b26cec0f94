/*
 * Carries a receiver, two arguments and an integer opcode, and on run() casts them to the types
 * that opcode expects and forwards them to one call. Most opcodes hand the three values straight
 * to a static helper on an ad SDK class. Opcodes 14, 15 and 16 hold their own billing logic. 15
 * and 16 wrap a runtime-only listener interface in a java.lang.reflect.Proxy, fetch the billing
 * client, and invoke a query method reflectively through AppDatabaseProvider.invokeMethod, with
 * each step gated and reported through CrashGuard. Whoever builds an instance must pair the opcode
 * with values of exactly the matching types, since every branch starts with unchecked casts.
 */
package com.smaato.sdk.interstitial.viewmodel

import android.content.Context
import android.os.Handler
import android.view.ViewGroup
import android.webkit.ValueCallback

import com.five_corp.ad.internal.ad.g
import com.five_corp.ad.internal.ad.j
import com.five_corp.ad.internal.view.G
import com.google.android.gms.common.util.BiConsumer
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.A2
import com.inmobi.media.Ab
import com.inmobi.media.Bf
import com.inmobi.media.D8
import com.inmobi.media.Fa
import com.inmobi.media.J8
import com.inmobi.media.Pd
import com.inmobi.media.S0
import com.inmobi.media.Td
import com.inmobi.media.a7
import com.inmobi.media.ec
import com.inmobi.media.l2
import com.inmobi.media.m6
import com.inmobi.media.pf
import com.inmobi.media.r2
import com.inmobi.media.v6
import com.inmobi.media.we
import com.inmobi.media.za
import com.inmobi.media.ze
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.smaato.sdk.interstitial.EventListener
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications
import com.smaato.sdk.video.ad.VideoAdResponseParser
import com.smaato.sdk.video.vast.model.Tracking
import com.smaato.sdk.video.vast.tracking.VastEventTracker
import com.smaato.sdk.video.vast.tracking.macro.PlayerState
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.properties.SdkProperties
import com.unity3d.services.core.webview.WebView
import com.vungle.ads.AnalyticsClient
import com.vungle.ads.internal.downloader.AssetDownloadListener
import com.vungle.ads.internal.downloader.AssetDownloader
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.`BaseAdLoader$assetDownloadListener$1`
import com.vungle.ads.internal.load.DefaultAdLoader
import com.vungle.ads.internal.load.`DefaultAdLoader$fetchAdMetadata$1`
import com.vungle.ads.internal.model.Placement
import com.vungle.ads.internal.network.Response
import com.vungle.ads.internal.protos.Sdk
import com.vungle.ads.internal.ui.VungleWebClient
import com.vungle.ads.internal.util.LogEntry

import PointerChangeSource.BillingClientCache
import PointerChangeSource.ClearDragRecord
import PointerChangeSource.AppDatabaseProvider
import PointerChangeSource.Continuation2
import PointerChangeSource.DragRecord
import PointerChangeSource.AnimatedBoxRenderer
import PointerChangeSource.CategoryPageScreen
import PointerChangeSource.BillingAction
import PointerChangeSource.BillingClientWrapper
import PointerChangeSource.BillingTag

import billing.BillingResult
import crashguard.CrashGuard

import java.io.ByteArrayInputStream
import java.lang.reflect.Proxy
import java.util.concurrent.ArrayBlockingQueue

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.iIiLLLL1IlL_2

import org.json.JSONObject

class IlLL11iiiIlLL_2(
    @JvmField val receiver: Any?,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val opcode: Int,
) : Runnable {
    /**
     * Runs on whichever thread executes this Runnable, and any value returned by the forwarded
     * call is discarded. Outside the billing branches, a ClassCastException from a mismatched slot
     * propagates to that thread.
     */
    override fun run() {
        // Branch order is not numeric but does not matter, because every label is distinct. Any
        // opcode not listed, including negatives and values above 28, reaches the else branch.
        when (opcode) {
            // Static helper calls like this one take the owning instance as an ordinary first
            // parameter instead of being invoked on it.
            2 -> VideoAdResponseParser.i1lLLiILI(
                receiver as VideoAdResponseParser,
                firstArg as ByteArrayInputStream,
                secondArg as ArrayBlockingQueue<*>,
            )
            3 -> VastEventTracker.IIILLlIi1IilI(
                receiver as VastEventTracker,
                firstArg as Tracking,
                secondArg as PlayerState,
            )
            6 -> WebView.i1iL1ILlll1lL(
                receiver as WebView,
                firstArg as String,
                secondArg as ValueCallback<*>?,
            )
            // Here receiver is a Sdk.SDKError.Reason, not an AnalyticsClient, so the helper
            // receives the reason, a message string and a log entry.
            7 -> AnalyticsClient.IIILLlIi1IilI(
                receiver as Sdk.SDKError.Reason,
                firstArg as String,
                secondArg as LogEntry,
            )
            8 -> AssetDownloader.i1lLLiILI(
                receiver as DownloadRequest,
                firstArg as AssetDownloader,
                secondArg as AssetDownloadListener,
            )
            9 -> `BaseAdLoader$assetDownloadListener$1`.i1iL1ILlll1lL(
                receiver as BaseAdLoader,
                firstArg as DownloadRequest,
                secondArg as AssetDownloadListener.DownloadError,
            )
            10 -> `DefaultAdLoader$fetchAdMetadata$1`.i1iL1ILlll1lL(
                receiver as DefaultAdLoader,
                firstArg as Placement,
                secondArg as Response<*>?,
            )
            11 -> VungleWebClient.IlLL11iiiIlLL(
                receiver as VungleWebClient,
                firstArg as android.webkit.WebView,
                secondArg as String,
            )
            12 -> VungleWebClient.IIILLlIi1IilI(
                receiver as VungleWebClient,
                firstArg as Handler,
                secondArg as android.webkit.WebView,
            )
            // Apart from else, this is the only branch that calls a method on receiver directly.
            // It delivers a String and a BillingResult to the BiConsumer.
            13 -> (receiver as BiConsumer<String, BillingResult>).accept(
                firstArg as String,
                secondArg as BillingResult,
            )
            15 -> {
                // This cast sits before the CrashGuard check and outside the try, so a receiver of
                // the wrong type throws instead of being reported.
                val billingClientCache = receiver as BillingClientCache
                val proxyInterface = billingClientCache.clazz
                // If CrashGuard has blocked BillingClientCache at class level, the whole branch is
                // skipped: no proxy is built and completionHandler is never handed on.
                if (!CrashGuard.isBlocked(BillingClientCache::class.java)) {
                    try {
                        val productType = firstArg as ClearDragRecord
                        // completionHandler is only passed into the CategoryPageScreen handler,
                        // together with the cache and product type. Calls the billing library
                        // makes on the proxy are routed to that handler.
                        val completionHandler = secondArg as Runnable
                        // The billing listener interface is only known at runtime, so it is proxied
                        val listenerProxy = Proxy.newProxyInstance(
                            proxyInterface.classLoader,
                            arrayOf(proxyInterface),
                            CategoryPageScreen(
                                billingClientCache,
                                productType,
                                completionHandler,
                            ),
                        )
                        // The class and method are read inside the outer try, so a failure here is
                        // reported against BillingClientCache and the query is skipped.
                        val billingClientClass = billingClientCache.billingClientClass
                        val queryMethod = billingClientCache.queryMethod
                        // billingClient stays null if the instance is blocked or its getter
                        // throws, and the query below is still invoked with that null target.
                        var billingClient: Any? = null
                        // A second, instance-level gate checked on the cache object itself,
                        // separate from the class-level gate above.
                        if (!CrashGuard.isBlocked(billingClientCache)) {
                            try {
                                billingClient = billingClientCache.billingClient
                            } catch (e: Throwable) {
                                CrashGuard.report(billingClientCache, e)
                            }
                        }
                        // Passes the method, its declaring class and the target, then the query
                        // arguments: the product type's type value and the listener proxy.
                        AppDatabaseProvider.invokeMethod(
                            queryMethod,
                            billingClientClass,
                            billingClient,
                            productType.type,
                            listenerProxy,
                        )
                    } catch (e: Throwable) {
                        // Catches failures from the casts, proxy creation and the reflective query
                        // alike, and reports them all under the BillingClientCache class.
                        CrashGuard.report(BillingClientCache::class.java, e)
                    }
                }
            }
            // Unlike 15 and 16, no proxy or reflection happens here. The field IiiiiI1li of the
            // receiver is cast to BillingClientWrapper, and a SUBS query is issued with a
            // BillingAction built from firstArg, the context and 1.
            14 -> {
                if (!CrashGuard.isBlocked(BillingTag::class.java)) {
                    try {
                        val wrapperRef = receiver as iIiLLLL1IlL_2
                        val billingClientVersion = firstArg as Continuation2
                        val context = secondArg as Context
                        (wrapperRef.IiiiiI1li as BillingClientWrapper)
                            .query(ClearDragRecord.SUBS, BillingAction(billingClientVersion, context, 1))
                    } catch (e: Throwable) {
                        CrashGuard.report(BillingTag::class.java, e)
                    }
                }
            }
            16 -> {
                // As in opcode 15, this receiver cast runs before the class-level gate and outside
                // the try.
                val dragRecord = receiver as DragRecord
                val proxyInterface = dragRecord.clazz
                if (!CrashGuard.isBlocked(DragRecord::class.java)) {
                    try {
                        val productType = firstArg as ClearDragRecord
                        val completionHandler = secondArg as Runnable
                        // AnimatedBoxRenderer receives the product type and completion handler
                        // packed into one array, where CategoryPageScreen takes them as separate
                        // parameters.
                        val listenerProxy = Proxy.newProxyInstance(
                            proxyInterface.classLoader, arrayOf(proxyInterface),
                            AnimatedBoxRenderer(
                                dragRecord,
                                arrayOf<Any?>(
                                    productType,
                                    completionHandler,
                                ),
                            ),)
                        val billingClientClass = dragRecord.billingClientClass
                        val queryMethod = dragRecord.queryMethod
                        // queryParams stays null if the builder chain is blocked or throws, and
                        // the query below is still invoked with null parameters.
                        var queryParams: Any? = null
                        var billingClient: Any? = null
                        if (!CrashGuard.isBlocked(dragRecord)) {
                            try {
                                billingClient = dragRecord.billingClient
                            } catch (e: Throwable) {
                                CrashGuard.report(dragRecord, e)
                            }
                        }
                        // builderClass is read outside the guarded block, so a failure here goes
                        // to the outer catch and skips the query entirely.
                        val builderClass = dragRecord.builderClass
                        // Builds the query parameters reflectively: newBuilder(), set product type, build()
                        if (!CrashGuard.isBlocked(dragRecord)) {
                            try {
                                val paramsClass = dragRecord.paramsClass
                                // Passes null as the target, so the builder comes from a call that
                                // needs no instance of paramsClass.
                                val builder = AppDatabaseProvider.invokeMethod(
                                    dragRecord.newBuilderMethod,
                                    paramsClass,
                                    null,
                                )
                                // The return value of the product-type setter becomes the target
                                // of build. For example, a builder from newBuilder gets
                                // productType.type set, and the returned builder is then built
                                // into queryParams.
                                val typedBuilder = AppDatabaseProvider.invokeMethod(
                                    dragRecord.setProductTypeMethod,
                                    builderClass,
                                    builder,
                                    productType.type,
                                )
                                // If any of the three calls throws, the remaining ones in this try
                                // are skipped and the error is reported against the record
                                // instance.
                                queryParams = AppDatabaseProvider.invokeMethod(
                                    dragRecord.buildMethod,
                                    builderClass,
                                    typedBuilder,
                                )
                            } catch (e: Throwable) {
                                CrashGuard.report(dragRecord, e)
                            }
                        }
                        // Same reflective query shape as opcode 15, except the built params object
                        // replaces the raw product type string.
                        AppDatabaseProvider.invokeMethod(
                            queryMethod,
                            billingClientClass,
                            billingClient,
                            queryParams,
                            listenerProxy,
                        )
                    } catch (e: Throwable) {
                        CrashGuard.report(DragRecord::class.java, e)
                    }
                }
            }
            17 -> A2.a(
                receiver as A2,
                firstArg as ViewGroup,
                secondArg as Bf,)
            18 -> Ab.a(
                receiver as Ab,
                firstArg as a7,
                secondArg as JSONObject,)
            19 -> D8.a(
                receiver as D8,
                firstArg as J8,
                secondArg as ViewGroup,
            )
            // The receiver slot holds a Function1 callback and the Fa instance travels in
            // firstArg.
            20 -> Fa.a(
                receiver as Function1<*, *>,
                firstArg as Fa,
                secondArg as za,
            )
            // Here receiver is a plain String and firstArg a mutable string map, passed unchanged
            // to Pd.c.
            21 -> Pd.c(
                receiver as String,
                firstArg as MutableMap<String?, String?>,
                secondArg as Td,
            )
            22 -> S0.a(
                receiver as S0,
                firstArg as Function0<*>,
                secondArg as Function1<*, *>,
            )
            23 -> m6.a(
                receiver as m6,
                firstArg as ec,
                secondArg as Context,
            )
            24 -> pf.a(
                receiver as AdConfig.WebAssetCacheConfig,
                firstArg as pf,
                secondArg as Context,
            )
            25 -> r2.a(
                receiver as l2,
                firstArg as r2,
                secondArg as Handler,
            )
            26 -> v6.a(
                receiver as ec,
                firstArg as v6,
                secondArg as String,
            )
            // receiver is typed S0 here as in opcode 22, but it is passed as the first parameter
            // of we.a with the status second.
            27 -> we.a(
                receiver as S0,
                firstArg as we,
                secondArg as InMobiAdRequestStatus,
            )
            28 -> ze.b(
                receiver as InMobiUnifiedIdInterface,
                firstArg as JSONObject,
                secondArg as Error,
            )
            // The listener and the notifications object are swapped relative to the slot names,
            // firstArg before receiver, and the throwable goes last.
            0 -> EventListenerNotifications.i1iL1ILlll1lL(
                firstArg as EventListener,
                receiver as EventListenerNotifications,
                secondArg as Throwable,
            )
            // Same slot order as opcode 0, but with the rewarded listener and its notifications
            // type.
            1 -> RewardedAdEventListenerNotifications.Ill1L1lILi1(
                firstArg as com.smaato.sdk.rewarded.EventListener,
                receiver as RewardedAdEventListenerNotifications,
                secondArg as Throwable,
            )
            // Passes the load operation state together with a Unity load error and a message
            // string.
            4 -> LoadOperationState.i1iL1ILlll1lL(
                receiver as LoadOperationState,
                firstArg as UnityAds.UnityAdsLoadError,
                secondArg as String,
            )
            // receiver is the initialization listener itself, passed with the error and a message
            // string.
            5 -> SdkProperties.i1lLLiILI(
                receiver as IUnityAdsInitializationListener,
                firstArg as UnityAds.UnityAdsInitializationError,
                secondArg as String,
            )
            else -> (receiver as j).a(
                firstArg as g,
                secondArg as G,
            )
        }
    }
}
