/*
 * Registers routes on a NavGraphBuilder through composable with all transitions set to None, so
 * screens switch without animation. addRouteWithArguments always registers no deep links.
 * addComposableRoute accepts deep links and a caller-supplied pop exit transition, whose default
 * also returns None.
 */
package app.compose.modifier

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * 注册带参数的 composable 路由，使用固定的转场动画
 */
fun NavGraphBuilder.addRouteWithArguments(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) {
    // Non-null transition lambdas are set on the destination, so any animations configured on the
    // NavHost do not apply to this route.
    composable(
        route = route,
        arguments = arguments,
        deepLinks = emptyList(),
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
        popEnterTransition = { EnterTransition.None },
        popExitTransition = { ExitTransition.None },
        content = content,
    )
}

/**
 * 注册 composable 路由，可自定义返回时的退出动画
 */
fun NavGraphBuilder.addComposableRoute(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    popExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition? = { ExitTransition.None },
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) {
    // Only popExitTransition comes from the caller; enter, exit and pop-enter stay fixed at None.
    composable(
        route = route,
        arguments = arguments,
        deepLinks = deepLinks,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
        popEnterTransition = { EnterTransition.None },
        popExitTransition = popExitTransition,
        content = content,
    )
}
