/*
 * Renders a composable content lambda inside a Box that carries the caller's modifier, but only
 * while index is in range; otherwise it emits a bare Box.
 */
package app.richmedia.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import app.compose.typed.Function4

class BoxedContentLambda(
    @JvmField val index: Int,
    @JvmField val count: Int,
    @JvmField val content: @Composable (ScrollIndex) -> Unit,
    // Every variant renders the same content; the value only tells instances apart.
    @JvmField val variant: Int
) : Function4<Modifier, ScrollIndex, Unit> {
    @Composable
    override operator fun invoke(
        mModifier: Modifier,
        mScope: ScrollIndex,
    ) {
        // The upper bound is exclusive, so index 3 with count 3 goes to the bare Box, as does any
        // index when count is zero.
        if (index in 0..<count) {
            Box(
                modifier = mModifier,
            ) {
                content(mScope)
            }
        } else {
            Box(modifier = Modifier)
        }
    }
}
