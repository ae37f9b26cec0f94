/*
 * Dispatches a no-argument call to one of many ad-rendering actions, chosen by an integer id fixed
 * at construction. The receiver given to the constructor is cast to the type that the id expects,
 * so a mismatched id and receiver fails with a ClassCastException only when invoke runs. Most ids
 * perform a side effect and yield Unit, while ids 20, 21 and any unmatched id instead answer a
 * yes/no question about the calling thread.
 */
package com.moloco.sdk.internal.publisher.nativead

import I1I11l11ILl.ILIi1L11I1l
import I1I11l11ILl.iiIliILiIL_2
import android.opengl.GLSurfaceView
import android.os.Looper
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdEventTarget
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdHost
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRenderHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdViewContainer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ClickHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidButtonType
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.SkipHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.PlaybackProgress
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.PlaybackReady
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdStateHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.DecPlaylistItem
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.LinearPlaylistItem
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.MraidPlaylistItem
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.StaticPlaylistItem
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.DecHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.DefaultClickPosition
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.VideoPlayerHolder
import app.coroutines.SuspendLambdaTask
import iiLlIi1L1IiI.il1I1IlL11_2
import app.telephony.i1iL1ILlll1lL_2
import kotlin.jvm.internal.IlLL1ILilL

/** Bound function reference whose target is selected by [actionId]. */
class AdActionFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val actionId: Int,
) : IlLL1ILilL(arity, receiver, owner, name, signature, flags), () -> Any? {
    /**
     * Returns Unit after every id from 0 to 19; only 20, 21 and the else branch return a Boolean
     * early, so callers must not assume one result type.
     */
    override fun invoke(): Any? {
        when (actionId) {
            0 -> {
                (receiver as ConditionType).handleGeneralAdClick()
            }
            1 -> {
                (receiver as AdRenderer).playingState.IIiLLLI1IIi11(null, false)
            }
            2 -> {
                with(receiver as AdRenderHolder) {
                    firstState.IIiLLLI1IIi11(null, true)
                    secondState.IIiLLLI1IIi11(null, false)
                }
            }
            3 -> {
                with(receiver as SkipHolder) {
                    // Hands a SuspendLambdaTask built for MraidButtonType.SkipOrClose, which
                    // captures this holder, to il1I1IlL11_2.i1i1I11iii1 together with the holder's
                    // scope.
                    il1I1IlL11_2.i1i1I11iii1(scope, null, null, SuspendLambdaTask(this, MraidButtonType.SkipOrClose, null, 22), 3)
                }
            }
            4 -> {
                (receiver as AdEventTarget).trigger()
            }
            5 -> {
                // Goes through the static StaticRenderer.render entry with the receiver as its
                // argument instead of a member call.
                StaticRenderer.render(receiver as StaticRenderer)
            }
            // Passes null to setAdView, whereas id 7 calls release(); the two ids are separate
            // steps on the same container type.
            6 -> {
                (receiver as AdViewContainer).setAdView(null)
            }
            7 -> {
                (receiver as AdViewContainer).release()
            }
            8 -> {
                (receiver as AdHost).destroy()
            }
            9 -> {
                (receiver as AdHost).doneState.IIiLLLI1IIi11(null, true)
            }
            10 -> {
                (receiver as AdStateHolder).onButtonClick()
            }
            // Same call as id 10; both ids end in onButtonClick on the holder.
            11 -> {
                (receiver as AdStateHolder).onButtonClick()
            }
            // Runs the optional I1iIIilLII1ii callback if it is present; a null value is skipped
            // without error.
            12 -> {
                with(receiver as DecHolder) {
                    (callbacks.I1iIIilLII1ii as (() -> Any?)?)?.invoke()
                }
            }
            // Acts only when Iililli1lI holds a non-null String: the iIlIi1LIli callback runs
            // first, then that string goes to the ClickHandler. With a null string neither runs.
            13 -> {
                with(receiver as DecHolder) {
                    callbacks.run {
                        (Iililli1lI as String?)?.let {
                            (iIlIi1LIli as (() -> Any?)?)?.invoke()
                            (ILIlLiLl1I as ClickHandler).handleClick(it)
                        }
                    }
                }
            }
            // Same as id 12, but reads the callbacks of a LinearHolder.
            14 -> {
                with(receiver as LinearHolder) {
                    (callbacks.I1iIIilLII1ii as (() -> Any?)?)?.invoke()
                }
            }
            // Same click path as id 13, applied to a LinearHolder's callbacks.
            15 -> {
                with(receiver as LinearHolder) {
                    callbacks.run {
                        (Iililli1lI as String?)?.let {
                            (iIlIi1LIli as (() -> Any?)?)?.invoke()
                            (ILIlLiLl1I as ClickHandler).handleClick(it)
                        }
                    }
                }
            }
            // Calls reset() before sending AdEvent.DEFAULT, so the event is handled against the
            // state that reset leaves behind.
            16 -> {
                with(receiver as AdStateHolder) {
                    reset()
                    onEvent(AdEvent.DEFAULT)
                }
            }
            17 -> {
                with(receiver as AdStateHolder) {
                    // Reads currentItem once so that the type check and the controller call use
                    // the same item.
                    val item = currentItem.value
                    // Only static and linear items get a CTA action here; DEC, MRAID and a missing
                    // item are logged as warnings and nothing is clicked.
                    when (item) {
                        is StaticPlaylistItem -> item.controller.handleCtaClick(DefaultClickPosition)
                        is LinearPlaylistItem -> item.controller.performClick(true, DefaultClickPosition)
                        is DecPlaylistItem -> MolocoLogger.warn("AdController", "Empty CTA DEC playlist item reached")
                        is MraidPlaylistItem -> MolocoLogger.warn("AdController", "Empty CTA Mraid playlist item reached")
                        null -> MolocoLogger.warn("AdController", "Empty CTA playlist item reached")
                    }
                }
            }
            18 -> {
                with(receiver as VideoPlayerHolder) {
                    MolocoLogger.info("SimplifiedExoPlayer", "Init exo player")
                    // Nothing happens without a playerView. With one, a new player is built only
                    // if none exists yet, while a GLSurfaceView surface is resumed in both cases;
                    // other surface types are skipped by the safe cast.
                    playerView?.let {
                        if (player == null) {
                            // Builder setup: each step first checks that the builder was not built yet
                            val builder = ILIi1L11I1l(context)
                            i1iL1ILlll1lL_2.iLIIL1IiL1i(!builder.IiiiiI1li)
                            // looper!! throws if the holder has no looper set, before any player
                            // is built.
                            builder.iLlll1lIIL = looper!!
                            i1iL1ILlll1lL_2.iLIIL1IiL1i(!builder.IiiiiI1li)
                            builder.IliiL1LliI1i = true
                            i1iL1ILlll1lL_2.iLIIL1IiL1i(!builder.IiiiiI1li)
                            builder.IiiiiI1li = true
                            val exoPlayer = iiIliILiIL_2(builder)
                            // The new player is attached to the view and stored in the holder
                            // before it is configured, so a later call with this id sees player as
                            // non-null and skips the build.
                            it.player = exoPlayer
                            player = exoPlayer
                            // iLiII1il is called with false here and again with shouldPlay at the
                            // end, so the start flag is applied only after preparePlayer and the
                            // call that passes playbackPosition.
                            exoPlayer.iLiII1il(false)
                            exoPlayer.i1i1I11iii1(playerListener)
                            // Passes 0f when isMuted is set and 1f otherwise.
                            exoPlayer.ii1lllllliiI(if (isMuted) 0f else 1f)
                            preparePlayer(exoPlayer, mediaSource)
                            exoPlayer.IiLlLiL(exoPlayer.iIiLLLL1IlL(), playbackPosition, false)
                            if (shouldPlay) exoPlayer.iLiII1il(true)
                            else exoPlayer.iLiII1il(false)
                            // progressState is updated only when playbackState is already
                            // PlaybackReady; otherwise it keeps its previous value.
                            if (playbackState.value == PlaybackReady) {
                                progressState.IIiLLLI1IIi11(
                                    null,
                                    PlaybackProgress(exoPlayer.IlLliiiI())
                                )
                            }
                        }
                        (it.surfaceView as? GLSurfaceView)?.onResume()
                    }
                }
            }
            19 -> {
                with(receiver as VideoPlayerHolder) {
                    // Pairs with id 18 on the same holder type; no player state is checked here
                    // before releasePlayer is called.
                    releasePlayer()
                }
            }
            20 -> {
                // Returns true only when the current thread's name begins with this exact,
                // case-sensitive prefix; for example, a name with "3" after the prefix matches,
                // but one in different letter case does not.
                return Thread.currentThread().name.startsWith("Firebase Background Thread #")
            }
            21 -> {
                return Thread.currentThread().name.startsWith("Firebase Blocking Thread #")
            }
            else -> {
                // Any id not listed, including negatives or values above 21, reports whether the
                // caller is off the main thread: true on a background thread, false on the main
                // thread.
                return !Looper.getMainLooper().isCurrentThread
            }
        }
        return Unit
    }
}
