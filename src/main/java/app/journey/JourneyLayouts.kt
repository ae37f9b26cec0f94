/*
 * Composable layouts for the journey screen: one segment in a fixed-ratio ConstraintLayout, a lazy
 * vertical list of segments, and the round level node. LevelNode derives every visual choice from
 * the segment's isFinished, isNextLevel and isBonusLevel flags.
 */
@file:JvmName("JourneyLayouts")
package app.journey

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.dimen.DimenIds
import app.dimen.DrawableRes
import androidx.compose.runtime.currentComposer
import app.util.FontSizeConverter

@Composable
internal fun ConstraintSegmentLayout(
    modifier: Modifier,
    segment: RouteSegmentState,
) {
    // fillMaxSize applies first, then aspectRatio makes the width 2.988764 times the height, so a
    // 300 wide slot gets about 100 in height.
    ConstraintLayout(
        modifier = modifier
            .fillMaxSize()
            .aspectRatio(2.988764f)
    ) {
        // The remembered Unit state keeps the same object across recompositions, and the built
        // content is invoked at once so it composes with this ConstraintLayout as its scope.
        JourneyLevelContent2(remember { mutableStateOf(Unit) }, this, {}, segment)()
    }
}

@Composable
internal fun JourneyPageList(
    modifier: Modifier,
    items: List<RouteSegmentState>,
    backgroundUrl: String,
    listState: LazyListState
) {
    // The item count is items.size and lazyItemContent builds each row from the same list, so the
    // two stay in step; only top and bottom padding are set, each from its own dimension resource.
    Box(modifier = modifier.fillMaxSize()) {
        // The caller's modifier is applied only to the Box around this list.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentHeight(),
            state = listState,
            contentPadding = PaddingValues(
                start = 0.dp,
                top = dimensionResource(DimenIds.journey_page_list_vertical_padding),
                end = 0.dp,
                bottom = dimensionResource(DimenIds.journey_page_list_vertical_padding_bottom)
            ),
            content = { items(items.size, itemContent = lazyItemContent(items)) }
        )
    }
}

@Composable
internal fun LevelNode(modifier: Modifier, segment: RouteSegmentState) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Unfinished means neither finished nor the next level, so a segment with isFinished false
        // but isNextLevel true still gets full-size text, the full-size gift and the normal icon.
        val isUnfinished = !segment.isFinished && !segment.isNextLevel

        val textSizeSp = if (isUnfinished)
            FontSizeConverter.toSp(dimensionResource(DimenIds.journey_page_level_btn_text_size_small))
        else
            FontSizeConverter.toSp(dimensionResource(DimenIds.journey_page_level_btn_text_size))

        val giftSizeDp = if (isUnfinished)
            dimensionResource(DimenIds.journey_page_bonus_level_gift_size_small)
        else
            dimensionResource(DimenIds.journey_page_bonus_level_gift_size)

        Image(
            painter = painterResource(
                if (isUnfinished) DrawableRes.icon_journey_path_level_not_finished
                else DrawableRes.icon_journey_path_level
            ),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit
        )

        // Bonus levels show only a gift icon over the base image, with the finished gift chosen by
        // isFinished; other levels crossfade their content whenever isFinished changes.
        if (segment.isBonusLevel) {
            val giftRes = if (segment.isFinished)
                DrawableRes.icon_journey_path_level_gift_finish
            else
                DrawableRes.icon_journey_path_level_gift
            Image(
                painter = painterResource(giftRes),
                contentDescription = null,
                modifier = Modifier.size(giftSizeDp),
                contentScale = ContentScale.Fit
            )
        } else {
            // The TextUnit's packed Long goes to LevelNodeContent past the suppressed visibility
            // check, and the returned lambda is called directly with the crossfade's finished
            // value, the current composer and 0.
            Crossfade(
                targetState = segment.isFinished,
                modifier = Modifier.align(Alignment.Center)
            ) { finished ->
                LevelNodeContent(segment, @Suppress("INVISIBLE_REFERENCE") textSizeSp.packedValue).invoke(finished, currentComposer, 0)
            }
        }
    }
}
