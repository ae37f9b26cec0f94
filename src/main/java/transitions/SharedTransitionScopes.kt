package transitions

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The shared-element scopes of the home navigation: the nav host runs inside a
 * SharedTransitionLayout and hands its scope down with [AnimatedContentHost]; each animated
 * destination hands down its own AnimatedVisibilityScope the same way. Composables deep in a
 * screen (FinishedImage's sharedBounds) read them back with [WithSharedTransitionScope] and
 * [WithAnimatedVisibilityScope].
 */
@OptIn(ExperimentalSharedTransitionApi::class)
val LocalSharedTransitionScope = staticCompositionLocalOf<SharedTransitionScope?> { null }

val LocalAnimatedVisibilityScope = staticCompositionLocalOf<AnimatedVisibilityScope?> { null }

/** Runs [content] with [scope] as the shared transition scope of everything below. */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun AnimatedContentHost(scope: SharedTransitionScope, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalSharedTransitionScope provides scope, content = content)
}

/** Runs [content] with [scope] as the animated visibility scope of everything below. */
@Composable
fun AnimatedContentHost(scope: AnimatedVisibilityScope, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalAnimatedVisibilityScope provides scope, content = content)
}

/** Runs [content] in the shared transition scope provided above; it must have been provided. */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun WithSharedTransitionScope(content: @Composable SharedTransitionScope.() -> Unit) {
    val scope = checkNotNull(LocalSharedTransitionScope.current) { "No SharedTransitionScope provided" }
    scope.content()
}

/** Runs [content] in the animated visibility scope provided above; it must have been provided. */
@Composable
fun WithAnimatedVisibilityScope(content: @Composable AnimatedVisibilityScope.() -> Unit) {
    val scope = checkNotNull(LocalAnimatedVisibilityScope.current) { "No AnimatedVisibilityScope provided" }
    scope.content()
}
