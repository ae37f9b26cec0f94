/*
 * Renders one entry of a horizontally snapping wheel list and drives its look from how near it
 * sits to the snap center. The item's signed distance from the center is measured when the item is
 * visible and estimated from the tracked center item when it is not. That distance is normalized
 * by the item's own snap offset into a closeness factor between 0 and 1. The factor then drives
 * the vertical offset, the text size and a blend between two theme colors. A remembered
 * SnapScrollAction is attached as the click handler before WheelItem draws the result.
 */
package app.lazylist

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.compose.modifier.clickableWithoutIndication
import app.coroutine.AppCoroutineScope
import kotlin.math.roundToInt
import app.math.LerpUtils
import app.theme2.AppTheme
import com.moloco.sdk.internal.publisher.approxEquals
import guide.GuideController

class LazyListItemBlock(
    val items: List<WheelInfo>,
    val state: CenterSnapTracker,
    val maxOffset: Int,
    val collapsedSize: Float,
    val expandedSize: Float,
    val width: Dp,
    val height: Dp,
    val itemSpec: AppCoroutineScope,
    val listState: LazyListState,
    val selectedIndex: Int,
    val onItemClick: GuideController,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val centerSnapTracker = state
        val listState = centerSnapTracker.listState
        val item = items[index]
        val visibleItem =
            listState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
        // Falls back to -1 for an item that is not visible; only the sign flips then, because the
        // normalized value is later taken as an absolute.
        val centerOffset =
            visibleItem?.let { centerSnapTracker.calculateSnapOffset(it) } ?: -1

        // A visible item uses its real offset. Otherwise the distance is the center item's offset
        // plus the index difference times the average item extent, minus the center's snap offset,
        // or 0 when no center is tracked.
        val distanceToCenter =
            (listState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index })?.let {
                it.offset - centerSnapTracker.calculateSnapOffset(
                    it
                )
            }
                ?: run {
                    val centerWheel =
                        centerSnapTracker.centerIndexState.value
                            ?: return@run 0
                    val idxDelta = index - centerWheel.index
                    // Average extent of a visible item including spacing, or -1 when it can't be measured
                    val itemSize = run {
                        val visibleItemsInfo =
                            listState.layoutInfo.visibleItemsInfo
                        if (visibleItemsInfo.isEmpty()) return@run -1f
                        val next =
                            visibleItemsInfo.minBy { it.offset }
                        val last =
                            visibleItemsInfo.maxBy { it.offset + it.size }
                        val min = minOf(next.offset, last.offset)
                        val max =
                            maxOf(next.offset + next.size, last.offset + last.size)
                        val length = max - min
                        if (length == 0) return@run -1f

                        val spacingItems = listState.layoutInfo.visibleItemsInfo
                        val spacing = if (spacingItems.size >= 2) {
                            // Takes the gap from the first two entries in list order, which are
                            // assumed to be neighbours.
                            spacingItems[1].offset - (spacingItems[0].offset + spacingItems[0].size)
                        } else {
                            0
                        }

                        (length + spacing).toFloat() / visibleItemsInfo.size
                    }

                    (centerWheel.offset + (idxDelta.toFloat() * itemSize).roundToInt() - centerSnapTracker.calculateSnapOffset(centerWheel))
                }
        // If centerOffset is 0 and the distance is nonzero, the quotient is infinite and clamps to
        // full distance below; 0/0 yields NaN, which is replaced with 0.
        val distFromCenter = distanceToCenter / centerOffset.toFloat()
        val safeDist = if (distFromCenter.isNaN()) 0f else distFromCenter

        // Gives 1 at the center and falls linearly to 0 at one snap offset away or more. For
        // example, a distance of 50 with a snap offset of 200 gives 0.75.
        val rawDistance = 1f - minOf(kotlin.math.abs(safeDist), 1f)

        val scale = kotlin.math.abs(rawDistance)
        val finalScale = minOf(scale, 1f)
        val offset = (maxOffset * finalScale).toInt()
        val unselectedTextColor = AppTheme.subtitleColor
        val selectedTextColor = AppTheme.captionColor
        val textSize = LerpUtils.lerp(
            expandedSize,
            collapsedSize,
            finalScale,
            collapsedSize
        )
        val textColor = run {
            val startColorComponents = unselectedTextColor
            val endColorComponents = selectedTextColor
            val dist = rawDistance
            // Snaps to the exact theme color when within 0.01 of either end, so fully centered or
            // far items skip the blend.
            val degree = kotlin.math.abs(dist).coerceIn(-1f, 1f)
            when {
                approxEquals(degree, 0f, 1.0E-2f) -> unselectedTextColor
                approxEquals(degree, 1f, 1.0E-2f) -> selectedTextColor
                approxEquals(degree, -1f, 1.0E-2f) -> unselectedTextColor
                else -> {
                    // Color components 1 to 4 are red, green, blue and alpha; each channel moves
                    // toward the selected color by rawDistance, so 0.5 lands halfway.
                    val dS = endColorComponents.component1() - startColorComponents.component1()
                    val dG = endColorComponents.component2() - startColorComponents.component2()
                    val dB = endColorComponents.component3() - startColorComponents.component3()
                    val dA = endColorComponents.component4() - startColorComponents.component4()

                    androidx.compose.ui.graphics.Color(
                        red = startColorComponents.component1() + dS * dist,
                        green = startColorComponents.component2() + dG * dist,
                        blue = startColorComponents.component3() + dB * dist,
                        alpha = startColorComponents.component4() + dA * dist,
                        colorSpace = androidx.compose.ui.graphics.colorspace.ColorSpaces.Srgb
                    )
                }
            }
        }

        val modifier = Modifier
            .width(width)
            .height(height)

        // Keyed on safeDist, so a new action is built whenever scrolling moves this item.
        val onAdvance = remember(safeDist, item, index, items, itemSpec, this.listState) {
            SnapScrollAction(
                scrollRatio = safeDist,
                item = item,
                index = index,
                items = items,
                itemSpec = itemSpec,
                listState = this.listState
            )
        }

        val selectable = modifier.clickableWithoutIndication(
            onClick = onAdvance
        )

        // Selection comes from selectedIndex alone, independent of how close the item is to the
        // center.
        WheelItem(
            modifier = selectable,
            item = item,
            offset = offset,
            textSize = textSize,
            textColor = textColor,
            selected = index == selectedIndex,
            onSelected = onItemClick
        )
    }
}
