/*
 * Acts as one FlowCollector whose behaviour is chosen by kind, with arg1 and arg2 holding whatever
 * that branch casts them to, so the caller must pair each kind with matching argument types or the
 * casts throw ClassCastException. Branches 0, 3 and 8 drive UI state from loading, content and
 * journey events; 1 adjusts a WebView's media playback and orientation; 2 maps ad events to result
 * objects. Branches 4, 5 and 6 wrap a downstream collector to record failures, stop on a predicate
 * or run a side effect; 7 emits a single START command; any other kind performs navigation. The
 * collector keeps no state of its own; shared state lives in the Ref and MutableState objects
 * passed in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.billing.state

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import android.app.Activity
import app.dialog.state.ShowLoading
import app.dialog.state.HideLoading
import app.jigsaw.actions.JigsawViewModel
import elbeNex.LibraryInitState
import elbeNex.UiEvent
import app.navigation.NavRouteTarget
import app.navigation.PopUpToOptions
import app.puzzle.download.JigsawDetailViewModel
import app.download.BaseJourney
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.orientation.i1iL1ILlll1lL_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.orientation.i1lLLiILI
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.IlLL11iiiIlLL_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.iilLiILi_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.I11iLlLIiIi1l
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.I1iIIilLII1ii_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.IILiiIiLIi1i_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.ILIlLiLl1I_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.IiLlLiL_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.Iililli1lI_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.IlLL1ILilL
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.IliiL1LliI1i
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.iILLIILii
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.iIlIi1LIli_2
import garriria.GarriRiaState as ContentEvent
import garriria.GainHide as HideContent
import garriria.GainShow as ShowContent
import ads.banner.AdBannerManager
import app.hints.StateUpdateTask
import app.download.Failure
import app.download.Success
import jigsaw.model.timer.JigsawLevels
import orientation.OrientationHolder
import app.marker.LoadResult as LoadStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.withContext

/**
 * kind is not validated, so any value outside 0 to 8 falls through to the navigation branch.
 */
class WebViewEventCollector(
    val kind: Int,
    val arg1: Any?,
    val arg2: Any?
) : FlowCollector<Any?> {

    /**
     * arg1 must be a BooleanRef shared with the caller and arg2 the downstream collector. The flag
     * is set before emitting, so later counts never emit START again even if this emit throws. For
     * example, the counts 0, 2, 3 emit START only on 2.
     */
    suspend fun emitStartOnce(count: Int) {
        // Zero or negative counts leave the flag untouched, so START waits for the first positive
        // count.
        if (count <= 0) return

        val ref = arg1 as kotlin.jvm.internal.Ref.BooleanRef
        if (ref.element) return

        ref.element = true
        val downstream = arg2 as FlowCollector<Any?>
        downstream.emit(SharingCommand.START)
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as UiEvent
                // arg1 is cast only on Loading. Ready shows the loading dialog through the view
                // model, Failed hides it, and any other event is ignored.
                val viewModel = arg2 as JigsawViewModel

                when {
                    event == UiEvent.Loading -> {
                        val isLoading = arg1 as MutableState<Boolean>
                        isLoading.value = true
                    }
                    event == LibraryInitState.Ready -> {
                        viewModel.handleIntent(ShowLoading.instance)
                    }
                    event == UiEvent.Failed -> {
                        viewModel.handleIntent(HideLoading.instance)
                    }
                }
            }
            1 -> {
                // WebView event applier
                val webViewEvent = value as iilLiILi_2
                applyWebViewEvent(webViewEvent)
            }
            2 -> {
                // Ad event to result
                val downstream = arg1 as FlowCollector<Any?>
                val event = value as I1iIIilLII1ii_2?
                val eventsList = (arg2 as iILLIILii).IiiiiI1li
                // isLatest is true only when the event equals the first entry of arg2's list. A
                // null event with an empty list also gives true, because firstOrNull returns null.
                val isLatest = eventsList.firstOrNull() == event

                // Used as an expression with no else branch, this when must cover every subtype of
                // I1iIIilLII1ii_2 for the code to compile.
                val result = when (event) {
                    is Iililli1lI_2 -> IlLL1ILilL(event.i1lLLiILI, isLatest)
                    is ILIlLiLl1I_2 -> I11iLlLIiIi1l(event.i1lLLiILI, isLatest)
                    is IiLlLiL_2 -> IILiiIiLIi1i_2(event.i1lLLiILI, isLatest)
                    is iIlIi1LIli_2 -> IliiL1LliI1i(event.i1lLLiILI, isLatest)
                    // A null event is forwarded downstream as null instead of being dropped.
                    null -> null
                }
                downstream.emit(result)
            }
            3 -> {
                // Data to result unwrapping
                val data = value as ContentEvent
                when (data) {
                    is ShowContent -> {
                        val isLoading = arg1 as MutableState<Boolean>
                        val error = arg2 as MutableState<Any?>
                        val interstitialData = data.data

                        // The content is applied at once unless an interstitial is showing. In
                        // that case, a StateUpdateTask holding the same states and data is
                        // registered as a listener instead.
                        val adInstance = AdBannerManager.ensureLifecycleObserver()
                        if (adInstance != null && adInstance.interstitialShowing) {
                            // The content is published once the interstitial is done
                            AdBannerManager.ensureLifecycleObserver()?.addListener(StateUpdateTask(error, interstitialData, isLoading, 0))
                        } else {
                            // error receives the content data and isLoading becomes true, while
                            // HideContent only clears isLoading.
                            error.value = interstitialData
                            isLoading.value = true
                        }
                    }
                    is HideContent -> {
                        val isLoading = arg1 as MutableState<Boolean>
                        isLoading.value = false
                    }
                }
            }
            4 -> {
                // Remembers a failure thrown downstream before rethrowing it
                val downstream = arg1 as FlowCollector<Any?>
                // Only the downstream emit is wrapped, so the ObjectRef in arg2 records exceptions
                // raised downstream and never ones from upstream. The enclosing code can read it
                // after the rethrow.
                try {
                    downstream.emit(value)
                } catch (e: Throwable) {
                    (arg2 as kotlin.jvm.internal.Ref.ObjectRef<Throwable?>).element = e
                    throw e
                }
            }
            5 -> {
                // Passes values on while the predicate holds, then aborts the collection
                val predicate = arg1 as suspend (Any?) -> Boolean
                val shouldPass = predicate.invoke(value)
                if (shouldPass) {
                    val downstream = arg2 as FlowCollector<Any?>
                    downstream.emit(value)
                } else {
                    // The value that fails the predicate is not forwarded. The exception carries
                    // this collector as its owner, so the enclosing operator can tell its own
                    // abort apart from one raised by another collector.
                    throw AbortFlowException(this)
                }
            }
            6 -> {
                // Side effect
                val downstream = arg1 as FlowCollector<Any?>
                val block = arg2 as suspend (Any?) -> Unit
                // block runs before forwarding, so if it throws, the value never reaches
                // downstream.
                block(value)
                downstream.emit(value)
            }
            7 -> {
                // value must be a Number, and toInt truncates fractions: 1.7 becomes 1 and
                // triggers START, while 0.9 becomes 0 and does not.
                val count = (value as Number).toInt()
                emitStartOnce(count)
            }
            8 -> {
                // Journey state observer
                val state = value as BaseJourney
                val viewModel = arg1 as JigsawDetailViewModel

                // The status stays idle in every outcome
                when (state) {
                    is Failure -> {
                        val status = LoadStatus.Idle
                    }
                    is Success -> {
                        // arg2 is cast only on Success, so other journey states never require it
                        // to be a String.
                        val journeyId = arg2 as String
                        if (journeyId == JigsawLevels.resolveJourneyFile(viewModel.detail.uuid, null)) {
                            val status = LoadStatus.Idle
                        } else {
                            val status = LoadStatus.Idle
                        }
                    }
                    else -> {}
                }
            }
            else -> {
                val target = value as NavRouteTarget
                // A finishing or destroyed activity skips navigation entirely, but a null activity
                // does not block it.
                val hostActivity = arg1 as Activity?

                if ((hostActivity != null && hostActivity.isFinishing) ||
                    (hostActivity != null && hostActivity.isDestroyed)
                ) {
                    return
                }

                val navController = arg2 as NavHostController

                // Any exception from navigating or popping is swallowed here, so collection
                // continues with the next target.
                try {
                    when (target) {
                        is NavRouteTarget.Up -> {
                            // Up pops only when a previous entry exists, so it never pops the last
                            // remaining destination.
                            if (navController.previousBackStackEntry != null) {
                                navController.popBackStack()
                            }
                        }
                        is PopUpToOptions -> {
                            // Everything above the graph's start destination is popped before
                            // navigating. When inclusive is true, the start destination itself is
                            // removed as well.
                            navController.navigate(target.route) {
                                popUpTo(navController.graph.startDestinationId) {
                                    inclusive = target.inclusive
                                }
                            }
                        }
                    }
                } catch (t: Throwable) {
                    // Safe fallback
                }
            }
        }
    }

    /**
     * arg1 must be the WebView holder and arg2 the OrientationHolder. MRAID events allow media
     * playback without a user gesture and take the orientation from the holder's current MRAID
     * value, while any other event requires a gesture and resets the config to its defaults.
     * Exceptions, bad casts included, are logged and dropped.
     */
    suspend fun applyWebViewEvent(event: iilLiILi_2) {
        try {
            val webViewHolder = arg1 as IlLL11iiiIlLL_2
            // WebView settings may only be changed on the main thread
            withContext(Dispatchers.Main) {
                webViewHolder.settings.mediaPlaybackRequiresUserGesture = event != iilLiILi_2.MRAID
            }
            // This cast runs after the settings change, so a wrong arg2 still leaves playback
            // updated before the exception is logged.
            val orientationHolder = arg2 as OrientationHolder

            MolocoLogger.info("TemplateWebView", "Set playback: ${webViewHolder.settings.mediaPlaybackRequiresUserGesture}")

            if (event == iilLiILi_2.MRAID) {
                MolocoLogger.info("TemplateWebView", "Playlist item displaying event is MRAID, setting orientation to: ${orientationHolder.value.value}")
                val mraidValue = orientationHolder.value.value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.Iililli1lI_2

                val orientation = when (mraidValue.IIILLlIi1IilI) {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.ILIlLiLl1I_2.PORTRAIT ->
                        i1lLLiILI.Portrait
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.ILIlLiLl1I_2.LANDSCAPE ->
                        i1lLLiILI.Landscape
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.ILIlLiLl1I_2.NONE ->
                        i1lLLiILI.None
                }
                // The config pairs the mapped orientation with the MRAID value's i1iL1ILlll1lL
                // field. It is stored before refresh is called on the holder.
                val config = i1iL1ILlll1lL_2(orientation, mraidValue.i1iL1ILlll1lL)

                webViewHolder.iIlIi1LIli.value = config
                orientationHolder.refresh()
            } else {
                MolocoLogger.info("TemplateWebView", "Playlist item displaying event is not MRAID, setting orientation to none")
                // The no-argument defaults replace whatever config an earlier MRAID event set.
                webViewHolder.iIlIi1LIli.value = i1iL1ILlll1lL_2()
            }
        } catch (e: Exception) {
            // Failures are only logged, so the surrounding flow keeps collecting.
            MolocoLogger.info("TemplateWebView", "Failed to access WebView settings", e)
        }
    }
}
