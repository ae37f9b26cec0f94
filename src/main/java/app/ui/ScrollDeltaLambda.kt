package app.ui

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import app.startup3.BrowserScreen
import app.startup3.QuestionScreen
import app.startup3.CollectionDetailScreen
import app.home.ui.ScreenContent
import app.startup3.HomeScreen
import app.startup3.PlayScreen
import app.startup3.SelectScreen
import app.startup3.SpecialPlayScreen
import app.startup3.CompleteRoute
import app.startup3.SpecialCompleteRoute
import app.startup3.JourneyGiftRoute
import app.startup3.SettingScreen
import app.startup3.DebugScreen
import app.startup3.SubsScreen
import app.startup3.PurchaseRoute
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry

/**
 * The app's navigation lambdas under one class (one merged class in the build): 18 and 19 build
 * BrowserScreen's route arguments ("title", "url", both strings); 20 and 21 are the top NavHost's
 * enter and exit transitions (none, as every route of the app switches); 22 builds that NavHost's
 * graph, each route showing its ScreenContent destination (18 the home
 * scaffold, 7 the picked picture's select screen, 14 and 15 the play boards, 16 and 17 the
 * complete screens, 8 the journey gift, 5 the collection detail, 6 the settings, 10 the web page
 * with its title and url, 12 the debug page, 9 the subscription, 11 the hint shop, 13 the question page; LinkNavigator's navigate calls name these routes). ComposableLambdaCache
 * holds the same ScreenContent bodies wrapped in ComposableLambdaImpl, which the Compose runtime of
 * this build invokes with at most one argument besides the composer, so the destinations take the
 * ScreenContent bodies themselves. Routes whose screens are not in the build yet join here as
 * they come in. PlaySoundCoroutine's import had named the class timestamps.ScrollDeltaLambda.
 */
class ScrollDeltaLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? = when (kind) {
        20 -> EnterTransition.None
        21 -> ExitTransition.None
        22 -> {
            val graph = receiver as NavGraphBuilder
            graph.destination(HomeScreen.instance.route, emptyList<Any>(), ScreenContent(18))
            graph.destination(SelectScreen.instance.route, SelectScreen.instance.arguments, ScreenContent(7))
            graph.destination(PlayScreen.instance.route, PlayScreen.instance.arguments, ScreenContent(14))
            graph.destination(SpecialPlayScreen.instance.route, SpecialPlayScreen.instance.arguments, ScreenContent(15))
            graph.destination(CompleteRoute.INSTANCE.route, CompleteRoute.INSTANCE.arguments, ScreenContent(16))
            graph.destination(SpecialCompleteRoute.INSTANCE.route, SpecialCompleteRoute.INSTANCE.arguments, ScreenContent(17))
            graph.destination(JourneyGiftRoute.INSTANCE.route, JourneyGiftRoute.INSTANCE.arguments, ScreenContent(8))
            graph.destination(CollectionDetailScreen.instance.route, CollectionDetailScreen.instance.arguments, ScreenContent(5))
            graph.destination(SettingScreen.instance.route, SettingScreen.instance.arguments, ScreenContent(6))
            graph.destination(BrowserScreen.instance.route, BrowserScreen.instance.arguments, ScreenContent(10))
            graph.destination(DebugScreen.instance.route, DebugScreen.instance.arguments, ScreenContent(12))
            graph.destination(SubsScreen.instance.route, SubsScreen.instance.arguments, ScreenContent(9))
            graph.destination(PurchaseRoute.INSTANCE.route, PurchaseRoute.INSTANCE.arguments, ScreenContent(11))
            graph.destination(QuestionScreen.instance.route, QuestionScreen.instance.arguments, ScreenContent(13))
            Unit
        }
        18, 19 -> {
            (receiver as NavArgumentBuilder).type = NavType.StringType
            Unit
        }
        // 7 waits for the remote config in PlaySoundCoroutine case 15, which nothing in this tree
        // creates; no file shows what it does then.
        else -> Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun NavGraphBuilder.destination(route: String, arguments: List<*>, content: Any) {
        composable(route, arguments as List<androidx.navigation.NamedNavArgument>, content = content as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
    }
}
