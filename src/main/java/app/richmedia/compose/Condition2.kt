/*
 * Hosts a vertically scrolling carousel of itemCount items and composes nothing when the count is
 * zero or below. Auto-advance is on only when autoScroll is set and there are at least two items.
 * The state holder is seeded with the count and a pending index action before the content is
 * composed.
 */
package app.richmedia.compose

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.background.ClaimEffects
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.PagerState2

@Composable
internal fun AutoScrollHost(
    itemCount: Int,
    modifier: Modifier,
    state: ScrollStateHolder,
    userScrollEnabled: Boolean,
    autoScroll: Boolean,
    content: @Composable () -> Unit,
) {
    val orientation = Orientation.Vertical
    if (itemCount <= 0) return

    // Keyed on autoScroll and itemCount, so the flag is rebuilt when either changes; one item
    // gives false even with autoScroll set.
    val actualEnabled = remember(autoScroll, itemCount) {
        mutableStateOf(autoScroll && itemCount > 1)
    }

    val interactionSource: DragInteractionSource? = remember(autoScroll, itemCount) {
        when {
            !autoScroll -> null
            itemCount > 1 -> DragInteractionSource(ClaimEffects.ActionLambda(actualEnabled, 22))
            else -> { actualEnabled.value = false; null }
        }
    }

    // Starts far into a large virtual range so scrolling works in both directions.
    val effectiveFirstIndex = remember(itemCount) {
        // Runs once per count: 4 items give mode 4, a pending action for index 200 and a first
        // index of 20000.
        state.mode = itemCount
        state.state.pendingAction = ScrollActionByIndex(itemCount * 50L)
        (itemCount * 5000).coerceAtMost(Int.MAX_VALUE)
    }

    // The effect is only in composition while the flag is true, so it is cancelled once the flag
    // turns false.
    if (actualEnabled.value) {
        LaunchedEffect(3000L, PagerState2(state, effectiveFirstIndex, itemCount))
    }

    CompositionLocalProvider(
        LocalCarouselSpread providesComputed { itemCount },
    ) {
        PuzzleComposeLambda(
            modifier = modifier,
            state = state,
            userScrollEnabled = userScrollEnabled,
            actualItemCount = itemCount,
            interactionSource = interactionSource,
            content = content,
            index = effectiveFirstIndex,
        )
    }
}
