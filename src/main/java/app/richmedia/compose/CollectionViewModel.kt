package app.richmedia.compose

import androidx.compose.ui.layout.onRemeasured
import app.callbacks.DaoCallback
import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onSizeChanged
import kotlin.ranges.IntRange

/**
 * Manages a fixed-size window of carousel items centered around the current index.
 *
 * The window covers the indexes from `current - count` to `current + count`. For example, with
 * the current index at 10 and a count of 2, the items for 8, 9, 10, 11 and 12 are composed.
 */
abstract class CollectionViewModel {
    companion object {

        /**
         * Fills [to] with the items around the current index of [state], [count] on each side.
         * [model] maps a layout index to the page that is shown there.
         *
         * A single item is added three times, with layout ids ending at its own index.
         * Two items are added twice, the second round shifted back by two.
         * Otherwise each item is added once with its own index as layout id.
         */
        fun mapToPairup(
            state: ScrollState,
            count: Int,
            model: (Int) -> Int,
            to: SnapshotStateList<DrawableResult>,
            modifier: Int,
            composable: @Composable (Modifier, BottomSettle, Int, Int) -> Unit
        ) {
            // The list is rebuilt from scratch on each call, so nothing from the previous window
            // remains.
            to.clear()

            // With center 10 and count 2 the range is 8..12, five items. A negative count gives an
            // empty range, and nothing is added.
            val center = state.getCurrentIndex()
            // Define the range based on the count
            val offset = IntRange(center - count, center + count)

            // Pair each mapped page with its layout index
            val items = offset.map { i -> Pair(model(i), i) }

            val size = items.size

            when (size) {
                1 -> {
                    // A single item is repeated three times
                    val single = items[0]
                    val page = single.first
                    val index = single.second
                    // The three copies get layout ids index - 2, index - 1 and index. For index 10
                    // that is 8, 9 and 10, all showing the same page.
                    repeat(3) { i ->
                        to.add(
                            DrawableResult(
                                header = page,
                                modifier = Modifier.layoutId(index + i - 2),
                                item = BottomSettle(page),
                                composable = { itemModifier, settle ->
                                    composable(itemModifier, settle, page, modifier)
                                }
                            )
                        )
                    }
                }

                2 -> {
                    // Two items are added twice
                    val pair = buildList<DrawableResult> {
                        // For items at 5 and 6 the ids are 5 and 6 in the first round and 3 and 4
                        // in the second.
                        repeat(2) { i ->
                            items.forEach { item ->
                                val page = item.first
                                add(
                                    DrawableResult(
                                        header = page,
                                        item = BottomSettle(page),
                                        modifier =
                                            Modifier.layoutId(item.second - i * 2),
                                        composable = { itemModifier, settle ->
                                            composable(itemModifier, settle, page, modifier)
                                        }
                                    )
                                )
                            }
                        }
                    }
                    to.addAll(pair.toList())
                }

                else -> {
                    items.forEach { item ->
                        val page = item.first
                        to.add(
                            DrawableResult(
                                header = page,
                                modifier = Modifier.layoutId(item.second),
                                item = BottomSettle(page),
                                composable = { itemModifier, settle ->
                                    composable(itemModifier, settle, page, modifier)
                                }
                            )
                        )
                    }
                }
            }
        }

        /**
         * Lays out a horizontally scrollable window of items around the current index of [state],
         * [range] items on each side, out of [count] items in total.
         */
        @Composable
        fun CarouselLayout(
            count: Int,
            modifier: Modifier,
            state: ScrollState,
            enabled: Boolean,
            range: Int,
            interactionSource: CarouselInteractionSource,
            content: @Composable (modifier: Modifier, settle: BottomSettle, page: Int, total: Int) -> Unit
        ) {
            val model = LocalCarouselSpread.current
            val items = remember { SnapshotStateList<DrawableResult>() }
            // With range 2 this is 5 slots, the size of the window built by mapToPairup.
            val slotCount: State<Int> = remember(range) { mutableStateOf(range * 2 + 1) }
            // Slot replaced by the last step, or null after a rebuild
            val lastSlot = remember(range, count) { mutableStateOf<Int?>(null) }
            val pendingAction = remember { mutableStateOf<CarouselAction>(Idle) }
            val scope = rememberCoroutineScope()

            // This runs once per count value. When the item count shrinks to the current index or
            // below, the index moves to the last item and a JumpTo is sent so the window is
            // rebuilt there. The 0 is only a placeholder result.
            remember(count) {
                // Keep the current index inside the new item count
                if (count > 0 && count <= state.currentItem()) {
                    val last = count - 1
                    state.currentIndex.value = last
                    state.send(JumpTo(last))
                }
                0
            }
            // With no items, or while the index is still past the end, nothing is laid out.
            if (count <= state.currentItem()) return

            remember(count, range) {
                // count is passed through as the total that each item's content receives.
                mapToPairup(state, range, model, items, count, content)
                0
            }

            remember(pendingAction.value, count, range) {
                if (pendingAction.value is JumpTo || pendingAction.value is Refresh) {
                    mapToPairup(state, range, model, items, count, content)
                    lastSlot.value = null
                }
                if (pendingAction.value == Forward) {
                    // Replace the slot after the last replaced one with the item entering at the end
                    val last = lastSlot.value
                    // The slots form a ring of slotCount entries. With range 2, a run of forward
                    // steps replaces slots 0, 1, 2, 3, 4, 0 and so on, and after a rebuild it
                    // starts again at 0.
                    val slot = if (last != null && last < slotCount.value - 1) last + 1 else 0
                    val index = state.currentItem() + range
                    val page = model(index)
                    // This holds only while items has at least slotCount entries, as set by the
                    // last rebuild.
                    items[slot] = DrawableResult(
                        header = page,
                        modifier = Modifier.layoutId(index),
                        item = BottomSettle(page),
                        composable = { itemModifier, settle ->
                            content(itemModifier, settle, page, count)
                        }
                    )
                    lastSlot.value = slot
                } else if (pendingAction.value == Backward) {
                    // Replace the last replaced slot with the item entering at the start
                    val slot = lastSlot.value ?: (slotCount.value - 1)
                    val index = state.currentItem() - range
                    val page = model(index)
                    items[slot] = DrawableResult(
                        header = page,
                        modifier = Modifier.layoutId(index),
                        item = BottomSettle(page),
                        composable = { itemModifier, settle ->
                            content(itemModifier, settle, page, count)
                        }
                    )
                    // Moving lastSlot back by one means that a backward step right after a forward
                    // step replaces the same slot again. From slot 0 it wraps to slotCount - 1.
                    lastSlot.value = if (slot <= 0) slotCount.value - 1 else slot - 1
                }
                // Resetting to Idle keeps a step from being applied twice when this block runs
                // again for a count or range change.
                pendingAction.value = Idle
                0
            }

            // Offset of the next item, or of the current one when it is the last
            val nextOffset = remember(state.itemSize(), state.getCurrentIndex(), count) {
                val current = state.getCurrentIndex()
                val next = current + 1
                // At the last item the bound stays on the current one. With item size 100 and
                // count 10, current 3 gives -400 and current 9 gives -900.
                if (next >= count) {
                    current * -state.itemSize().toFloat()
                } else {
                    next * -state.itemSize().toFloat()
                }
            }
            // Offset of the previous item, or zero at the start
            val previousOffset = remember(state.itemSize(), state.getCurrentIndex()) {
                val current = state.getCurrentIndex()
                // With item size 100, current 3 gives -200. At index 0 the bound is 0.
                if (current <= 0) 0f else (current - 1) * -state.itemSize().toFloat()
            }

            val scrollableState = rememberScrollableState(
                remember(enabled, state, nextOffset, previousOffset, scope) {
                    // The consumer is rebuilt whenever either bound changes, so scrolling is
                    // limited by the offsets around the current index.
                    CarouselScrollConsumer(enabled, state, nextOffset, previousOffset, scope)
                }
            )

            LaunchedEffect(state.action.value) {
                // The action is copied into pendingAction so the step is applied by the block
                // above in the next composition. The effect restarts only when the action value
                // changes.
                pendingAction.value = state.action.value
            }

            val flingBehavior = remember { CarouselFlingBehavior(state) }
            val layoutModifier = modifier
                .scrollable(
                    state = scrollableState,
                    orientation = Orientation.Horizontal,
                    enabled = enabled,
                    flingBehavior = flingBehavior,
                    interactionSource = interactionSource
                )
                .clipScrollableContainer(Orientation.Horizontal)
                .onSizeChanged(remember(state, scope) { DaoCallback(27, state, scope) })
            val measurePolicy = remember(state, range) { CarouselMeasurePolicy(state, range) }

            Layout(
                content = {
                    for (item in items) {
                        // Keying by page keeps each item's composition state with its page when
                        // its slot is replaced.
                        key(item.header) {
                            item.composable(item.modifier, item.item)
                        }
                    }
                },
                modifier = layoutModifier,
                measurePolicy = measurePolicy
            )
        }

        /**
         * The default maps each layout index to the same page, so index 7 shows page 7.
         */
        val LocalCarouselSpread =
            compositionLocalOf<(Int) -> Int> { { it } }
    }
}
