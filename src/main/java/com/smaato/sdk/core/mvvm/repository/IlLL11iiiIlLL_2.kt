/*
 * Holds four untyped argument slots and an integer case id, and when run() is called it casts
 * those slots to the types that case expects and makes one matching call. Most cases forward the
 * slots straight to a static method or to a method on the first slot. Cases 8 and 9 build a
 * dynamic-proxy listener and invoke a stored query method reflectively, with CrashGuard checks
 * around each step. Case 15 looks up a transport backend by name, submits a DispatchTask to the
 * scheduler's executor and reports the outcome to a callback. The builder of this object must pair
 * the id with slots of matching types and order, because nothing is checked until run.
 */
package com.smaato.sdk.core.mvvm.repository

import lazy.DragRecord

import transport.ConfigReader
import transport.EventDestination

import backends.BannerWrapper

import callbacks.CategoryPageScreen

import android.app.Activity
import android.content.Context
import android.media.AudioTrack
import android.net.Uri
import android.os.Handler
import android.widget.ImageView

import com.five_corp.ad.internal.ad.j
import com.five_corp.ad.internal.context.g
import com.five_corp.ad.internal.context.h
import com.five_corp.ad.internal.m
import com.five_corp.ad.internal.t
import com.five_corp.ad.internal.view.G
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.Se
import com.inmobi.media.Te
import com.inmobi.media.Y6
import com.inmobi.media.f7
import com.inmobi.media.s8
import com.inmobi.media.z5
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.my.target.rb
import com.my.target.u5
import com.my.target.z2
import com.smaato.sdk.core.mvvm.model.soma.SomaAdRequest
import com.smaato.sdk.core.util.fi.Consumer
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.downloader.AssetDownloadListener
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.`BaseAdLoader$assetDownloadListener$1`
import com.vungle.ads.internal.load.`MraidJsLoader$downloadJs$1$2`
import com.vungle.ads.internal.model.AdPayload
import com.yandex.div.core.images.DivImageDownloadCallback
import com.yandex.mobile.ads.impl.b20

import PointerChangeSource.BillingClientCache
import PointerChangeSource.ClearDragRecord
import PointerChangeSource.EndDragAnimation
import PointerChangeSource.AnimatedBoxRenderer
import PointerChangeSource.ProductBillingClient

import SafeReflection.CrashGuard

import dispatch.DispatchTask
import app.core.action.UiAction
import remote.RemoteBackend
import scheduling.EventScheduler

import io.appmetrica.analytics.impl.A0
import io.appmetrica.analytics.impl.G0
import io.appmetrica.analytics.plugins.PluginErrorDetails
import io.bidmachine.iab.mraid.MraidPlacementType
import io.bidmachine.media3.exoplayer.audio.AudioSink
import io.bidmachine.media3.exoplayer.audio.DefaultAudioSink
import io.bidmachine.rendering.internal.adform.html.a
import io.bidmachine.rendering.internal.l
import io.bidmachine.util.Executable

import java.io.File
import java.lang.reflect.Proxy
import java.util.ArrayList

import kotlin.jvm.internal.iIiLLLL1IlL_2

import org.json.JSONObject

// Runnable that forwards its four stored arguments to one of several deferred calls, chosen by the case id.
class IlLL11iiiIlLL_2(
    val Iililli1lI: Any?,
    val IiLlLiL: Any?,
    val ILIlLiLl1I: Any?,
    val iIlIi1LIli: Any?,
    val IiiiiI1li_2: Int,
) : Runnable {

    /**
     * Stores the failure consumer in the third slot and the request in the fourth, the reverse of
     * this parameter list; case 0 swaps them back, so the call receives repository, success,
     * request, failure. Changing either side alone makes the casts fail at run time.
     */
    constructor(
        repository: SmaatoSdkRepository,
        loadAdSuccess: Consumer,
        somaAdRequest: SomaAdRequest,
        loadAdFailure: Consumer
    ) : this(repository, loadAdSuccess, loadAdFailure, somaAdRequest, 0)

    /**
     * Each branch casts with as, so a slot of the wrong type throws ClassCastException, and null
     * in a slot cast to a non-null type also throws; both surface only here, not at construction.
     * Casts ending in ? let null through.
     */
    override fun run() {
        // Ids 0 to 21 have their own branch; any other value, negative ones included, falls to the
        // else branch.
        when (IiiiiI1li_2) {
            0 -> {
                SmaatoSdkRepository.iLIIIIilI1ilI(
                    Iililli1lI as SmaatoSdkRepository,
                    IiLlLiL as Consumer,
                    iIlIi1LIli as SomaAdRequest,
                    ILIlLiLl1I as Consumer
                )
            }

            // Slots are passed in stored order: context, string, initializer instance, then the
            // DragRecord.
            1 -> {
                VungleInitializer.i1lLLiILI(
                    Iililli1lI as Context,
                    IiLlLiL as String,
                    ILIlLiLl1I as VungleInitializer,
                    iIlIi1LIli as DragRecord
                )
            }

            2 -> {
                `BaseAdLoader$assetDownloadListener$1`.i1lLLiILI(
                    Iililli1lI as File,
                    IiLlLiL as `BaseAdLoader$assetDownloadListener$1`,
                    ILIlLiLl1I as DownloadRequest,
                    iIlIi1LIli as BaseAdLoader
                )
            }

            // Three slots are cast to File and passed in stored order, so two File arguments
            // swapped at the construction site would not be caught by any cast.
            3 -> {
                `MraidJsLoader$downloadJs$1$2`.i1iL1ILlll1lL(
                    Iililli1lI as File,
                    IiLlLiL as File,
                    ILIlLiLl1I as AdPayload,
                    iIlIi1LIli as File
                )
            }

            // Same target class as case 3 but a different method, with the first slot cast to a
            // DownloadError instead of a File.
            4 -> {
                `MraidJsLoader$downloadJs$1$2`.i1lLLiILI(
                    Iililli1lI as AssetDownloadListener.DownloadError,
                    IiLlLiL as DownloadRequest,
                    ILIlLiLl1I as AdPayload,
                    iIlIi1LIli as File
                )
            }

            // Cases 5 and 6 use the same first three slots and differ only in the method called
            // and in whether the fourth slot is an ImageView or a download callback.
            5 -> {
                b20.iilLiILi(
                    Iililli1lI as iIiLLLL1IlL_2,
                    IiLlLiL as b20,
                    ILIlLiLl1I as String,
                    iIlIi1LIli as ImageView
                )
            }

            6 -> {
                b20.i1iL1ILlll1lL(
                    Iililli1lI as iIiLLLL1IlL_2,
                    IiLlLiL as b20,
                    ILIlLiLl1I as String,
                    iIlIi1LIli as DivImageDownloadCallback
                )
            }

            // The first slot is the receiver; the other three slots are its arguments.
            7 -> {
                (Iililli1lI as t).a(IiLlLiL as h, ILIlLiLl1I as g, iIlIi1LIli as m)
            }

            8 -> {
                // Gets the listener interface type from the cache and the remaining slots as the
                // runnable, the params and the product-name list.
                val cache = Iililli1lI as BillingClientCache
                val productListenerClass = cache.listenerClass
                val runnable = IiLlLiL as Runnable
                val purchaseParams = ILIlLiLl1I as ClearDragRecord
                val productNames = iIlIi1LIli as ArrayList<*>
                if (!CrashGuard.isDisabled(BillingClientCache::class.java)) {
                    try {
                        // Creates an object implementing the listenerClass type, defined through
                        // that class's own loader; every call on it goes to an AnimatedBoxRenderer
                        // built from the cache and the runnable.
                        val productListener = Proxy
                            .newProxyInstance(
                                productListenerClass.classLoader,
                                arrayOf(productListenerClass),
                                AnimatedBoxRenderer(
                                    cache,
                                    runnable
                                )
                            )
                        // The request argument is built from the params and the name list before
                        // the receiver is read.
                        val list = cache.paramsFactory.create(purchaseParams, productNames)
                        val productRequestClass = cache.requestClass
                        val addBillingClientListenerMethod = cache.queryMethod
                        // The receiver stays null if the guard has disabled this cache instance or
                        // reading billingClient throws; that throwable goes to CrashGuard and the
                        // reflective call below still runs with a null receiver.
                        var receiver: Any? = null
                        if (!CrashGuard.isDisabled(cache)) {
                            try {
                                receiver = cache.billingClient
                            } catch (e: Throwable) {
                                CrashGuard.handleThrowable(cache, e)
                            }
                        }
                        // Calls the stored query method with the request class, receiver, built
                        // request and proxy listener.
                        EndDragAnimation.invokeMethod(
                            addBillingClientListenerMethod,
                            productRequestClass,
                            receiver,
                            list,
                            productListener
                        )
                    } catch (e: Throwable) {
                        // Any throwable from proxy creation, request building or the invocation is
                        // reported against the class and dropped, so run does not throw for this
                        // case.
                        CrashGuard.handleThrowable(BillingClientCache::class.java, e)
                    }
                }
            }

            9 -> {
                // Same flow as case 8, except the handler receives the runnable wrapped in a
                // one-element array and the request comes from buildQueryParams.
                val connection = Iililli1lI as ProductBillingClient
                val productListenerClass = connection.listenerClass
                val runnable = IiLlLiL as Runnable
                val purchaseParams = ILIlLiLl1I as ClearDragRecord
                val productNames = iIlIi1LIli as ArrayList<*>
                if (!CrashGuard.isDisabled(ProductBillingClient::class.java)) {
                    try {
                        val productListener = Proxy
                            .newProxyInstance(
                                productListenerClass.classLoader,
                                arrayOf(productListenerClass),
                                AnimatedBoxRenderer(
                                    connection,
                                    arrayOf<Any>(runnable)
                                )
                            )
                        val productRequestBuilder =
                            connection.buildQueryParams(purchaseParams, productNames)
                        // When buildQueryParams returns null the query is skipped with no error,
                        // and the proxy built above is never handed to anything.
                        if (productRequestBuilder != null) {
                            val productRequestClass = connection.requestClass
                            val queryProductDetailsMethod = connection.queryMethod
                            var receiver: Any? = null
                            if (!CrashGuard.isDisabled(connection)) {
                                try {
                                    receiver = connection.billingClient
                                } catch (e: Throwable) {
                                    CrashGuard.handleThrowable(connection, e)
                                }
                            }
                            EndDragAnimation.invokeMethod(
                                queryProductDetailsMethod,
                                productRequestClass,
                                receiver,
                                productRequestBuilder,
                                productListener
                            )
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(ProductBillingClient::class.java, e)
                    }
                }
            }
            10 -> {
                Se.b(
                    Iililli1lI as com.inmobi.media.h,
                    IiLlLiL as AdConfig,
                    ILIlLiLl1I as Te,
                    iIlIi1LIli as z5
                )
            }
            11 -> {
                // The locals only rename slots; the call receives config, context, URL string,
                // then the Y6 object.
                val creativeConfig = Iililli1lI as f7
                val beaconUrl = ILIlLiLl1I as String
                f7.a(creativeConfig, IiLlLiL as Context, beaconUrl, iIlIi1LIli as Y6)
            }
            12 -> {
                // The string from the first slot goes first and the s8 instance second, both
                // passed positionally to the static s8.a.
                val videoStr = ILIlLiLl1I as JSONObject
                val visibility = iIlIi1LIli as String
                s8.a(Iililli1lI as String, IiLlLiL as s8, videoStr, visibility)
            }
            13 -> {
                val resultReceiver = iIlIi1LIli as String
                (Iililli1lI as j).a(IiLlLiL as Activity, ILIlLiLl1I as G, resultReceiver)
            }
            14 -> {
                // Only the JSONObject slot is cast as nullable, so a null fourth slot passes
                // through while the other three must be present.
                InMobiSdk.a(
                    Iililli1lI as Context,
                    IiLlLiL as SdkInitializationListener,
                    ILIlLiLl1I as String,
                    iIlIi1LIli as JSONObject?
                )
            }
            15 -> {
                // Schedules one event: look up its backend, prepare a transport from the config,
                // submit a DispatchTask, then tell the callback.
                val scheduler = Iililli1lI as EventScheduler
                val event = IiLlLiL as EventDestination
                val eventName = event.backendName
                val callback = ILIlLiLl1I as CategoryPageScreen
                val config = iIlIi1LIli as ConfigReader
                val logger = EventScheduler.LOGGER
                try {
                    // Backends are found by the event's backendName; for a name such as cct with
                    // no entry, the callback gets an IllegalArgumentException reading Transport
                    // backend 'cct' is not registered, and no task is submitted.
                    val backend: BannerWrapper? = scheduler.backendRegistry.get(eventName)
                    if (backend == null) {
                        val msg = "Transport backend '" + eventName + "' is not registered"
                        logger.warning(msg)
                        callback.onScheduled(IllegalArgumentException(msg))
                    } else {
                        // The backend must be a RemoteBackend and the executor a UiAction; a
                        // failed cast throws ClassCastException, which the catch below hands to
                        // the callback.
                        val transportFactory = (backend as RemoteBackend).prepare(config)
                        val action =
                            scheduler.executor as UiAction
                        action.execute(
                            DispatchTask(
                                scheduler,
                                event,
                                transportFactory,
                                19
                            )
                        )
                        // Success is reported as soon as execute returns, without waiting for any
                        // result from the submitted task.
                        callback.onScheduled(null)
                    }
                } catch (e: Exception) {
                    // Any Exception from lookup, prepare or execute is logged with its message and
                    // passed to the callback; Errors are not caught.
                    logger.warning("Error scheduling event " + e.message)
                    callback.onScheduled(e)
                }
            }
            16 -> {
                // Cases 16 and 17 take the same string, nullable u5.a and context; 16 passes a
                // nullable rb to a static method, while 17 calls a method on a z2 receiver that
                // must not be null.
                rb.i1lLLiILI(
                    Iililli1lI as rb?,
                    IiLlLiL as String,
                    ILIlLiLl1I as u5.a?,
                    iIlIi1LIli as Context
                )
            }
            17 -> {
                (Iililli1lI as z2).a(
                    IiLlLiL as String,
                    ILIlLiLl1I as u5.a?,
                    iIlIi1LIli as Context
                )
            }
            18 -> {
                // Cases 18 to 21 cast every slot as nullable, so null in any slot reaches the
                // target method unchanged.
                A0.a(
                    Iililli1lI as A0?,
                    IiLlLiL as String?,
                    ILIlLiLl1I as String?,
                    iIlIi1LIli as String?
                )
            }
            19 -> {
                G0.a(
                    Iililli1lI as G0?,
                    IiLlLiL as String?,
                    ILIlLiLl1I as String?,
                    iIlIi1LIli as PluginErrorDetails?
                )
            }
            20 -> {
                // Only the track config slot is nullable; the track, listener and handler must be
                // present.
                DefaultAudioSink.i1lLLiILI(
                    Iililli1lI as AudioTrack,
                    IiLlLiL as AudioSink.Listener,
                    ILIlLiLl1I as Handler,
                    iIlIi1LIli as AudioSink.AudioTrackConfig?
                )
            }
            21 -> {
                a.iilLiILi(
                    Iililli1lI as a?,
                    IiLlLiL as MraidPlacementType?,
                    ILIlLiLl1I as String?,
                    iIlIi1LIli as String?
                )
            }
            else -> {
                // Reached for every id other than 0 to 21; the first slot must be a non-null l,
                // and the other three may be null.
                l.i1lLLiILI(
                    Iililli1lI as l,
                    IiLlLiL as Context?,
                    ILIlLiLl1I as Uri?,
                    iIlIi1LIli as Executable?
                )
            }
        }
    }
}
