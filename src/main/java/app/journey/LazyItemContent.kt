/*
 * Builds lazy-list item content that draws the RouteSegmentState at each index as a
 * ConstraintSegmentLayout in a full-width Box.
 */
package app.journey

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The index must be within items, else the lookup throws.
 */
fun lazyItemContent(
    items: List<RouteSegmentState>,
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val item = items[index]

    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = false
    ) {
        // Takes 61% of the row width, aligned bottom-centre; the Box height wraps it.
        ConstraintSegmentLayout(
            modifier = Modifier
                .fillMaxWidth(0.61f)
                .align(
                    Alignment.BottomCenter
                ),
            segment = item
        )
    }
}
