/*
 * Stateless helpers for the VAST ad path: composing the ad view, estimating remaining playback,
 * building a VastAdLoader from service-locator dependencies, translating media errors and queuing
 * tracking through a RequestDisposer. None of them call each other, so each can be changed alone.
 * The numeric helpers share one convention: a null input, and in some a zero, yields null or flags
 * the missing side instead of throwing.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2
import com.moloco.sdk.internal.services.events.CustomUserEventBuilderService
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdContainer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ContextHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.VastAdLoadError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaResult
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.CreativeType
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.HtmlResource
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.IFrameResource
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.MediaFile
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.Resource
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.StaticResource
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.TrackingParams
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewModel
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ClickPosition
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * No-op String callbacks for places that require a callback but should do nothing.
 */
internal val fallbackCallbackA: (String) -> Unit = {}
internal val fallbackCallbackB: (String) -> Unit = {}

/**
 * Builds the host view with createView, then draws the optional container content, installs back
 * handling and finally passes the activity to IIILLlIi1IilI_2.I1ilLlllLLLL.
 */
@Composable
internal fun renderVastAdView(
    activity: Activity,
    adViewModel: AdViewModel,
    createView: (Context, AdViewModel) -> View,
    adRenderData: AdContainer? = null
) {
    // The AndroidView factory runs only when the view is first created, not on every
    // recomposition.
    AndroidView(factory = { context -> createView(context, adViewModel) })
    if (adRenderData != null) {
        adRenderData.Content {}
    }

    // System back is intercepted while this composable is in composition and routed to the view
    // model.
    BackHandler(onBack = adViewModel::goNextAdPartOrDismissAd)

    IIILLlIi1IilI_2.I1ilLlllLLLL(activity)
}

internal fun calculateAdTimeRemaining(
    ad: MediaFile,
    currentOffsetSeconds: Double,
    sizeBytes: Long?
): Double? {
    // Uses bitrate when present; otherwise the average of maxBitrate and minBitrate, which needs both
    // set.
    val bitrateMbps = ad.bitrate?.toDouble()
        ?: (ad.maxBitrate?.let { end ->
            ad.minBitrate?.let { start -> (end + start) / 2.0 }
        })

    // Null size or null bitrate gives null, which carries through to the result. Example: bitrate
    // 2000, size 1,024,000 bytes gives 2000 / 8192 * 1024 = 250.
    val totalDuration = sizeBytes?.let { bytes ->
        bitrateMbps?.let { bps -> bps / 8192 * (bytes / 1000.0) }
    }

    // Not clamped: with 250 total and offset 100 the result is 150, and an offset past 250 gives a
    // negative value.
    return totalDuration?.let { duration -> duration - currentOffsetSeconds }
}

/**
 * The two trailing trackUrls arguments are always null here, so callers can vary only urls and
 * type.
 */
internal fun RequestDisposer.disposeWithType(
    urls: List<String>,
    type: TrackingParams? = null
) =
    trackUrls(urls, type, null, null)

/**
 * Returns a*b - c*d, or null when any operand is null or zero. Example: 3, 4, 2, 5 gives 12 - 10 =
 * 2. Converting to Double before multiplying keeps large Int products from overflowing.
 */
internal fun calculateDeterminant(a: Int?, b: Int?, c: Int?, d: Int?): Double? =
    if (a == null || a == 0|| b == null || b == 0 || c == null || c == 0 || d == null || d == 0) {
        null
    } else {
        a.toDouble() * b - c.toDouble() * d
    }

/**
 * Each call builds a new loader; argument order must match the VastAdLoader constructor, and the
 * context is wrapped in a ContextHolder.
 */
internal fun createVastAdRenderer(context: Context): VastAdLoader = VastAdLoader(
    VastParserProvider.instance.value,
    com.moloco.sdk.service_locator.MediaServices.mediaCache(),
    com.moloco.sdk.service_locator.MediaServices.mediaConfig.value,
    RequestDisposerProvider.get(),
    com.moloco.sdk.service_locator.SdkServices.sdkService.value,
    com.moloco.sdk.service_locator.SdkComponents.component(), ContextHolder(context)
)

/**
 * A when expression with no else branch, so the compiler requires every MediaResult case to be
 * listed; a new media error needs its own branch here.
 */
internal fun toVastAdLoaderResult(mediaResult: MediaResult): VastAdLoadError = when (mediaResult) {
    MediaError.TMP_FILE_NOT_RENAMED -> VastAdLoadError.VAST_AD_LOAD_MEDIA_TMP_FILE_NOT_RENAMED_DISK_ERROR
    MediaError.FILE_NOT_CREATED -> VastAdLoadError.VAST_AD_LOAD_MEDIA_FILE_NOT_CREATED_DISK_ERROR
    MediaError.FILE_NOT_CREATED_IO -> VastAdLoadError.VAST_AD_LOAD_MEDIA_FILE_NOT_CREATED_IO_DISK_ERROR
    MediaError.FILE_NOT_CREATED_SECURITY -> VastAdLoadError.VAST_AD_LOAD_MEDIA_FILE_NOT_CREATED_SECURITY_DISK_ERROR
    MediaError.FILE_NOT_CREATED_UNKNOWN -> VastAdLoadError.VAST_AD_LOAD_MEDIA_FILE_NOT_CREATED_UNKNOWN_DISK_ERROR
    MediaError.HTTP_DISK_IO -> VastAdLoadError.VAST_AD_LOAD_MEDIA_FILE_HTTP_DISK_IO_ERROR
    MediaError.HTTP_DISK_SECURITY -> VastAdLoadError.VAST_AD_LOAD_MEDIA_FILE_HTTP_DISK_SECURITY_ERROR
    MediaError.UNKNOWN_MEDIA_FETCH -> VastAdLoadError.VAST_AD_LOAD_MEDIA_FILE_UNKNOWN_MEDIA_FETCH_ERROR
    MediaError.CLIENT_HTTP -> VastAdLoadError.VAST_AD_LOAD_MEDIA_FILE_CLIENT_HTTP_ERROR
    MediaError.SERVER_HTTP -> VastAdLoadError.VAST_AD_LOAD_MEDIA_FILE_SERVER_HTTP_ERROR
    MediaError.NO_NETWORK -> VastAdLoadError.VAST_AD_LOAD_MEDIA_FILE_NO_NETWORK_HTTP_ERROR
    MediaError.INVALID_URL -> VastAdLoadError.VAST_AD_LOAD_MEDIA_FILE_INVALID_URL_ERROR
    MediaError.FILE_NOT_FOUND -> VastAdLoadError.VAST_AD_LOAD_MEDIA_FILE_NOT_FOUND_ERROR
    MediaError.UNKNOWN_HOST -> VastAdLoadError.VAST_AD_LOAD_MEDIA_FILE_UNKNOWN_HOST_HTTP_ERROR
    MediaError.SOCKET -> VastAdLoadError.VAST_AD_LOAD_MEDIA_FILE_SOCKET_HTTP_ERROR
    MediaError.SSL -> VastAdLoadError.VAST_AD_LOAD_MEDIA_FILE_HTTP_SSL_ERROR
    MediaError.TIMEOUT -> VastAdLoadError.VAST_AD_LOAD_MEDIA_FILE_TIMEOUT_ERROR
    MediaError.NUMBER_PARSE -> VastAdLoadError.VAST_AD_LOAD_MEDIA_NUMBER_PARSE_ERROR
}

/**
 * Fixed Int per resource variant; static resources split on creative type, JS giving 3 and any
 * other type 2. No else branch, so a new Resource subtype must be added here.
 */
internal fun Resource.asKind() = when (this) {
    is HtmlResource -> 4
    is StaticResource -> if (resource.creativeType == CreativeType.JS) 3 else 2
    is IFrameResource -> 1
}

internal fun calculateRatioDifference(
    numeratorA: Int?,
    denominatorA: Int?,
    numeratorB: Int?,
    denominatorB: Int?
): Double? {
    // A zero numerator also yields null, even though that ratio would be 0. Example: 16, 9, 4, 3
    // gives 1.777... - 1.333... = 0.444...
    return if (numeratorA == null || numeratorA == 0 || denominatorA == null || denominatorA == 0 ||
        numeratorB == null || numeratorB == 0 || denominatorB == null || denominatorB == 0) {
        null
    } else {
        numeratorA.toDouble() / denominatorA - numeratorB.toDouble() / denominatorB
    }
}

internal fun RequestDisposer.trackClickUrls(
    urls: List<String>,
    renderedButtons: ArrayList<String>,
    customUserEventBuilderService: CustomUserEventBuilderService,
    lastClickPosition: ClickPosition,
) {
    // An empty list launches no coroutine at all.
    if (urls.isEmpty()) return
    // Fire and forget: the task runs on the disposer's scope with this disposer and the same
    // renderedButtons instance, and this function returns before tracking finishes.
    scope.launch(
        block = ClickTrackingTask(
            urls,
            customUserEventBuilderService,
            lastClickPosition,
            this,
            renderedButtons
        )
    )
}



internal fun compareAbsoluteValues(width: Double?, height: Double?): Pair<Boolean, Boolean> {
    return when {
        // With a null side, each flag tells whether that side is present: (5.0, null) gives (true,
        // false).
        width == null || height == null -> (width != null) to (height != null)
        width == height -> true to true
        // Same magnitude, different sign: the flag marks the negative side, so (-3.0, 3.0) gives
        // (true, false).
        abs(width) == abs(height) -> (width < 0.0) to (height < 0.0)
        // Otherwise the side with the smaller magnitude is flagged: (1.0, -3.0) gives (true,
        // false).
        abs(width).compareTo(abs(height)) < 0 -> true to false
        else -> false to true
    }
}
