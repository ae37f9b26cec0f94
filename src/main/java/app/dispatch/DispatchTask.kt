/*
 * Carries three untyped values and an integer kind, and on run() picks one branch by kind that
 * casts the values to that branch's types and hands them on. Branches 0 to 2 feed results into the
 * app's own proxies, loaders and handlers. Branch 4 moves a banner into an overlay on the current
 * activity, leaving a placeholder behind, then either shows the banner or starts a new bid
 * request. Branches 7 to 11 forward media player events and WebView startup, and the other kinds
 * pass the three values straight to one static method. The values are fixed at construction and
 * nothing is kept between runs, so the task can be posted to a Handler or Executor and run later
 * on that thread.
 */
package app.dispatch

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Pair
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.browser.customtabs.CustomTabsSession
import androidx.media3.common.Format
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpConfig
import androidx.webkit.internal.WebViewFeatureInternal
import androidx.webkit.internal.WebViewGlueCommunicator

import com.amazon.aps.ads.model.ApsAdNetwork
import com.amazon.aps.ads.util.adview.ApsAdViewImpl
import com.amazon.aps.shared.util.ApsAsyncUtil
import com.amazon.aps.shared.util.ApsResult
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import com.amazon.device.ads.DtbOmSdkSessionManager
import com.applovin.impl.a5
import com.applovin.impl.adview.a
import com.applovin.impl.b5
import com.applovin.impl.c2
import com.applovin.impl.c4
import com.applovin.impl.d2
import com.applovin.impl.e1
import com.applovin.impl.h7
import com.applovin.impl.i
import com.applovin.impl.i8
import com.applovin.impl.l8
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.n5
import com.applovin.impl.q2
import com.applovin.impl.q4
import com.applovin.impl.sdk.ad.b
import com.applovin.impl.sdk.k
import com.applovin.impl.sdk.network.e
import com.applovin.impl.z2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.openwrap.ALPubMaticOpenWrapNative
import com.applovin.sdk.AppLovinPostbackListener
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose
import com.renleria.framework.ActivityBase
import com.smaato.sdk.nativead.repository.NativeAdRepository

import io.bidmachine.rendering.measurer.BaseCompositeMeasurer

import java.util.concurrent.Executor

import ads.core.AdViewRef
import app.ads3.BannerAdListener
import app.ads3.BannerAdView2
import app.banner.BannerController
import app.screen.ScreenMetrics
import app.holder.BannerAdHolder
import app.instanceid.InstanceIdClient
import app.pending.Pending
import app.results.RequestInfo
import app.results.ResultHandler
import app.results.ResultItem
import app.values.ValueProvider
import app.values.ValueSnapshot

/**
 * Runnable that hands its three captured values (`first`, `second`, `third`)
 * to the call selected by `kind`.
 */
class DispatchTask(
        val first: Any?,
        val second: Any?,
        val third: Any?,
        val kind: Int
) : Runnable {
    /**
     * The branch depends on kind alone. A value of the wrong type throws ClassCastException, and a
     * null cast to a non-null type throws NullPointerException, before that branch makes any call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                // In order, the values must be the IOpenIdV1 whose proxy is updated, the provider
                // of values, and a fallback item that may be null only when the provider returns
                // no values.
                val openId = first as IOpenIdV1
                val provider = second as ValueProvider
                val fallback = third as ResultItem?
                val proxy = openId.proxy
                val values = provider.getValues()
                val client = proxy.client
                val host = proxy.host
                // Both host and client must already be set on the proxy; checkNotNull throws
                // IllegalStateException before anything is written to the client.
                checkNotNull(host)
                checkNotNull(client)
                // The token is replaced on every run, even when the list is empty, so an empty
                // provider still overwrites the previous snapshot.
                client.token = ValueSnapshot.of(values)
                // With an empty list, the earlier resultItem and fallbackItem stay as they are.
                // Otherwise only element 0 becomes resultItem, and a null fallback throws here.
                if (!values.isEmpty()) {
                    client.resultItem = values.get(0) as ResultItem?
                    client.fallbackItem = checkNotNull(fallback)
                }
                // The instance is resolved once and reused. It is built after the token and items
                // are written, so the first resolve sees this run's values, but later values never
                // replace an existing instance.
                if (client.instance == null) {
                    client.instance = InstanceIdClient.resolveInstance(
                        host,
                        client.token as ValueSnapshot?,
                        client.resultItem as ResultItem?,
                        client.extra as ClientExtra?,
                    )
                }
                // host must also be a PlaybackHost, or the cast throws after the client has
                // already been updated.
                client.start((host as PlaybackHost).playState())
            }

            1 -> {
                val bannerHolder = first as BannerAdHolder
                // The pair's first element is cast to Int? and its second to ResultItem?, so
                // either may be null, but a value of another type throws.
                val pair = second as Pair<*, *>
                val requestInfo = third as RequestInfo?
                val owner = bannerHolder.owner as OpenIdProxyV2
                owner.loader.load(pair.first as Int?, pair.second as ResultItem?, requestInfo)
            }

            2 -> {
                val pending = first as Pending
                val requestInfo = third as RequestInfo?
                val handler = second as ResultHandler
                // The pending entry's key and value are handed over as they are, together with
                // request info that may be null.
                handler.handle(pending.key, pending.value, requestInfo)
            }

            3 -> {
                // This and the other single-call branches cast each value to a nullable type, so
                // null passes through to the callee and only a value of another type throws.
                BaseCompositeMeasurer.i1lLLiILI(
                    first as BaseCompositeMeasurer?,
                    second as Handler?,
                    third as Runnable?
                )
            }

            4 -> {
                val controller = first as BannerController
                val container = second as FrameLayout
                val adViewRef = third as AdViewRef?
                val holder = controller.getBanner()
                // Nothing happens when the controller has no banner; every step below needs the
                // holder it returns.
                if (holder != null) {
                    container.removeAllViews()
                    // The wrapper pairs the requesting AdViewRef with the banner holder and
                    // becomes the content of the overlay view built below.
                    val bannerHolder = BannerAdHolder(23, false)
                    bannerHolder.owner = adViewRef
                    bannerHolder.holder = holder
                    container.removeAllViews()
                    // When the holder has no view, the overlay and placeholder steps are skipped,
                    // but the show-or-load step at the end still runs.
                    val adSmallBanner: MaxAdView? = holder.view
                    if (adSmallBanner != null) {
                        // A banner that is not hidden is made invisible while a new bid is
                        // requested further down; a hidden one is made visible there instead.
                        if (!holder.hidden) {
                            adSmallBanner.visibility = View.INVISIBLE
                        }

                        // bannerRef is a shared static, so the last run of this branch decides
                        // which AdViewRef it refers to.
                        BannerAdListener.bannerRef = adViewRef
                        AppHelperUtils.removeAdViewFromParent(adSmallBanner)
                        var activity: ActivityBase? = IIILLlIi1IilI_2.IIILLlIi1IilI
                        // An activity that is finishing or destroyed counts as absent, so no
                        // overlay is attached to a window that is going away.
                        if (activity == null || activity.isFinishing || activity.isDestroyed) {
                            activity = null
                        }

                        if (activity != null) {
                            val bannerView = BannerAdView2(bannerHolder, activity)
                            // The banner is detached right before it is added, because addView
                            // throws IllegalStateException for a View that still has a parent.
                            AppHelperUtils.removeAdViewFromParent(adSmallBanner)
                            val bannerLayoutParams = adSmallBanner.layoutParams
                            val width = bannerLayoutParams.width
                            val height = bannerLayoutParams.height
                            val params = FrameLayout.LayoutParams(width, height)
                            params.gravity = 81
                            val density = ScreenMetrics.density
                            // Scales 5 by the density and rounds to the nearest pixel: at density
                            // 2.75, 5 × 2.75 + 0.5 = 14.25, which truncates to 14.
                            params.bottomMargin = (5.0f * density + 0.5f).toInt()
                            bannerView.addView(adSmallBanner, params)
                            // addContentView adds the overlay on top of the activity's existing
                            // content instead of replacing it, so the activity's own views stay
                            // beneath.
                            activity.addContentView(
                                bannerView,
                                FrameLayout.LayoutParams(-1, -1)
                            )
                        }

                        // Placeholder of the banner's size that stays in the container
                        val currentParams = adSmallBanner.layoutParams as FrameLayout.LayoutParams
                        // When an overlay was built, these are the params set above; otherwise
                        // they are the banner's earlier ones. The cast throws if they are not
                        // FrameLayout params.
                        val width = currentParams.width
                        val height = currentParams.height
                        val placeholderParams = FrameLayout.LayoutParams(width, height)
                        val gravity = currentParams.gravity
                        placeholderParams.gravity = gravity
                        val context = container.context
                        // The empty View keeps the banner's size and gravity in the container, so
                        // the surrounding layout doesn't shift once the banner has moved out.
                        container.addView(View(context), placeholderParams)
                    }
                    // A hidden banner is only shown again and gets no new request. checkNotNull
                    // then requires an AdViewRef and throws IllegalStateException when none was
                    // given.
                    if (holder.hidden) {
                        val bannerView = holder.view
                        bannerView?.visibility = View.VISIBLE
                        checkNotNull(adViewRef)
                    } else {
                        val adLoader = controller.adLoader
                        val adUnitId: String
                        val maxAdFormat: MaxAdFormat
                        // The screen check picks both the ad unit and the format, and the format
                        // alone sets the requested width and height.
                        if (ScreenMetrics.isSmallScreen) {
                            adUnitId = adLoader.config.leaderAdUnitId
                            maxAdFormat = MaxAdFormat.LEADER
                        } else {
                            adUnitId = adLoader.config.bannerAdUnitId
                            maxAdFormat = MaxAdFormat.BANNER
                        }
                        val size = maxAdFormat.getSize()
                        val width = size.width
                        val height = size.height
                        val adSize = DTBAdSize(width, height, adUnitId)
                        // The application context must be set before this branch runs; when it is
                        // null, the same exception a lateinit read would raise is thrown here.
                        val appContext = IIILLlIi1IilI_2.i1iL1ILlll1lL
                            ?: throw UninitializedPropertyAccessException(
                                "lateinit property appContext has not been initialized"
                            )
                        val networkInfo = DTBAdNetworkInfo(ApsAdNetwork.MAX)
                        val adRequest = DTBAdRequest(appContext, networkInfo)
                        adRequest.setSizes(adSize)
                        // The bid result goes to AdLoadCallback together with the banner holder,
                        // so loading continues after this task returns.
                        val adCallback = AdLoadCallback(holder, 16)
                        adRequest.loadAd(adCallback)
                    }
                }
            }

            5 -> {
                ALPubMaticOpenWrapNative.a(
                    first as ALPubMaticOpenWrapNative?,
                    second as kotlin.jvm.internal.Ref.ObjectRef?,
                    third as kotlin.jvm.internal.Ref.ObjectRef?
                )
            }

            6 -> {
                NativeAdRepository.ILIi1L11I1l(
                    first as NativeAdRepository?,
                    second as Uri?,
                    third as ImageView?
                )
            }

            7 -> {
                val dispatcher = first as AudioRendererEventListener.EventDispatcher
                val format = second as Format
                val evaluation = third as DecoderReuseEvaluation?
                val listener = dispatcher.listener!!
                Util.SDK_INT
                // The reuse evaluation may be null and is passed on unchanged.
                listener.onAudioInputFormatChanged(format, evaluation)
            }

            8 -> {
                val eventDispatcher = first as DrmSessionEventListener.EventDispatcher
                val drmSessionEventListener = second as DrmSessionEventListener
                val error = third as Exception
                // The error is reported under the dispatcher's window index and media period id,
                // which tell the listener which media period the error belongs to.
                drmSessionEventListener.onDrmSessionManagerError(
                    eventDispatcher.windowIndex,
                    eventDispatcher.mediaPeriodId,
                    error
                )
            }

            9 -> {
                val eventDispatcher = first as MediaSourceEventListener.EventDispatcher
                val mediaSourceEventListener = second as MediaSourceEventListener
                val mediaLoadData = third as MediaLoadData
                // The load data is reported under the dispatcher's window index and media period
                // id, as the DRM branch does.
                mediaSourceEventListener.onDownstreamFormatChanged(
                    eventDispatcher.windowIndex,
                    eventDispatcher.mediaPeriodId,
                    mediaLoadData
                )
            }

            10 -> {
                val dispatcher = first as VideoRendererEventListener.EventDispatcher
                val format = second as Format
                val evaluation = third as DecoderReuseEvaluation?
                val listener = dispatcher.listener!!
                Util.SDK_INT
                // As in the audio branch, a missing listener throws, and a null evaluation is
                // passed on unchanged.
                listener.onVideoInputFormatChanged(format, evaluation)
            }

            11 -> {
                val config = first as WebViewStartUpConfig
                val callback = second as WebViewCompat.WebViewStartUpCallback
                val context = third as Context
                // Called only for its side effect before the feature check; the returned class
                // loader is not kept.
                WebViewGlueCommunicator.getWebViewClassLoader()
                // When the installed WebView supports asynchronous startup, both the startup and
                // the callback are left to the WebView factory.
                if (WebViewFeatureInternal.ASYNC_WEBVIEW_STARTUP.isSupportedByWebView()) {
                    WebViewGlueCommunicator.getFactory()
                        .startUpWebView(config, androidx.webkit.i1lLLiILI(callback))
                } else {
                    // Without that support, the default user agent is read only for its side
                    // effect when the config asks for UI-thread tasks. The callback is then posted
                    // to the main looper, so it never runs inside this call.
                    if (config.shouldRunUiThreadStartUpTasks()) {
                        WebSettings.getDefaultUserAgent(context.applicationContext)
                    }
                    val mainLooper = Looper.getMainLooper()
                    Handler(mainLooper).post(androidx.webkit.i1iL1ILlll1lL_2(callback))
                }
            }

            12 -> {
                ApsAdViewImpl.iilLiILi(
                    first as ApsAdViewImpl?,
                    second as String?,
                    third as ValueCallback<String>?
                )
            }

            13 -> {
                // The listener and result casts are unchecked, so their type arguments are not
                // verified; third is passed on as Any? without any cast.
                ApsAsyncUtil.i1lLLiILI(
                    first as ApsAsyncUtil.ApsExecutionListener<Any>?,
                    second as ApsResult<Any>?,
                    third
                )
            }

            14 -> {
                DtbOmSdkSessionManager.IIILLlIi1IilI(
                    first as DtbOmSdkSessionManager?,
                    second as View?,
                    third as FriendlyObstructionPurpose?
                )
            }

            15 -> {
                a.ILill1111LIIi(first as a?, second as String?, third as String?)
            }

            16 -> {
                // A cast such as List<Nothing>? checks only that the value is a List; element
                // types are erased and not checked here.
                c4.ILill1111LIIi(first as c4?, second as View?, third as List<Nothing>?)
            }

            17 -> {
                c4.i1lLLiILI(first as c4?, second as String?, third as Runnable?)
            }

            18 -> {
                d2.i1iL1ILlll1lL(first as d2?, second as c2?, third as List<Nothing>?)
            }

            19 -> {
                e1.i1iL1ILlll1lL(first as e1?, second as b?, third as CustomTabsSession?)
            }

            20 -> {
                e1.i1lLLiILI(first as e1?, second as List<Nothing>?, third as CustomTabsSession?)
            }

            21 -> {
                h7.i1lLLiILI(first as k?, second as String?, third as b?)
            }

            22 -> {
                i8.IIILLlIi1IilI(first as i8?, second as e?, third as AppLovinPostbackListener?)
            }

            23 -> {
                l8.i1iL1ILlll1lL(first as WebView?, second as String?, third as q4?)
            }

            24 -> {
                MaxAdViewImpl.IIILLlIi1IilI(
                    first as MaxAdViewImpl?,
                    second as com.applovin.impl.mediation.ads.a.a_2?,
                    third as i?
                )
            }

            25 -> {
                MaxFullscreenAdImpl.b.i1lLLiILI(
                    first as MaxFullscreenAdImpl.b?,
                    second as z2?,
                    third as MaxAd?
                )
            }

            26 -> {
                MaxFullscreenAdImpl.b.i1iL1ILlll1lL(
                    first as MaxFullscreenAdImpl.b?,
                    second as String?,
                    third as MaxError?
                )
            }

            27 -> {
                n5.i1iL1ILlll1lL(first as n5?, second as b5?, third as a5.a?)
            }

            28 -> {
                q2.I1ilLlllLLLL(first as MaxAdReviewListener?, second as String?, third as MaxAd?)
            }

            else -> {
                // Every kind outside 0 to 28, negative ones included, ends up here, so an
                // unexpected kind reaches this call and its casts instead of being rejected.
                q4.i1lLLiILI(first as q4?, second as Executor?, third as q4.b?)
            }
        }
    }
}
