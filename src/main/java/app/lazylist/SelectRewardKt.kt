/*
 * Shows a jigsaw detail card: a square thumbnail with an overlay image chosen by the current grid
 * position, optional save/share buttons and a progress indicator, and below it a rounded, shadowed
 * row with a label, a small icon and the current row number. DetailCard is the entry point. It
 * passes one current-position provider to both DetailThumbnail and RewardRow and stacks the two
 * with a custom layout. The initial position is passed by value, so DetailThumbnail can compare it
 * with the current one. Save and share clicks reach the caller through onShareSaveClick as integer
 * codes.
 */
package app.lazylist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage as LoadImage
import app.callbacks.ProgressLayout
import app.callbacks.ResourceImage
import app.compose.modifier.clickable
import app.dimen.R
import app.theme2.AppTheme.AppColors
import app.theme2.AppTheme.AppTypography
import app.util.FontSizeConverter
import app.util.ops.AppUtils as ShareRequestFactory
import com.renleria.puzzle.data.model.JigsawDetail
import jigsaw.model.timer.GridPosition

@Composable
fun RewardRow(
    rowColProvider: () -> GridPosition
) {
    // The provider is called during composition, so the row shows whatever position the provider
    // returns when this composable runs.
    val rowCol = rowColProvider()
    // Shadow comes before background and both use the same corner radius, so the shadow matches
    // the filled shape. Padding comes last, so it insets the children inside the coloured area.
    Row(
        modifier = Modifier
            .wrapContentSize()
            .shadow(
                elevation = dimensionResource(R.dimen.elevation_value),
                shape = RoundedCornerShape(
                    dimensionResource(R.dimen.select_reward_round)
                )
            )
            .background(
                color = AppColors.primaryLight,
                shape = RoundedCornerShape(
                    dimensionResource(R.dimen.select_reward_round)
                )
            )
            .padding(
                horizontal = dimensionResource(R.dimen.select_reward_padding_horizontal),
                vertical = dimensionResource(R.dimen.select_reward_padding_vertical)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Limited to one line and a maximum width, so a long label cannot push the icon and number
        // out of the row.
        Text(
            text = stringResource(R.string.select_reward),
            color = AppColors.accent,
            fontSize = FontSizeConverter.toSp(dimensionResource(R.dimen.select_reward_text_size)),
            fontWeight = FontWeight.Medium,
            fontFamily = AppTypography.rubikFontFamily,
            maxLines = 1,
            modifier = Modifier
                .wrapContentSize()
                .widthIn(
                    max = dimensionResource(R.dimen.select_reward_text_max_width)
                )
        )

        ResourceImage(
            resId = R.drawable.gems_icon_small,
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.select_reward_item_padding))
                .size(dimensionResource(R.dimen.select_reward_icon_size)),
            contentScale = ContentScale.Fit
        )

        // The title lambda is kept while rowCol stays equal and is rebuilt when it changes.
        // RewardTitle then shows the row value, for example row 4 shows "4".
        RewardTitle(
            title = remember(rowCol) { { rowCol.row.toString() } }
        )
    }
}

@Composable
fun RewardTitle(
    title: () -> String
) {
    // Calls title() during composition and shows the returned string in the bold title font.
    Text(
        text = title(),
        color = AppColors.accent,
        fontSize = FontSizeConverter.toSp(dimensionResource(R.dimen.select_reward_icon_text_size)),
        fontWeight = FontWeight.Bold,
        fontFamily = AppTypography.dinFontFamily,
    )
}

@Composable
fun DetailCard(
    modifier: Modifier,
    detail: JigsawDetail,
    initRowCol: GridPosition,
    curRowColProvider: () -> GridPosition,
    onShareSaveClick: (Int) -> Unit
) {
    // Each child is measured with the full incoming constraints. The card is as wide as its widest
    // child and as tall as the children's heights added together.
    Layout(
        content = {
            DetailThumbnail(detail, initRowCol, curRowColProvider, onShareSaveClick)
            RewardRow(curRowColProvider)
        },
        modifier = modifier.fillMaxWidth(1f).wrapContentHeight(),
        measurePolicy = remember {
            // Stacks the thumbnail above the reward row, centred horizontally.
            MeasurePolicy { measurables, constraints ->
                val placeables = measurables.map { it.measure(constraints) }
                // With no children, maxOfOrNull returns null and the width falls back to 0.
                val width = placeables.maxOfOrNull { it.width } ?: 0
                val height = placeables.sumOf { it.height }
                layout(width, height) {
                    var y = 0
                    placeables.forEach { placeable ->
                        placeable.placeRelative((width - placeable.width) / 2, y)
                        y += placeable.height
                    }
                }
            }
        }
    )
}

@Composable
fun DetailThumbnail(
    detail: JigsawDetail,
    initRowCol: GridPosition,
    curRowColProvider: () -> GridPosition,
    onShareSaveClick: (Int) -> Unit
) {
    val context = LocalContext.current

    // The request is keyed on detail.uuid, so it is rebuilt when the uuid changes and reused
    // otherwise. Its builder comes from createDefaultPlaceholder and is pointed at the thumbnail
    // URL.
    val thumbnailRequest = remember(detail.uuid) {
        ShareRequestFactory.createDefaultPlaceholder(context)
            .data(detail.bean.thumbUrl)
            .build()
    }

    val rowCol = curRowColProvider()
    // Save/share and progress overlays are only shown while the initial grid is selected.
    val isRowChanged = rowCol.row != initRowCol.row
    // The thumbnail and the mask share this modifier, so both fill the full width and line up
    // exactly.
    val modifier = Modifier.fillMaxWidth(1f)

    // The aspect ratio makes the box square. Later children draw on top of earlier ones, so the
    // mask covers the thumbnail and the buttons and progress sit above both.
    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .wrapContentHeight()
            .aspectRatio(1f),
        contentAlignment = Alignment.TopStart,
    ) {
        LoadImage(
            model = thumbnailRequest,
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.Fit,
        )

        // The overlay drawable comes from the current position's maskResId, so it changes as the
        // provider's value changes.
        ResourceImage(
            resId = rowCol.maskResId,
            modifier = modifier,
            contentScale = ContentScale.Fit,
        )

        // The buttons appear only when the detail is finished and the current row equals the
        // initial row.
        if (detail.attr.finished && !isRowChanged) {
            Row(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .wrapContentSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                val padding = dimensionResource(R.dimen.select_save_share_padding)
                ResourceImage(
                    resId = R.drawable.icon_save,
                    modifier = Modifier
                        .clickable(onClick = { onShareSaveClick(0) })
                        .padding(0.dp, padding, padding, 0.dp)
                        .size(dimensionResource(R.dimen.select_save_share_size)),
                    contentScale = ContentScale.Fit
                )

                // Same layout as the save button, but it reports code 1 for share.
                ResourceImage(
                    resId = R.drawable.icon_share,
                    modifier = Modifier
                        .clickable(onClick = { onShareSaveClick(1) })
                        .padding(0.dp, padding, padding, 0.dp)
                        .size(dimensionResource(R.dimen.select_save_share_size)),
                    contentScale = ContentScale.Fit
                )
            }
        }

        // A progress of zero or less hides the indicator. It is also hidden once the row differs
        // from the initial one.
        if (detail.attr.progress > 0 && !isRowChanged) {
            val padding = dimensionResource(R.dimen.select_progress_padding)
            // The progress is passed as a lambda that reads detail.attr.progress each time
            // ProgressLayout invokes it.
            ProgressLayout(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(0.dp, 0.dp, padding, padding)
            ) { detail.attr.progress }
        }
    }
}
