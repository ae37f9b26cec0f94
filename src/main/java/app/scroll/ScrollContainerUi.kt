@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

@file:JvmName("ScrollContainerUi")
package app.scroll

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout

import app.scroll.ScrollBoxOffset as iL1IlIiI_2

/**
 * A vertically scrollable container that lays out [header] and [content] with a [ScrollMeasurePolicy].
 *
 * @param modifier the modifier to apply to this layout.
 * @param state the state that drives scrolling and offset
 * @param maxItems passed on to the [ScrollMeasurePolicy]
 */
@Composable
fun VerticalScrollBox(
    modifier: Modifier,
    state: ScrollController,
    maxItems: Int?,
    header: @Composable () -> Unit = { ScrollControllerDefaults.contentLambda.invoke(currentComposer, 0) },
    content: @Composable () -> Unit,
) {
    // Recomputed only when the state instance changes, not on every recomposition.
    val offset = remember(state) { iL1IlIiI_2(state, 20) }
    // With reverseDirection set, drag deltas are inverted before they reach the scrollable state.
    Box(
        modifier
            .scrollable(
                state.scrollableState,
                Orientation.Vertical,
                reverseDirection = true
            )
            .nestedScroll(
                state.nestedScroll
            )
            .offset(offset),
    ) {
        // Keyed on both inputs, so a new policy is built only when maxItems or the state changes.
        val measurePolicy = remember(maxItems, state) { ScrollMeasurePolicy(maxItems, state) }
        // Header and content each get their own Box, so the policy always receives exactly two
        // measurables, header first.
        Layout(
            content = {
                Box {
                    header()
                }

                Box {
                    content()
                }
            },
            measurePolicy = measurePolicy
        )
    }
}
