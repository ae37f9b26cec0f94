/*
 * Draws a horizontal wheel picker of grid positions, three slots wide, with the middle slot as the
 * focused choice. WheelPicker adds a placeholder at each end of the list so the first and last
 * real entries can still reach the middle slot. Snapping and the selected index are left to a
 * CenterSnapTracker, and the entry at the index it reports goes to onSelect. WheelScrollEffects
 * tells the tracker when scrolling stops and scrolls once to the initial position. WheelItem draws
 * one slot and keeps the guide controller told about the guide target while that slot is placed.
 */
package app.lazylist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import app.dimen.DimenIds
import app.dimen.StringRes
import app.util.FontSizeConverter
import app.puzzle.download.PieceResolver
import app.screen.ScreenMetrics
import app.theme2.AppTheme.AppColors
import app.theme2.AppTheme.AppTypography
import guide.GuideController
import jigsaw.model.timer.GridPosition
import jigsaw.model.timer.JigsawLevels
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Placeholders render as an empty box, so they take up a slot but show no text; real entries show
 * their row number, shifted down by offsetY pixels.
 */
@Composable
fun WheelItem(
    modifier: Modifier,
    wheelInfo: WheelInfo,
    offsetY: Int,
    fontScale: Dp,
    color: Color,
    isEnabled: Boolean,
    guideController: GuideController?
) {
    Box(
        modifier = modifier.onGloballyPositioned {
            // Runs on every placement, including while scrolling, so the guide target's flag is
            // reported again each time it moves.
            if (isEnabled) guideController?.updateWheelGuide(isEnabled)
        },
        contentAlignment = Alignment.Center
    ) {
        if (!wheelInfo.placeHolder) {
            val updateSize = Modifier.wrapContentSize()
            val wheelItemModifier =
                updateSize.offset { IntOffset(0, offsetY) }
            Text(
                text = wheelInfo.rowCol?.row.toString(),
                modifier = wheelItemModifier,
                color = color,
                fontSize = FontSizeConverter.toSp(fontScale),
                fontWeight = FontWeight.Bold,
                fontFamily = AppTypography.dinFontFamily,
            )
        }
    }
}

@Composable
fun WheelPicker(
    modifier: Modifier,
    rowColList: List<GridPosition>,
    initRowCol: GridPosition,
    onSelect: (GridPosition) -> Unit,
    guideController: GuideController?
) {
    val coroutineScope = rememberCoroutineScope()
    val itemWidth = dimensionResource(DimenIds.select_wheel_item_width)
    val itemHeight = dimensionResource(DimenIds.select_wheel_item_height)
    // The center slot plus one neighbour on each side, so an item width of 80dp gives a picker
    // 240dp wide.
    val allItemsWidth = itemWidth * 3
    val density = ScreenMetrics.density
    // IntOffset takes pixels, so the dp value is scaled by density and truncated; 4dp at density
    // 2.75 gives 11 px.
    val focusTextOffset =
        (dimensionResource(DimenIds.select_wheel_focus_text_offset).value * density).toInt()
    val focusedTextSize = dimensionResource(DimenIds.select_wheel_focus_text_size)
    val unfocusedTextSize = dimensionResource(DimenIds.select_wheel_unfocus_text_size)
    // Built once with no keys, so a different rowColList passed in a later recomposition does not
    // rebuild it. For five positions the list has seven items, with the real ones at indices 1 to
    // 5.
    val wheelItemList = remember {
        val fillItem0 = WheelInfo(null, true, "placeholder_0")
        val wheelItemList = rowColList.map { rowCol ->
            WheelInfo(rowCol, false, "rowCol_${rowCol.row}")
        }
        val fillItem1 = WheelInfo(null, true, "placeholder_1")
        buildList {
            add(fillItem0)
            addAll(wheelItemList)
            add(fillItem1)
        }
    }

    // The guide is only offered when a controller is present and it has not been dismissed yet
    var showGuide = if (guideController != null) {
        // A missing key counts as true, so the guide shows until something stores false under this
        // key.
        PieceResolver.pieceCache.getBoolean("select_wheel_guide", true)
    } else {
        false
    }
    // Targets the level after the current one, or the one before it when that runs past the list.
    // With the current level at index 2 and four positions, nextLevel is 3, which is index 4 in
    // the padded list. At index 3 it falls back to 2, which is padded index 3. If no position is
    // found, the unpadded nextLevel is used as is. A result of -1 means no item is the guide
    // target.
    val initIndex = if (showGuide) {
        val availableCount = rowColList.size
        var nextLevel = JigsawLevels.levels.indexOf(JigsawLevels.getCurrentLevel()) + 1
        if (nextLevel >= availableCount) {
            nextLevel = JigsawLevels.levels.indexOf(JigsawLevels.getCurrentLevel()) - 1
        }
        val nextRowCol = rowColList.getOrNull(nextLevel)
        nextRowCol?.let { wheelItemList.indexOfFirst { it.rowCol == nextRowCol } } ?: nextLevel
    } else {
        -1
    }
    val wheelLazyListState = rememberLazyListState()
    // Tracker indices point into the padded list, and placeholders have a null rowCol, so landing
    // on one calls nothing. The lambda captures showGuide from the composition that created the
    // tracker. Only the first selection clears it and hides the guide.
    val snapTracker = remember(wheelLazyListState) {
        CenterSnapTracker(
            lazyListState = wheelLazyListState,
            onSelect = { index ->
                wheelItemList.getOrNull(index)?.rowCol?.let(onSelect)
                if (showGuide) {
                    showGuide = false
                    guideController?.updateWheelGuide(false)
                }
            }
        )
    }
    WheelScrollEffects(coroutineScope, wheelLazyListState, wheelItemList, snapTracker, initRowCol)

    Box(
        modifier = modifier
            .width(allItemsWidth)
            .height(itemHeight),
        contentAlignment = Alignment.TopStart
    ) {
        // The highlight box is drawn before the LazyRow, so the row's items paint over the
        // translucent rounded background and the caption below.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .width(itemWidth)
                .height(itemHeight),
            contentAlignment = Alignment.TopStart
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(0.1f)
                    .background(
                        color = AppTypography.captionColor,
                        shape = RoundedCornerShape(dimensionResource(DimenIds.select_wheel_focus_piece_round))
                    )
            )

            Text(
                text = stringResource(StringRes.piece),
                modifier = Modifier
                    .padding(bottom = dimensionResource(DimenIds.select_wheel_focus_piece_text_padding_bottom))
                    .align(Alignment.BottomCenter)
                    .wrapContentSize(),
                color = AppTypography.captionColor,
                fontSize = FontSizeConverter.toSp(
                    dimensionResource(
                        DimenIds.select_wheel_focus_piece_text_size
                    )
                ),
                fontWeight = FontWeight.Normal,
                fontFamily = AppTypography.rubikFontFamily,
            )
        }

        // The tracker's snap provider drives the fling behavior, so a fling settles on an item
        // rather than stopping between items.
        LazyRow(
            modifier = modifier
                .fillMaxSize()
                .background(AppColors.transparent),
            state = wheelLazyListState,
            flingBehavior = rememberSnapFlingBehavior(snapTracker.snapLayoutInfoProvider)
        ) {
            items(wheelItemList.size) { ItemIndex ->
                val item = wheelItemList.getOrNull(ItemIndex) ?: return@items
                // Composing the guide target switches the guide on. That item's WheelItem is the
                // only one that gets isEnabled, so only it reports its flag on each placement.
                var isInitFlag = false
                if (ItemIndex == initIndex) {
                    guideController?.updateWheelGuide(true)
                    isInitFlag = true
                }
                // Placeholders never take the focused size or color, even when the tracker's index
                // lands on one.
                val fontScale = if (item.placeHolder) {
                    unfocusedTextSize
                } else {
                    val isSelected = snapTracker.selectedIndex == ItemIndex
                    if (isSelected) focusedTextSize else unfocusedTextSize
                }
                val color =
                    if (item.placeHolder) Color.Unspecified
                    else if (snapTracker.selectedIndex == ItemIndex) Color.White
                    else AppTypography.captionColor
                WheelItem(
                    modifier = Modifier
                        .size(
                            width = itemWidth,
                            height = itemHeight
                        )
                        .wrapContentSize()
                        .clickable {
                            // The index is set before scrolling, so the focused styling moves to
                            // the tapped item at once rather than after the animation.
                            snapTracker.selectedIndex = ItemIndex
                            coroutineScope.launch {
                                wheelLazyListState.smoothScrollToWithOffset(item, snapTracker)
                            }
                        },
                    wheelInfo = item,
                    offsetY = focusTextOffset,
                    fontScale = fontScale,
                    color = color,
                    isEnabled = isInitFlag,
                    guideController = guideController
                )
            }
        }
    }
}

@Composable
fun WheelScrollEffects(
    coroutineScope: CoroutineScope,
    wheelLazyListState: LazyListState,
    wheelItemList: List<WheelInfo>,
    snapTracker: CenterSnapTracker,
    initRowCol: GridPosition
) {
    val isScrollInProgress = wheelLazyListState.isScrollInProgress
    // Restarts whenever scrolling starts or stops, or the list size changes. The first run happens
    // while the list is idle, so the tracker also gets onScrollStopped once before any user
    // scroll.
    LaunchedEffect(isScrollInProgress, wheelItemList.size) {
        if (!isScrollInProgress) {
            snapTracker.onScrollStopped()
        }
    }

    // Keyed on initRowCol, so it runs again only when a different initial position is passed in.
    // Entries are matched by row alone, and nothing happens when no entry has that row.
    LaunchedEffect(initRowCol) {
        val index = wheelItemList.indexOfFirst {
            it.rowCol?.row == initRowCol.row
        }
        if (index >= 0) {
            // Set before the scroll is launched, so the initial item is styled as focused while
            // the jump is still pending.
            snapTracker.selectedIndex = index
            // The focused item sits in the middle of three visible items
            coroutineScope.launch {
                // Index 3 scrolls to 2, leaving items 2, 3 and 4 visible. The first real entry at
                // index 1 scrolls to 0, so the leading placeholder fills the left slot.
                wheelLazyListState.scrollToItem(
                    index = index - 1,
                    scrollOffset = 0
                )
            }
        }
    }
}
