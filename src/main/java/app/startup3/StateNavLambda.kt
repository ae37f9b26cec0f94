/*
 * Bundles one-argument functions, and caseIndex chooses which one runs while firstArg and
 * secondArg carry its captured values. Case 0 returns a Finished copy of the state with the
 * background and piece id lists. Case 1 stores a selected grid cell and sends it to the game view
 * model. Case 2 fills navigation options from a route target. Other indices pass the cache, the
 * editor and an IOException to i1lLLiILI.
 */
package app.startup3

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import jigsaw.model.timer.GridPosition
import app.game.GameViewModel
import elbeNex.MainUiState
import elbeNex.TaskStatus
import app.startup2.RowSelectedEvent
import app.navigation.NavRouteTarget
import app.navigation.PopUpToLambda
import app.navigation.PopUpToOptions
import okhttp3.internal.cache.DiskLruCache
import java.io.IOException

class StateNavLambda(
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? = when (caseIndex) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val backgroundIds = firstArg as List<Int>
            @Suppress("UNCHECKED_CAST")
            val piecesIds = secondArg as List<Int>
            val current = p as MainUiState
            // copy is called with positional arguments, so this order must match the first three
            // parameters of MainUiState.
            current.copy(TaskStatus.Finished, backgroundIds, piecesIds)
        }
        1 -> {
            @Suppress("UNCHECKED_CAST")
            val selectedCell = firstArg as MutableState<GridPosition>
            val viewModel = secondArg as GameViewModel
            val position = p as GridPosition
            selectedCell.value = position
            viewModel.handleIntent(RowSelectedEvent(position))
            Unit
        }
        2 -> {
            val target = firstArg as NavRouteTarget
            val controller = secondArg as NavController
            val builder = p as NavOptionsBuilder
            val options = target as PopUpToOptions
            // With launchSingleTop set, navigation does not push a second copy of a destination
            // that is already on top of the back stack.
            builder.launchSingleTop = true
            // Pop up either to the graph's start destination or to the target's route
            if (options.popUpToStartDestination) {
                builder.popUpTo(controller.graph.findStartDestination().id, PopUpToLambda(target, 0))
            } else {
                val route = options.popUpToRoute
                // When there is neither a start-destination pop nor a route, no popUpTo is set,
                // and only single-top and restoreState apply.
                if (route != null) {
                    builder.popUpTo(route, PopUpToLambda(target, 1))
                }
            }
            builder.restoreState = options.restoreState
            Unit
        }
        else -> DiskLruCache.Editor.i1lLLiILI(firstArg as DiskLruCache, secondArg as DiskLruCache.Editor, p as IOException)
    }
}
