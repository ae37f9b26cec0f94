/*
 * Lays out a top bar inside an animated-visibility scope. A full-width box reports its global
 * position through a remembered callback, holds one item at its default corner, and aligns a row
 * to its end. That row holds a rounded, tinted group of items, built from onHome, isExpanded,
 * showHint, showHelp and progress and split by a thin divider before the tips, then the exit item.
 * The constructor's callbacks and states are handed on to the child content objects unchanged.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.callbacks.ContentBox
import app.dimen.DimenIds
import app.modifier.edgeInsets
import app.theme2.AppTheme
import app.theme3.ThemeBundle
import commonres.CommonDimens
import puzzle.drag.DragLayerManager

/**
 * Content of the top bar's AnimatedVisibility.
 * Shows the back button, a rounded bar with the action items and tips aligned to the end,
 * and the exit item after that bar.
 */
internal class TopBarAnimatedContent(
    private val barWidth: Float,
    private val barHeight: Float,
    private val onPositionChanged: (LayoutCoordinates) -> Unit,
    private val controller: DragLayerManager,
    private val colors: ThemeBundle,
    private val onBack: () -> Unit,
    private val onHome: () -> Unit,
    private val isExpanded: MutableState<Boolean>,
    private val isPlaying: Boolean,
    private val onSettings: (Int) -> Unit,
    private val showHint: MutableState<Boolean>,
    private val showHelp: MutableState<Boolean>,
    private val progress: State<Float>,
    private val level: Int,
    private val onRetry: () -> Unit,
    private val onExit: () -> Unit,
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // This is resolved from resources on every composition and becomes the top padding above
        // the bar.
        val padding = dimensionResource(DimenIds.top_bar_padding)
        // The remember keys keep one callback instance across recompositions, and a new one is
        // built only when barHeight, onPositionChanged or controller changes.
        val positionCallback = remember(barHeight, onPositionChanged, controller) {
            TopBarPositionCallback(barHeight, onPositionChanged, controller, 0)
        }
        // Insets and top padding come before fillMaxWidth and the fixed height, so
        // onGloballyPositioned, placed last, reports the area inside them.
        Box(
            modifier = Modifier
                .edgeInsets()
                .padding(top = padding)
                .fillMaxWidth()
                .height(barWidth.dp)
                .onGloballyPositioned(positionCallback),
        ) {
            // With no align modifier this sits at the Box's top-start corner and is drawn before
            // the end-aligned row, which paints over it where they overlap.
            ContentBox(ContentLambda(colors, barWidth, onBack, 0))
            // This padding and the item size below are passed to every item in the inner row, so
            // the items share spacing and size.
            val itemPadding = dimensionResource(DimenIds.play_top_bar_item_padding)
            val itemSize = dimensionResource(DimenIds.play_top_bar_item_size)
            // Aligned center-end with wrapContentWidth, the row is only as wide as its items and
            // extends leftward from the end margin.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = dimensionResource(DimenIds.default_horizontal_margin))
                    .wrapContentWidth()
                    .fillMaxHeight(),
            ) {
                // The corner radius equals top_bar_height, so the tinted background takes rounded
                // ends whenever the row is no taller than twice that value.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .wrapContentWidth()
                        .fillMaxHeight()
                        .background(
                            colors.info.secondary,
                            RoundedCornerShape(dimensionResource(DimenIds.top_bar_height)),
                        ),
                ) {
                    ContentBox(ContentLambda(itemSize, onHome, colors))
                    // isExpanded is passed as the same MutableState, so writes made through it are
                    // seen by its owner.
                    ContentBox(TitleRecompose(isExpanded, colors, isPlaying, onSettings, itemPadding, itemSize))
                    // The same TopBarRecompose type is built with showHint and 0 here, and with
                    // showHelp and 1 on the next line.
                    ContentBox(TopBarRecompose(showHint, colors, itemPadding, itemSize, 0))
                    ContentBox(TopBarRecompose(showHelp, colors, itemPadding, itemSize, 1))
                    // Vertical divider before the tips item
                    Box(
                        modifier = Modifier
                            .padding(itemPadding)
                            .width(dimensionResource(DimenIds.px_1))
                            .height(dimensionResource(CommonDimens.dp_20))
                            .background(AppTheme.divider, RectangleShape),
                    )
                    // progress is passed as a State, not its value, so this function never reads
                    // it and progress changes do not recompose this composable.
                    ContentBox(
                        PlayTopBarTips(colors, progress, level, onRetry, 0),
                    )
                }
                // This sits in the outer row after the tinted inner row, so the exit item lies
                // outside the rounded background.
                ContentBox(TopBarRecompose(itemPadding, barWidth, onExit, colors))
            }
        }
    }
}
