/*
 * Bundles many small, unrelated actions into one function object, with caseId, fixed at
 * construction, choosing which action every call runs. Each case casts its argument to the one
 * type it expects, so an argument of any other type throws ClassCastException. Some cases return
 * values such as transitions, copied UI states, negated numbers or strings. Others act on shared
 * singletons and return Unit. Any caseId not matched, including negatives, falls through to the
 * DailyTaskUiState case.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home.ui

import ads.banner.AdBannerManager
import ads.banner.BannerDisposer
import android.os.Bundle
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavGraphBuilder
import app.analytics2.AnalyticsFacade
import app.analytics2.AnalysisBehavior
import app.question.QuestionData
import app.remoteconfig.RemoteConfigApplier
import app.serial.ClassSerialDescriptorBuilder
import app.model2.JourneyTabUiState
import androidx.compose.runtime.currentComposer
import androidx.navigation.compose.composable
import app.startup3.LinkNavigator
import app.startup3.QuestionScreen
import jigsaw.ui.layout.PlayState
import jigsaw.ui.layout.PlayUiState
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonLiteralSerializer
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.internal.printQuoted
import dailytask.state.DailyTaskUiState

/**
 * caseId is read on every call and never changes, so one instance always performs the same action.
 */
class ActionDispatcher(@JvmField val caseId: Int) : (Any?) -> Any {

    /**
     * The result is typed Any, so callers must cast it to whatever the chosen case produces, which
     * is Unit for the side-effect cases.
     */
    override fun invoke(p1: Any?): Any {
        return when (caseId) {
            // Cases 0 and 1 ignore the argument and return the no-animation transitions.
            0 -> EnterTransition.None
            1 -> ExitTransition.None
            2 -> {
                // Registers the home tab destinations.
                val builder = p1 as NavGraphBuilder
                // Each route gets its own content lambda, which forwards the scope, the back stack
                // entry and the current composer to the matching tab function, with 0 as the last
                // argument.
                builder.composable(LibraryTab.LIBRARY.route) { HomeComposables.libraryTabContent(this, it, currentComposer, 0) }
                builder.composable(DailyTab.DAILY.route) { HomeComposables.dailyTabContent(this, it, currentComposer, 0) }
                builder.composable(JourneyTab.JOURNEY.route) { HomeComposables.journeyTabContent(this, it, currentComposer, 0) }
                builder.composable(CollectionsTab.COLLECTIONS.route) { HomeComposables.collectionsTabContent(this, it, currentComposer, 0) }
                builder.composable(MyTab.MY.route) { HomeComposables.myTabContent(this, it, currentComposer, 0) }
                Unit
            }
            3 -> {
                // Applies the interstitial resume trigger flag and reports its state.
                if (p1 as Boolean) {
                    val configured = RemoteConfigApplier.interstitialResumeTriggerEnable
                    // Only an explicit false disables the trigger, so a null config value counts
                    // as enabled and gives true for both loadPending and the logged "enable"
                    // value.
                    val enabled = configured != false
                    AdBannerManager.loadPending = enabled
                    val bundle = Bundle()
                    bundle.putBoolean("enable", enabled)
                    AnalyticsFacade.logAnalysis(
                        "interstitial_ad_resume_trigger_enable",
                        bundle,
                        AnalysisBehavior.ActivityLifecycle
                    )
                }
                Unit
            }
            // A new disposer is created on each call, and the argument is ignored.
            4 -> BannerDisposer()
            5 -> {
                val data = p1 as QuestionData
                // The request is stored before navigate is called, so it is already in place when
                // navigation runs.
                LinkNavigator.pendingRequest = data
                val route = QuestionScreen.instance.route
                LinkNavigator.navigate(route)
                Unit
            }
            // Cases 6 to 13 return modified copies, leaving the state that was passed in as it
            // was.
            6 -> (p1 as PlayUiState).copy(state = PlayState.Loading)
            7 -> (p1 as PlayUiState).copy(state = PlayState.Finished)
            8 -> (p1 as PlayUiState).copy(enableBorder = false)
            9 -> (p1 as PlayUiState).copy(state = PlayState.Error)
            10 -> (p1 as PlayUiState).copy(dimPlacedAlpha = true)
            11 -> (p1 as PlayUiState).copy(state = PlayState.Finished)
            12 -> (p1 as PlayUiState).copy(state = PlayState.Error)
            13 -> (p1 as PlayUiState).copy(state = PlayState.Error)
            // Negates the number, so 5 gives -5, while Int.MIN_VALUE overflows and comes back as
            // itself.
            14 -> {
                -(p1 as Int)
            }
            15 -> {
                -(p1 as Int)
            }
            16 -> {
                val descriptor = p1 as ClassSerialDescriptorBuilder
                // Elements are added in this order, so they take indices 0 to 4 in the descriptor.
                descriptor.addElement("JsonPrimitive", JsonPrimitive.serializer().descriptor)
                descriptor.addElement("JsonNull", JsonNull.serializer().descriptor)
                descriptor.addElement("JsonLiteral", JsonLiteralSerializer.descriptor)
                descriptor.addElement("JsonObject", JsonObject.serializer().descriptor)
                descriptor.addElement("JsonArray", JsonArray.serializer().descriptor)
                Unit
            }
            17 -> {
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonElement
                val builder = StringBuilder()
                // printQuoted writes the key inside double quotes with escaping. For example, key
                // a with a value that prints as 1 yields "a":1, with the key quoted.
                builder.printQuoted(key)
                builder.append(':').append(value).toString()
            }
            // Cases 18 to 23 rebuild the journey state, and only case 19 passes false.
            18 -> JourneyTabUiState.of(p1 as JourneyTabUiState, true)
            19 -> JourneyTabUiState.of(p1 as JourneyTabUiState, false)
            20 -> JourneyTabUiState.of(p1 as JourneyTabUiState, true)
            21 -> JourneyTabUiState.of(p1 as JourneyTabUiState, true)
            22 -> JourneyTabUiState.of(p1 as JourneyTabUiState, true)
            23 -> JourneyTabUiState.of(p1 as JourneyTabUiState, true)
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
                // Unlike the cases around it, case 27 returns the number unchanged.
                p1 as Int
            }
            28 -> {
                -(p1 as Int)
            }
            else -> (p1 as DailyTaskUiState).copy(taskTipsType = null)
        }
    }
}
