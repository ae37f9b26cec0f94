/*
 * Gathers static helpers that the rest of the app calls from Java and Kotlin, plus an abstract ad
 * listener whose subclasses load and present ads. The helpers are independent of each other and
 * share no state apart from the mutable tabKey field. The main groups are: Lottie keyframe parsing
 * into animatable values, asset composition loading with a suspending prepare step, routing of
 * purchase event parameters between a Bundle and an OperationalData, Compose transitions, Ktor
 * query encoding, a Coil error result builder and a circular reveal animator. Each parameter
 * router classifies a key first through getParameterType and then branches on that result.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.bridge

import app.ads2.AdType
import ads.AdListener
import app.analytics2.AnalyticsFacade as AnalyticsLogger
import app.gradient.GradientStopsParser
import com.airbnb.lottie.model.animatable.AnimatableColorValue
import com.airbnb.lottie.model.animatable.AnimatableFloatValue
import com.airbnb.lottie.compose.LottieCompositionSpec.Asset as AssetCompositionSpec
import animation.CompositionListener

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.webkit.WebView

import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

import app.ads3.BannerAdView2
import io.ktor.http.ParametersBuilder as ValuesBuilder
import ads.banner.AdCallback

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import com.applovin.mediation.ads.MaxAdView
import com.facebook.appevents.OperationalData
import com.facebook.appevents.OperationalDataEnum
import com.renleria.puzzle.data.model.JourneyLevelDetail

import app.instrument.CrashGuard
import kotlinx.serialization.descriptors.capturedKClass
import com.airbnb.lottie.utils.Utils
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue
import com.airbnb.lottie.model.content.GradientColor as GradientStops
import com.airbnb.lottie.parser.GradientColorParser
import io.ktor.http.ParametersBuilderImpl as QueryParametersBuilder
import io.ktor.http.Parameters as QueryParameters
import io.ktor.http.encodeURLParameter
import io.ktor.http.encodeURLParameterValue
import coil3.request.ErrorResult
import coil3.request.ImageRequest as LoadRequest
import coil3.request.NullRequestDataException as MissingDataException
import com.airbnb.lottie.parser.moshi.JsonReader as KeyframeReader
import com.airbnb.lottie.parser.moshi.JsonReader as PathDataReader
import com.airbnb.lottie.model.animatable.AnimatablePointValue
import com.airbnb.lottie.value.Keyframe
import com.airbnb.lottie.parser.KeyframesParser
import com.airbnb.lottie.parser.ColorParser
import com.airbnb.lottie.parser.FloatParser
import com.airbnb.lottie.parser.IntegerParser
import com.airbnb.lottie.parser.PointFParser
import preparation.CompositionPreparation
import app.circularreveal.RevealInfoEvaluator
import app.circularreveal.RevealInfo
import app.circularreveal.CircularRevealProperty
import app.circularreveal.CircularRevealWidget as RevealView
import app.mvi.BottomSettle
import io.ktor.util.StringValues
import transition.TransitionFunction

import kotlin.reflect.KClass

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.descriptors.SerialDescriptor
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

abstract class AppHelperUtils : AdListener {

    /**
     * Implementations load an ad of the given type for the user and report the outcome through the
     * supplied callback.
     */
    abstract fun onLoadRequested(
        context: Context,
        userId: String,
        adType: AdType,
        request: BottomSettle,
        callback: AdCallback
    )

    /**
     * Implementations show a previously requested ad of the given type and report the outcome
     * through the supplied callback.
     */
    abstract fun onPresentRequested(
        context: Context,
        adType: AdType,
        resource: BottomSettle,
        callback: AdCallback
    )

    companion object {
        // Mutable and shared by every caller, because @JvmField makes it a plain static field with
        // no accessor.
        @JvmField
        var tabKey: String = "tab"

        // Detaches the ad view from its parent. When that parent is a BannerAdView2, the banner
        // container is also removed from its own parent, so the whole banner leaves the hierarchy.
        // An ad view with no ViewGroup parent is left untouched.
        @JvmStatic
        fun removeAdViewFromParent(adView: MaxAdView) {
            (adView.parent as? ViewGroup)?.let {
                it.removeView(adView)
                if (it is BannerAdView2) {
                    (it.parent as? ViewGroup)?.removeView(it)
                }
            }
        }

        @JvmStatic
        fun firstNonNull(arg1: Any?, arg2: Any?): Any {
            // Returns the first argument when it is non-null, otherwise the second. It throws
            // instead of returning null, so the Any return type is never null.
            return arg1 ?: arg2 ?: throw NullPointerException("Both parameters are null")
        }

        @JvmStatic
        fun checkPositivePixels(px: Int) {
            // Zero and negative values fail with IllegalArgumentException. Any value of 1 or more
            // passes silently.
            require(px > 0) { "px must be > 0." }
        }

        @JvmStatic
        fun sendMolocoError(errorHandler: com.moloco.sdk.internal.error.i1iL1ILlll1lL_2, description: String) {
            // Forwards the description to the error handler together with a second argument built
            // from null.
            errorHandler.i1lLLiILI(description, com.moloco.sdk.internal.error.i1lLLiILI(null))
        }

        // The class a contextual descriptor is bound to, looking through nullable wrappers; any
        // other kind yields null.
        @JvmStatic
        fun getDescriptorClass(descriptor: SerialDescriptor): KClass<*>? {
            return descriptor.capturedKClass
        }

        // Builds Coil's failure result for a request. A missing-data exception prefers the
        // fallback factories and then the error factories, while every other exception uses only
        // the error factories. In both cases the request's own factory is asked before its
        // defaults, and the first non-null drawable wins.
        @JvmStatic
        fun resolveExceptionResult(
            result: LoadRequest,
            ex: Throwable
        ): ErrorResult {
            val status = when (ex) {
                is MissingDataException -> {
                    result.fallbackFactory(result) ?: result.defaults.fallbackFactory(result)
                        ?: result.errorFactory(result) ?: result.defaults.errorFactory(result)
                }
                else -> {
                    result.errorFactory(result) ?: result.defaults.errorFactory(result)
                }
            }
            // The status may still be null if every factory returned null. The original throwable
            // is kept on the result.
            return ErrorResult(status, result, ex)
        }

        // ANIMATION HELPERS
        @JvmStatic
        fun buildTypeZeroAnimation(keyframeReader: KeyframeReader, composition: LottieComposition): AnimatableColorValue {
            // Parses colour keyframes at a scale of 1.0, so colour values are not adjusted for
            // screen density.
            return AnimatableColorValue(
                KeyframesParser.parse(
                    keyframeReader,
                    composition,
                    1.0f,
                    ColorParser.INSTANCE,
                    false
                ),
            )
        }

        @JvmStatic
        fun buildTypeTwoAnimation(pathReader: PathDataReader, composition: LottieComposition): AnimatableIntegerValue {
            // Same parse as the colour variant, but each keyframe value is read as an integer.
            return AnimatableIntegerValue(
                KeyframesParser.parse(
                    pathReader,
                    composition,
                    1.0f,
                    IntegerParser.INSTANCE,
                    false
                ),
            )
        }

        @JvmStatic
        fun buildTypeThreeAnimation(keyframeReader: KeyframeReader, composition: LottieComposition): AnimatablePointValue {
            // Point keyframes are scaled by the device density through Utils.dpScale(). This is
            // the only parser in this object that passes true as the last flag.
            return AnimatablePointValue(
                KeyframesParser.parse(
                    keyframeReader,
                    composition,
                    Utils.dpScale(),
                    PointFParser.INSTANCE,
                    true
                ),
            )
        }

        @JvmStatic
        fun getActivityRootView(activity: Activity?): View? {
            // When CrashGuard has disabled this class, no lookup is attempted and null is returned
            // straight away.
            if (CrashGuard.isDisabled(AppHelperUtils::class.java)) return null
            try {
                return activity?.window?.decorView?.rootView
            } catch (e: Exception) {
                // Ordinary exceptions are swallowed and give null. Other throwables are reported
                // to CrashGuard before returning null.
                return null
            } catch (th: Throwable) {
                CrashGuard.handleError(AppHelperUtils::class.java, th)
                return null
            }
        }

        @JvmStatic
        fun loadHtmlData(webView: WebView, data: String) {
            // The fixed https base URL is what relative URLs inside the HTML resolve against. The
            // content is always treated as UTF-8 text/html, and no history URL is set.
            webView.loadDataWithBaseURL("https://appassets.androidplatform.net", data, "text/html", "utf-8", null)
        }

        // Classifies a key against the IAP entry of the shared operational-data map. A key in the
        // first set gives 2, a key in the second set gives 3, and any other key, or a missing
        // entry, gives 1. The first set is checked first, so a key present in both sets gives 2.
        @JvmStatic
        fun getParameterType(parameter: String): Int {
            val iAPParameters = OperationalDataEnum.IAPParameters
            if (OperationalData.IlLL11iiiIlLL[iAPParameters]?.component1()?.contains(parameter) == true) {
                return 2
            }
            return if (OperationalData.IlLL11iiiIlLL[iAPParameters]?.component2()?.contains(parameter) == true) {
                3
            } else {
                1
            }
        }

        @JvmStatic
        fun getParameterValue(key: String, bundle: Bundle?, operationalParameters: OperationalData?): Any? {
            // A value stored in the operational data takes precedence over the Bundle. The result
            // is null when neither holds the key or both containers are null.
            val any = operationalParameters?.i1lLLiILI_2?.get(OperationalDataEnum.IAPParameters)?.get(key)
            return any ?: bundle?.getCharSequence(key)
        }

        @JvmStatic
        fun logAnalyticsParameter(key: String, value: String, customEventsParams: Bundle, operationalData: OperationalData) {
            val iAPParameters = OperationalDataEnum.IAPParameters
            // Ordinal 0 goes to the bundle, 1 to the operational data, 2 to both
            when (getParameterType(key) - 1) {
                1 -> {
                    operationalData.addParameter(iAPParameters, key, value)
                }

                2 -> {
                    operationalData.addParameter(iAPParameters, key, value)
                    customEventsParams.putCharSequence(key, value)
                }

                0 -> {
                    customEventsParams.putCharSequence(key, value)
                }
            }
        }

        // Works like logAnalyticsParameter, but either container may be null. A container is
        // created only when the key's class needs it, so a bundle-only key with a null
        // OperationalData returns null for that side. Callers must use the returned pair, because
        // either instance may be new.
        @JvmStatic
        fun createParameterPair(key: String, value: String, b: Bundle?, operationalParameters: OperationalData?): Pair<Bundle?, OperationalData?> {
            var bundle = b
            var params: OperationalData? = operationalParameters
            val iAPParameters = OperationalDataEnum.IAPParameters
            // Ordinal 0 goes to the bundle, 1 to the operational data, 2 to both
            when (getParameterType(key) - 1) {
                2 -> {
                    if (params == null) {
                        params = OperationalData()
                    }
                    if (bundle == null) {
                        bundle = Bundle()
                    }
                    params.addParameter(iAPParameters, key, value)
                    bundle.putCharSequence(key, value)
                }

                1 -> {
                    if (params == null) {
                        params = OperationalData()
                    }
                    params.addParameter(iAPParameters, key, value)
                }

                0 -> {
                    if (bundle == null) {
                        bundle = Bundle()
                    }
                    bundle.putCharSequence(key, value)
                }
            }
            return Pair(bundle, params)
        }

        // LOTTIE HELPERS
        @JvmStatic
        fun loadLottieComposition(context: Context, asset: AssetCompositionSpec, cacheKey: String): LottieTask<LottieComposition> {
            if (asset !is AssetCompositionSpec) {
                throw NoWhenBranchMatchedException()
            }
            // The sentinel key means the caller gave no key, so an "asset_"-prefixed key built
            // from the asset name is used instead. Any other key is passed through unchanged.
            return if (cacheKey == "__LottieInternalDefaultCacheKey__") {
                val cacheKey = "asset_" + asset.assetName
                LottieCompositionFactory.fromAsset(context, asset.assetName, cacheKey)
            } else {
                LottieCompositionFactory.fromAsset(context, asset.assetName, cacheKey)
            }
        }

        @JvmStatic
        suspend fun fetchAndPrepareComposition(
            context: Context,
            asset: AssetCompositionSpec,
            paymentSessionId: String,
            email: String,
            primaryColor: String,
            cacheKey: String
        ): LottieComposition {
            val lottieTask = loadLottieComposition(context, asset, cacheKey)
            // Suspends until the task fires its result listener, tagged 0, or its failure
            // listener, tagged 1. Both listeners share one continuation.
            val composition = suspendCancellableCoroutine<LottieComposition> { continuation ->
                lottieTask.addListener(CompositionListener(continuation, 0))
                lottieTask.addFailureListener(CompositionListener(continuation, 1))
            }
            // Image preparation runs on the IO dispatcher, and only when the composition
            // references images. It always finishes before any font styling starts.
            if (composition.images.isNotEmpty()) {
                withContext(Dispatchers.IO) {
                    CompositionPreparation.prepare(composition, context, paymentSessionId)
                }
            }
            // Font styling also runs on IO, and only when the composition declares fonts. A
            // composition with neither images nor fonts is returned as it was loaded.
            if (composition.fonts.isNotEmpty()) {
                withContext(Dispatchers.IO) {
                    CompositionPreparation.applyStyle(composition, context, email, primaryColor)
                }
            }
            return composition
        }

        // CONDITIONAL HELPERS
        @JvmStatic
        fun buildConditionalAnimation(pathReader: PathDataReader, composition: LottieComposition, isDynamic: Boolean): AnimatableFloatValue {
            // Float keyframes are scaled by density only when isDynamic is true. Otherwise the raw
            // values are kept at a scale of 1.0.
            return AnimatableFloatValue(
                KeyframesParser.parse(
                    pathReader,
                    composition,
                    if (isDynamic) Utils.dpScale() else 1.0f,
                    FloatParser.INSTANCE,
                    false
                ),
            )
        }

        // JOURNEY HELPERS
        @JvmStatic
        fun logJourneyResultClick(detail: JourneyLevelDetail, action: String) {
            // Logs one click on the journey results page. The level's identity, type, block and
            // piece counts, location and theme are sent together with the caller's action string.
            AnalyticsLogger.logAnalysis("journey_results_page_click", Bundle().apply {
                putString("id", detail.uuid)
                putString("level_type", detail.levelBean.gameTypeAnalyticsName)
                putInt("block_number", detail.levelBean.difficultyTypeP2)
                putInt("piece_number", detail.attr.piece)
                putString("action", action)
                putInt("geographic_location", detail.location)
                putString("journey_theme", detail.themeName)
            })
        }

        // MISC
        @JvmStatic
        val isEmulator: Boolean
            get() = (Build.FINGERPRINT.startsWith("generic")
                    || Build.FINGERPRINT.startsWith("unknown")
                    || Build.MODEL.contains("google_sdk")
                    || Build.MODEL.contains("Emulator")
                    || Build.MODEL.contains("Android SDK built for x86")
                    || Build.MANUFACTURER.contains("Genymotion")
                    || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                    || "google_sdk" == Build.PRODUCT)

        // ANIMATIONS
        @JvmStatic
        fun createDefaultEnterTransition(): EnterTransition {
            // A 500 ms vertical slide-in with no delay. The offset comes from
            // TransitionFunction(27).
            return slideInVertically(
                tween(500, 0),
                TransitionFunction(27)
            )
        }

        @JvmStatic
        fun createDefaultExitTransition(): ExitTransition {
            // The exit counterpart of the default enter transition, using the same 500 ms tween
            // and offset function.
            return slideOutVertically(
                tween(500, 0),
                TransitionFunction(27)
            )
        }

        @JvmStatic
        fun createEnterTransitionWithDuration(
            durationMillis: Int,
            direction: Int
        ): EnterTransition {
            // When bit 0 of direction is set, the duration is fixed at 500 ms and durationMillis
            // is ignored. For example, direction 3 with durationMillis 200 gives 500 ms, while
            // direction 2 gives 200 ms.
            return fadeIn(
                tween(if ((direction and 1)
                    != 0
                ) 500 else durationMillis, 0)
            )
        }

        @JvmStatic
        fun createExitTransition(
            durationMillis: Int,
            direction: Int
        ): ExitTransition {
            // Applies the same bit-0 rule as the enter fade. For example, direction 1 always fades
            // out over 500 ms.
            return fadeOut(
                tween(if ((direction and 1)
                    != 0
                ) 500 else durationMillis, 0)
            )
        }

        @JvmStatic
        fun toQueryParameters(parameters: StringValues): QueryParameters {
            val builder: ValuesBuilder = QueryParametersBuilder(1)
            for (name in parameters.names()) {
                val values = parameters.getAll(name) ?: emptyList()
                val encodedName = name.encodeURLParameter()
                builder.appendAll(encodedName, values.map { it.encodeURLParameterValue() })
            }
            return builder.build()
        }

        @JvmStatic
        fun mergeKeyframeAnimations(
            keyframeReader: KeyframeReader,
            composition: LottieComposition,
            stopCount: Int
        ): AnimatableGradientColorValue {
            // The stop count tells the gradient parser how many colour stops each keyframe holds.
            val stopsParser = GradientColorParser(stopCount)
            val baseAnimations = KeyframesParser.parse(
                keyframeReader,
                composition,
                1.0f,
                stopsParser,
                false
            )

            // Rewrites the keyframes in place. Only pairs whose start and end have different
            // numbers of stop positions are aligned, so that both ends can interpolate over one
            // shared set of positions.
            for (i in baseAnimations.indices) {
                val animationPack = baseAnimations[i]

                val startValue = animationPack.startValue as GradientStops?
                val endValue = animationPack.endValue as GradientStops?

                if (startValue == null || endValue == null
                    || startValue.positions.size == endValue.positions.size
                ) {
                    continue
                }

                // Merge both position arrays so start and end share the same sorted, distinct stops
                val keyframeStops = FloatArray(startValue.positions.size + endValue.positions.size)
                System.arraycopy(startValue.positions, 0, keyframeStops, 0, startValue.positions.size)
                System.arraycopy(endValue.positions, 0, keyframeStops, startValue.positions.size, endValue.positions.size)
                keyframeStops.sort()

                // Deduplicates the sorted array in place. Writing at targetArraySize is safe
                // because that index never exceeds j. The NaN start value compares unequal to
                // everything, so the first element is always kept. For example, start [0, 0.5, 1]
                // and end [0, 1] sort to [0, 0, 0.5, 1, 1] and reduce to [0, 0.5, 1].
                var targetArraySize = 0
                var previousValue = Float.NaN

                for (j in keyframeStops.indices) {
                    val currentValue = keyframeStops[j]
                    if (currentValue == previousValue)
                        continue

                    keyframeStops[targetArraySize++] = currentValue
                    previousValue = keyframeStops[j]
                }

                val newKeyframes = keyframeStops.copyOfRange(0, targetArraySize)
                // Both ends are rebuilt on the merged positions, so each ends up with exactly
                // targetArraySize stops.
                val newStartValue = startValue.copyWithPositions(newKeyframes)
                val newEndValue = endValue.copyWithPositions(newKeyframes)

                baseAnimations[i] = animationPack.copyWith(newStartValue, newEndValue)
            }

            return AnimatableGradientColorValue(baseAnimations)
        }

        @JvmStatic
        fun createCircularRevealAnimator(
            revealView: RevealView,
            centerX: Float,
            centerY: Float,
            radius: Float
        ): AnimatorSet {
            // Animates the widget's reveal property toward the target circle. Because only an end
            // value is given, it starts from the property's current value.
            val clippedCircleAnimator = ObjectAnimator
                .ofObject(
                    revealView,
                    CircularRevealProperty.CIRCULAR_REVEAL,
                    RevealInfoEvaluator.INSTANCE,
                    RevealInfo(centerX, centerY, radius)
                )

            // The widget must already carry a RevealInfo, whose radius becomes the start of the
            // platform reveal. Otherwise an IllegalStateException is thrown.
            val revealInfo: RevealInfo =
                revealView.getRevealInfo() ?: throw IllegalStateException("Caller must set a non-null RevealInfo before calling this.")
            val startRadius = revealInfo.radius

            // The centre is truncated to whole pixels for the platform reveal. The cast fails with
            // ClassCastException if the widget is not a View.
            val revealCircleAnimator: Animator =
                ViewAnimationUtils.createCircularReveal(
                    revealView as View, centerX.toInt(), centerY.toInt(), startRadius, radius
                )

            return AnimatorSet().apply {
                // Runs the property animation and the platform circular reveal together, so both
                // start at the same time.
                playTogether(clippedCircleAnimator, revealCircleAnimator)
            }
        }
    }

}
