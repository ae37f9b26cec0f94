package app.home.ui

import ads.banner.AdBannerManager
import ads.banner.BannerDisposer
import android.os.Bundle
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavGraphBuilder
import app.analytics2.AnalyticsLogger
import app.analytics2.AnalysisBehavior
import app.question.QuestionData
import app.remoteconfig.RemoteConfigApplier
import app.serial.ClassSerialDescriptorBuilder
import collection.CollectionViewModel
import dailytask.state.DailyTaskUiState
import fifthtab.FifthTabRoute
import firsttab.FirstTabRoute
import fourthtab.FourthTabRoute
import game.GameController
import jigsaw.ui.layout.LoadState
import jigsaw.ui.layout.PlayUiState
import journey.JourneyController
import kotlinx.serialization.json.JsonElement
import lazy.LazyValue2
import navgraph.NavGraphExt
import questions.QuestionNavigator
import questions.detail.QuestionDetailRoute
import secondtab.SecondTabRoute
import thirdtab.ThirdTabRoute
import uistate.ScreenUiState

/**
 * Each instance runs the single action picked by caseId. The type p1 must have depends on the
 * case, and a wrong type throws ClassCastException.
 */
class ActionDispatcher(@JvmField val caseId: Int) : (Any) -> Any {

    override fun invoke(p1: Any): Any {
        return when (caseId) {
            0 -> EnterTransition.None
            1 -> ExitTransition.None
            2 -> {
                // Registers the home tab destinations.
                val builder = p1 as NavGraphBuilder
                NavGraphExt.addScreen(builder, FirstTabRoute.ROUTE, null, HomeTabScreens.first, 246)
                NavGraphExt.addScreen(builder, SecondTabRoute.ROUTE, null, HomeTabScreens.second, 246)
                NavGraphExt.addScreen(builder, ThirdTabRoute.ROUTE, null, HomeTabScreens.third, 246)
                NavGraphExt.addScreen(builder, FourthTabRoute.ROUTE, null, HomeTabScreens.fourth, 246)
                NavGraphExt.addScreen(builder, FifthTabRoute.ROUTE, null, HomeTabScreens.fifth, 246)
                Unit
            }
            3 -> {
                // Applies the interstitial resume trigger flag and reports its state.
                if (p1 as Boolean) {
                    val configured = RemoteConfigApplier.interstitialResumeTriggerEnable
                    // A null config value counts as enabled, so only an explicit false turns the
                    // resume trigger off.
                    val enabled = configured != false
                    AdBannerManager.resumeTriggerEnabled = enabled
                    val bundle = Bundle()
                    bundle.putBoolean("enable", enabled)
                    AnalyticsLogger.logEvent(
                        "interstitial_ad_resume_trigger_enable",
                        bundle,
                        AnalysisBehavior.ActivityLifecycle,
                        8
                    )
                }
                Unit
            }
            4 -> BannerDisposer()
            5 -> {
                val data = p1 as QuestionData
                // The pending question is stored before navigating, so the detail screen can read
                // it once it opens.
                QuestionNavigator.pendingQuestion = data
                val route = QuestionDetailRoute.ROUTE
                GameController.navigate(QuestionNavigator.navController, route, null, 126)
                Unit
            }
            6 -> PlayUiState.copyWith(p1 as PlayUiState, LoadState.Loading, null, false, 30)
            7 -> PlayUiState.copyWith(p1 as PlayUiState, LoadState.Finished, null, false, 30)
            8 -> PlayUiState.copyWith(p1 as PlayUiState, null, null, false, 27)
            9 -> PlayUiState.copyWith(p1 as PlayUiState, LoadState.Error, null, false, 30)
            10 -> PlayUiState.copyWith(p1 as PlayUiState, null, null, false, 15)
            11 -> PlayUiState.copyWith(p1 as PlayUiState, LoadState.Finished, null, false, 30)
            12 -> PlayUiState.copyWith(p1 as PlayUiState, LoadState.Error, null, false, 30)
            13 -> PlayUiState.copyWith(p1 as PlayUiState, LoadState.Error, null, false, 30)
            // Negating Int.MIN_VALUE overflows and returns Int.MIN_VALUE unchanged.
            14 -> {
                -(p1 as Int)
            }
            15 -> {
                -(p1 as Int)
            }
            16 -> {
                val descriptor = p1 as ClassSerialDescriptorBuilder
                // The five elements are registered in this fixed order.
                ClassSerialDescriptorBuilder.element(descriptor, "JsonPrimitive", CollectionViewModel(LazyValue2(6)))
                ClassSerialDescriptorBuilder.element(descriptor, "JsonNull", CollectionViewModel(LazyValue2(7)))
                ClassSerialDescriptorBuilder.element(descriptor, "JsonLiteral", CollectionViewModel(LazyValue2(8)))
                ClassSerialDescriptorBuilder.element(descriptor, "JsonObject", CollectionViewModel(LazyValue2(9)))
                ClassSerialDescriptorBuilder.element(descriptor, "JsonArray", CollectionViewModel(LazyValue2(10)))
                Unit
            }
            17 -> {
                // Throws ClassCastException if the key is not a String or the value is not a
                // JsonElement.
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonElement
                val builder = StringBuilder()
                JourneyController.printQuoted(key, builder)
                // The output is the quoted key, a colon and the value's string form: key "a" with
                // value 1 gives "a":1 (with the key's quotes).
                builder.append(':').append(value).toString()
            }
            18 -> DailyTaskUiState.copyWith(p1 as DailyTaskUiState, true)
            19 -> DailyTaskUiState.copyWith(p1 as DailyTaskUiState, false)
            20 -> DailyTaskUiState.copyWith(p1 as DailyTaskUiState, true)
            21 -> DailyTaskUiState.copyWith(p1 as DailyTaskUiState, true)
            22 -> DailyTaskUiState.copyWith(p1 as DailyTaskUiState, true)
            23 -> DailyTaskUiState.copyWith(p1 as DailyTaskUiState, true)
            24 -> {
                -(p1 as Int)
            }
            25 -> {
                -(p1 as Int)
            }
            26 -> {
                -(p1 as Int)
            }
            27 -> {
                // Unlike the neighbouring cases, this returns the value without negating it.
                p1 as Int
            }
            28 -> {
                -(p1 as Int)
            }
            else -> ScreenUiState.copyWith(p1 as ScreenUiState, false, false, null, null, null, 27)
        }
    }
}
