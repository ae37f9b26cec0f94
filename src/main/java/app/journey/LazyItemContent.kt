package app.journey

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IIILLlIi1IilI
import androidx.compose.foundation.layout.Iililli1lI
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * index must be within items, otherwise items[index] throws IndexOutOfBoundsException.
 */
fun lazyItemContent(
    items: List<RouteSegmentState>,
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val item = items[index]

    Box(
        modifier = Modifier
            .IIILLlIi1IilI(1f)
            .Iililli1lI(),
        contentAlignment = Alignment.i1lLLiILI,
        propagateMinConstraints = false
    ) {
        // The outer Box has propagateMinConstraints false, so this layout keeps its own smaller
        // size and is aligned inside the Box.
        ConstraintSegmentLayout(
            modifier = Modifier
                .IIILLlIi1IilI(0.61f)
                .align(
                    Alignment.iLlll1lIIL
                ),
            segment = item
        )
    }
}
