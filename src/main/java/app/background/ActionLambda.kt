/*
 * Dispatches Compose callbacks through one shared function object whose integer index picks the
 * behaviour. Each case casts the incoming argument to the type that case expects and usually
 * writes it, or a value derived from it, into the shared MutableState. Some cases add side
 * effects: persisting rating markers and asking Google Play for an in-app review, toggling a debug
 * flag, or opening a detail screen. A wrong argument type throws ClassCastException at the cast.
 * Cases 11 and 19 return a StateDisposableEffect; every other case returns Unit.
 */
package app.background

import android.content.Context
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.IntSize
import com.google.android.play.core.review.ReviewManagerFactory
import com.renleria.framework.ActivityBase
import com.renleria.puzzle.data.model.CollectionDetail
import com.renleria.puzzle.data.model.JigsawDetail
import kotlin.jvm.functions.Function1
import app.analytics2.AnalyticsFacade as AnalyticsLogger
import app.analytics2.AnalysisBehavior as EventScope
import app.background.PendingCallback as CallbackHolder
import app.auth.ui.CoinStore
import app.debug.DebugSettings
import app.ui.compose.StateDisposableEffect
import app.jigsaw.analytics.JigsawAnalytics
import jigsaw.model.timer.JigsawLevels
import app.startup3.LinkNavigator
import app.remoteconfig.RemoteConfigApplier
import app.session.AppSession as SessionManager
import jigsaw.res.PicProgressStats
import app.storage.UserIdTracker
import app.dimen.StringRes
import config.ConfigValue
import events.CollectionEvents

/**
 * The index must match the argument type the call site passes. Any index not matched from 0 to 22
 * falls into the final branch, which expects a CollectionDetail.
 */
class ActionLambda(val state: MutableState<Any?>, val index: Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any {
        when (index) {
            0 -> {
                it as String
                state.value = it
            }

            1 -> {
                // A null result is replaced by a fixed fallback string, so the state never holds
                // null here.
                it as String?
                state.value = it ?: "获取失败"
            }

            2 -> {
                it as String?
                state.value = it ?: "获取失败"
            }

            3 -> {
                it as String
                state.value = it
            }

            4 -> {
                // The Boolean is only type-checked; the state is flipped from its current value,
                // so it must already hold a Boolean.
                it as Boolean
                state.value = !(state.value as Boolean)
            }

            5 -> {
                it as Boolean
                state.value = it
                // The debug flag is written on every call, but the toast appears only when it is
                // turned on.
                DebugSettings.netWorkDebug = it
                if (it) {
                    ConfigValue.showToast("重启App生效")
                }
            }

            6 -> {
                it as String
                state.value = it
            }

            7 -> {
                it as String
                state.value = it
            }

            8 -> {
                // Runs the rating steps when the count is at least 5 or the state is already true.
                // For example, 3 with a false state skips them, while 5 runs them; either way the
                // state ends as false.
                if (it as Int >= 5 || state.value as Boolean) {
                    // -1 marks the cached first rating time as not loaded yet
                    if (com.facebook.appevents.iLIIIIilI1ilI.i1lLLiILI_2 == -1L) {
                        com.facebook.appevents.iLIIIIilI1ilI.i1lLLiILI_2 =
                            UserIdTracker.COMMON.getLong("first_rating_time", 0L)
                    }
                    // A missing or non-positive stored time is replaced by the current time and
                    // persisted, so later calls keep the first time recorded.
                    if (com.facebook.appevents.iLIIIIilI1ilI.i1lLLiILI_2 <= 0L) {
                        val now = System.currentTimeMillis()
                        com.facebook.appevents.iLIIIIilI1ilI.i1lLLiILI_2 = now
                        UserIdTracker.COMMON.putLong("first_rating_time", now)
                    }
                    val store = UserIdTracker.COMMON
                    if (!store.getBoolean("first_rating_showed", false)) {
                        store.putBoolean("first_rating_showed", true)
                    }
                    val current: ActivityBase? = com.google.android.play.core.appupdate.IIILLlIi1IilI_2.IIILLlIi1IilI as ActivityBase?
                    val activity = if (current == null || current.isFinishing || current.isDestroyed) null else current
                    if (activity != null) {
                        // The review manager is built from the application context when there is
                        // one, and from the activity otherwise.
                        val context: Context = activity.applicationContext ?: activity
                        val reviewManager = ReviewManagerFactory.create(context)
                        // Review info is requested asynchronously; the flow is launched on the
                        // captured activity only if that request succeeds.
                        reviewManager.requestReviewFlow().addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                reviewManager.launchReviewFlow(activity, task.result)
                            }
                        }
                    }
                }
                state.value = false
            }

            9 -> {
                (state.value as CallbackHolder?)?.let { holder ->
                    holder.callback.invoke(holder.payload)
                }
            }

            10 -> {
                it as Float
                // The float value is ignored; any call sets the state to true.
                state.value = true
            }

            11 -> {
                it as DisposableEffectScope
                return StateDisposableEffect(state, 0)
            }

            12 -> {
                state.value = it as Offset
            }

            13 -> {
                state.value = it as Offset
            }

            14 -> {
                state.value = it as Offset
            }

            15 -> {
                state.value = it as Offset
            }

            16 -> {
                state.value = it as LayoutCoordinates?
            }

            17 -> {
                state.value = it as IntSize
            }

            18 -> {
                it as Boolean
                // The state takes whatever Iililli1lI_2 returns for the flag.
                state.value = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.Iililli1lI_2(it)
            }

            19 -> {
                it as DisposableEffectScope
                return StateDisposableEffect(state, 1)
            }

            20 -> {
                it as JigsawDetail
                state.value = false
                // attr must be non-null or this throws. Its piece count selects the level passed
                // on with the detail.
                val level = JigsawLevels.findLevelBySize(it.attr!!.piece)
                LinkNavigator.openDetailWithListener(it, level)
            }

            21 -> {
                state.value = (it as LayoutCoordinates).positionInParent()
            }

            22 -> {
                it as DragInteraction
                // The state is false while a drag starts and true for any other drag interaction,
                // such as a stop or a cancel.
                state.value = it !is DragInteraction.Start
            }

            else -> {
                it as CollectionDetail
                // A locked, non-free collection only shows a toast, chosen by whether the coin
                // total reaches the unlock price. A free one, or any collection once the state is
                // true, is recorded, logged and opened.
                if ( !(state.value as Boolean) && !it.isFree) {
                    if (CoinStore.getTotalCoins() >= RemoteConfigApplier.collectionUnlockCoins) {
                        ConfigValue.showToast(StringRes.collection_unlock_tips)
                    } else {
                        ConfigValue.showToast(StringRes.collection_unlock_not_enough_coins_tips)
                    }
                } else {
                    PicProgressStats.recordPicClick(it)
                    JigsawAnalytics.logGalleryPress(it)
                    // The extra first-day event is logged only during the session's first day.
                    if (SessionManager.isFirstDay) {
                        AnalyticsLogger.logAnalysisWithoutBundle("day1_click_daily_1pic", EventScope.AppLifecycle)
                    }
                    CollectionEvents.onCollectionSelected(it)
                    LinkNavigator.launchDetail(it)
                }
            }
        }
        return Unit
    }
}
