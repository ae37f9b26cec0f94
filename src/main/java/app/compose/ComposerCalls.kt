package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs [content] in the composition that [composer] belongs to. The hub lambdas (invoke(composer,
 * changed) bodies that R8 merged into one class) call composable functions with the composer in
 * hand; Kotlin source can call a composable only from a composable, so those calls go through
 * here: at run time a `@Composable () -> Unit` is a (Composer, Int) -> Unit. [changed] is the
 * flag word the hub had for the inner call; the wrapper has no parameters of its own, so only its
 * force bit is passed on and the wrapper always runs the call (the low bits 0b10 would let it skip
 * on a recomposition and keep the old values).
 */
@Suppress("UNCHECKED_CAST")
fun invokeComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed and 1)
}

/**
 * Like [invokeComposable], for a composable call that gives back a value (dimensionResource,
 * collectAsStateWithLifecycle, the layout measure policies): a `@Composable () -> T` is a
 * (Composer, Int) -> T at run time.
 */
@Suppress("UNCHECKED_CAST")
fun <T> invokeComposableValue(composer: Composer, changed: Int, content: @Composable () -> T): T =
    (content as (Composer, Int) -> T).invoke(composer, changed and 1)

/**
 * [block] as the composable function type [T] that a caller expects. A `x as FunctionN` cast of a
 * Compose lambda (ComposableLambdaImpl, which implements Function2 through Function21) fails in
 * Kotlin's checked cast, which counts the lambda as two-argument (its first FunctionN); the hubs'
 * composable lambdas with a receiver or parameters are handed on through here instead.
 */
@Suppress("UNCHECKED_CAST")
fun <T> composableLambda(block: Any?): T = block as T
