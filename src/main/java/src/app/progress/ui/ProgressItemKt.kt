/*
 * Draws one square, clickable card for a saved progress entry: a white rounded card with a shadow
 * holding the jigsaw thumbnail, plus a progress badge in the bottom-end corner once progress is
 * above zero. Taps and long presses hand the whole ProgressDetail back to the caller. All sizes
 * come from dimension resources.
 */
package app.progress.ui

import android.graphics.Rect
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import com.renleria.puzzle.data.model.ProgressDetail
import app.dimen.DimenIds
import app.callbacks.JigsawThumbnail
import app.callbacks.ProgressLayout
import app.ripple.PressIndicationNodeFactory

@Composable
fun ProgressItem(
    detail: ProgressDetail,
    visibleRect: Rect,
    modifier: Modifier = Modifier,
    onLongClick: (detail: ProgressDetail) -> Unit,
    onClickItem: (detail: ProgressDetail) -> Unit,
) {
    // Order matters: the click handling and pressed indication come first, so they cover the
    // padded area. Padding, then width, then aspectRatio(1f) makes the card a square inside that
    // padding. Shadow and background share one rounded shape so their outlines match.
    Box(modifier = modifier
        .combinedClickable(
            interactionSource = null,
            indication = PressIndicationNodeFactory.PRESSED_FACTORY,
            onLongClick = {
                onLongClick(detail)
            },
            onClick = {
                onClickItem(detail)
            },
        )
        .padding(
            horizontal = dimensionResource(id = DimenIds.my_progress_item_padding),
            vertical = dimensionResource(id = DimenIds.my_progress_item_padding)
        )
        .fillMaxWidth()
        .aspectRatio(1f)
        .shadow(
            elevation = dimensionResource(id = DimenIds.elevation_value),
            shape = RoundedCornerShape(
                size = dimensionResource(
                    id = DimenIds.my_progress_item_image_round
                )
            )
        ).background(
            color = Color.White,
            shape = RoundedCornerShape(
                size = dimensionResource(
                    id = DimenIds.my_progress_item_image_round
                )
            )
        ),
        contentAlignment = Alignment.TopStart
    ) {
        val thumbPadding = dimensionResource(id = DimenIds.default_thumb_padding)
        // The inner corner radius shrinks by half the inset so the thumbnail's curve sits inside
        // the card's, e.g. a 16dp card corner with 8dp padding gives 12dp.
        val round = dimensionResource(id = DimenIds.my_progress_item_image_round) - thumbPadding / 2

        // visibleRect is passed as contentDescription, and landscape is fixed to true for every
        // item.
        JigsawThumbnail(
            modifier = Modifier
                .padding(all = thumbPadding)
                .fillMaxSize()
                .clip(
                    shape = RoundedCornerShape(
                        size = round
                    )
                ),
            jigsawDetail = detail,
            isLandscape = true,
            contentDescription = visibleRect,
        )

        val progressValue = detail.attr.progress
        // Zero or negative progress shows no badge at all, and the provider lambda below just
        // returns the value read here.
        if (progressValue > 0) {
            val pad = dimensionResource(id = DimenIds.my_progress_item_progress_padding)
            ProgressLayout(
                modifier = Modifier
                    .align(alignment = Alignment.BottomEnd)
                    .padding(end = pad, bottom = pad),
                progressProvider = { progressValue }
            )
        }
    }
}
