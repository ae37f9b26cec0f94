/*
 * Wraps the Compose Navigation NavHost with a LaunchedEffect that runs alongside the graph for the
 * current activity. The effect's block comes from FileTruncateCoroutine, built from
 * orientationMode, the activity and navController. All other arguments pass straight through to
 * the library NavHost, with pop transitions defaulting to the forward ones.
 */
@file:JvmName("NavHostKt2")

package app.navigation

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.flow.GiftFlow
import kotlinx.coroutines.flow.Flow
import app.navigation.NavigationRequestEffect as FileTruncateCoroutine

@Composable
fun NavHost(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    navController: NavHostController,
    startDestination: String,
    enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
    exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
    popEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = enterTransition,
    popExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = exitTransition,
    orientationMode: Flow<*>?,
    builder: NavGraphBuilder.() -> Unit,
) {
    // May be null when no activity is in the composition; the value is still handed to the effect.
    val act = LocalActivity.current

    // Keyed on all three inputs, so changing the activity, controller or orientationMode flow
    // cancels the running block and starts a new one, while a stable trio keeps one coroutine
    // across recompositions.
    LaunchedEffect(
        key1 = act,
        key2 = navController,
        key3 = orientationMode,
        block = FileTruncateCoroutine(
            orientationMode,
            act,
            navController,
            null,
            4
        )
    )

    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
        contentAlignment = alignment,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
        builder =
            builder,
    )
}
