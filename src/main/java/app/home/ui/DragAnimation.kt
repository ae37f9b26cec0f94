/*
 * DragAnimation is a Function3 whose invoke runs one of three composable branches chosen by
 * caseIndex. It reads p2 as the Composer and p3 as an Int for invokeComposable. Case 0 builds the
 * NavHost that starts at the library route, with transitions and a graph builder from remembered
 * ActionDispatcher objects, an optional flow from BottomSettle's collector, and a BackHandler.
 * Case 1 opens a SharedTransitionLayout and invokes a new DragAnimation with caseIndex 2, passing
 * the layout's scope as p1. Every other index casts p1 to SharedTransitionScope and hands it to
 * AnimatedContentHost along with NavHostContent.
 */
@file:OptIn(ExperimentalSharedTransitionApi::class)

package app.home.ui

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.callbacks.IndexedInvoker as ActivityAction
import app.flow.GiftFlow
import app.functions.TriFunction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.Dispatchers
import app.compose.invokeComposable
import app.navigation.NavCollector as PieceCollector
import app.home.ui.LibraryTab
import app.navigation.NavHost
import app.startup3.NavHostContent
import transitions.AnimatedContentHost

/**
 * navController is shared by every branch. caseIndex is fixed at construction, so each instance
 * always runs the same branch.
 */
class DragAnimation(
    val navController: NavHostController,
    val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * p2 must be a Composer and p3 an Int, or the casts throw ClassCastException. p1 is read only
     * in the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {

        invokeComposable(p2 as Composer, p3 as Int) { when (caseIndex) {
            0 -> {
                val modifier = Modifier.fillMaxSize()
                val startRoute = LibraryTab.LIBRARY.route

                // remember keeps the same dispatcher instances across recompositions. The casts at
                // the NavHost call succeed only if ActionDispatcher implements a matching function
                // interface.
                val HomeClickCount = remember { ActionDispatcher(0) }
                val onBackClick = remember { ActionDispatcher(1) }

                val gameController = BottomSettle
                // Casting to a nullable type lets a null collector through, in which case giftFlow
                // stays null.
                val collector = gameController.collector as PieceCollector?
                var giftFlow: Flow<*>? = null
                if (collector != null) {
                    // receiveAsFlow hands each channel element to only one collector. flowOn moves
                    // the upstream collection onto the IO dispatcher.
                    val journeyState = collector.requests.receiveAsFlow()
                    giftFlow = journeyState.flowOn(Dispatchers.IO)
                }

                val onBackPressed = remember { ActionDispatcher(2) }
                NavHost(
                    modifier = modifier,
                    navController = navController,
                    startDestination = startRoute,
                    enterTransition = HomeClickCount as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
                    exitTransition = onBackClick as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
                    orientationMode = giftFlow,
                    builder = onBackPressed as NavGraphBuilder.() -> Unit
                )

                // LocalActivity can be null, and then the BackHandler is registered but disabled.
                val activity = LocalActivity.current

                // Keying on activity rebuilds the back callback whenever a different activity is
                // provided.
                BackHandler(enabled = activity != null, onBack = remember(activity) {
                    HomeBackAction(activity)
                })
                Unit
            }

            1 -> {
                // this is the SharedTransitionScope, passed as p1 so that the caseIndex 2 instance
                // takes the else branch with a valid scope.
                SharedTransitionLayout { DragAnimation(navController, 2).invoke(this, currentComposer, 0) }
                Unit
            }

            else -> {
                val sharedTransitionScope = p1 as SharedTransitionScope
                // The scope comes only from case 1. Invoking an index other than 0 or 1 with any
                // other p1 makes the cast above fail.
                AnimatedContentHost(
                    sharedTransitionScope,
                    NavHostContent(navController, 0) as @Composable () -> Unit,
                )
                Unit
            }
        } }; return Unit
    }
}
