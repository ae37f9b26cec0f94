// Written from its callers: BoxedContentLambda (first commit) implements Function4<Modifier, ScrollIndex, Unit> with a
// composable invoke(modifier, scope), which is a composable two-parameter function type (at run time a Function4 that
// also takes the composer and its flags); its import named app.compose.lambda.Function4, an unrelated marker interface.
package app.compose.typed

import androidx.compose.runtime.Composable

typealias Function4<P1, P2, R> = @Composable (P1, P2) -> R
