/*
 * Two thin composable wrappers: ContentBox runs its content with no layout of its own, and
 * AlignedBox places content in a Box aligned to the top start unless another alignment is given.
 */
package app.callbacks

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun ContentBox(content: @Composable () -> Unit) {
    content()
}

@Composable
fun AlignedBox(
    modifier: Modifier,
    alignment: Alignment = Alignment.TopStart,
    content: @Composable BoxScope.() -> Unit
) {
    Box(modifier = modifier, contentAlignment = alignment) { content() }
}
