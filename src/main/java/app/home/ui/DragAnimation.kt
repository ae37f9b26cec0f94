package app.home.ui

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.callbacks.ActivityAction
import kotlinx.coroutines.flow.Flow
import app.flow.giftFlowOf
import app.flow.journeyStateOf
import app.flowconfig.FlowConfig
import app.functions.TriFunction
import app.game.PieceCollector
import app.home.ui.LibraryTab
import app.navigation.NavHost
import app.navigation.NavigationCallback
import app.startup3.NavHostContent
import app.transition.AnimatedContentHost
import CoroutineScopes.AppCoroutineScope

/**
 * caseIndex chooses the body: 0 builds the nav host, 1 wraps case 2 in a SharedTransitionLayout,
 * and any other value hosts content in the scope passed as p1.
 */
class DragAnimation(
    val navController: NavHostController,
    val caseIndex: Int,
) : TriFunction {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {

        return when (caseIndex) {
            0 -> {
                val modifier = Modifier.fillMaxSize()
                val startRoute = LibraryTab.route

                val HomeClickCount = remember { ActionDispatcher(0) }
                val onBackClick = remember { ActionDispatcher(1) }

                val gameController = Navigator2.gameController
                // load() runs before collector is read, on every call of case 0 and outside
                // remember.
                gameController.load()
                val collector = gameController.collector as PieceCollector?
                var giftFlow: Flow<*>? = null
                // With no collector, giftFlow stays null and NavHost receives null.
                if (collector != null) {
                    val journeyState = collector.journeyStateOf()
                    NavigationCallback(3, null)
                    val logger = AppCoroutineScope.billingLogger
                    giftFlow = giftFlowOf(journeyState, FlowConfig.DEFAULT)
                }

                val onBackPressed = remember { ActionDispatcher(2) }
                NavHost(
                    modifier = modifier,
                    navController = navController,
                    startRoute = startRoute,
                    onEnterEvent = HomeClickCount,
                    onExitEvent = onBackClick,
                    giftFlow = giftFlow,
                    onBackEvent = onBackPressed
                )

                val activity = LocalActivity.current

                // Back handling is enabled only when an activity is present; the action is rebuilt
                // if the activity changes.
                BackHandler(enabled = activity != null, onBack = remember(activity) {
                    ActivityAction(activity, 5)
                })
                Unit
            }

            1 -> {
                // The nested instance uses case 2, so the layout's scope reaches the else branch
                // as p1.
                SharedTransitionLayout(content = DragAnimation(navController, 2))
                Unit
            }

            else -> {
                // The cast fails if p1 is null or not a SharedTransitionScope.
                val sharedTransitionScope = p1 as SharedTransitionScope
                AnimatedContentHost(
                    sharedTransitionScope,
                    NavHostContent(navController, 0),
                )
                Unit
            }
        }
    }
}
