/*
 * Renders a gift dialog inside a caller-supplied ConstraintLayout scope: a full-size
 * tap-to-dismiss backdrop, the gift name, a square bordered hero image and a save/share button
 * row. The class captures its callbacks, data and image request at construction, and calling the
 * instance as a composable emits the layout. Each call marks the shared visibility state and
 * resets the scope's constraints. It then creates four references and chains the title, image and
 * buttons from top to bottom.
 */
package app.gift.ui

import app.R
import app.ads.render.ImageLoadView
import coil3.request.ImageRequest as ImageRequestData
import app.sharesave.SaveShareRow as SaveShareButtons

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

import app.util.FontSizeConverter
import app.theme2.AppTheme
import app.compose.modifier.previewPlaceholder
import app.compose.modifier.clickableWithoutIndication

@Suppress("FunctionName")
class JourneyGiftDialogContent(
    private val visibleState: MutableState<Unit?>,
    private val layoutScope: ConstraintLayoutScope,
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit,
    private val shareData: JourneyShareSaveData,
    private val onSave: (JourneyShareSaveData) -> Unit,
    private val onShare: (JourneyShareSaveData) -> Unit,
    private val imageLoader: ImageRequestData,
) {

    /**
     * Runs on each composition, and the element order below also sets drawing order, so the
     * backdrop stays under the title, image and buttons.
     */
    @Composable
    operator fun invoke() {
        // Writing Unit into the shared state tells whoever holds it that the dialog content is
        // currently shown.
        visibleState.value = Unit

        // Clears constraints and references from the previous composition, so createRefs below
        // starts fresh instead of piling up.
        layoutScope.reset()

        with(layoutScope) {
            val (constraintTop, constraintTitle, constraintHeroImage, constraintButtons) = createRefs()

            // The backdrop is declared first, so it sits beneath the other elements, and taps that
            // land outside them reach its click handler and dismiss.
            Box(
                modifier = Modifier
                    .previewPlaceholder()
                    .fillMaxWidth()
                    .constrainAs(constraintTop) {
                        width = Dimension.fillToConstraints
                        height = Dimension.matchParent

                        start.linkTo(anchor = parent.start)
                        end.linkTo(anchor = parent.end)
                        top.linkTo(anchor = parent.top)
                        bottom.linkTo(anchor = parent.bottom)
                    }
                    .clickableWithoutIndication() {
                        onDismiss()
                    },
            )

            // The title is pinned to the parent's top, and names longer than two lines are cut
            // with an ellipsis.
            Text(
                modifier = Modifier
                    .constrainAs(constraintTitle) {
                        top.linkTo(anchor = parent.top)
                        centerHorizontallyTo(other = parent)
                    }
                    .padding(vertical = dimensionResource(R.dimen.journey_gift_dialog_title_padding_bottom))
                    .wrapContentHeight(),
                text = shareData.state.giftName,
                color = AppTheme.AppColors.white,
                fontSize = FontSizeConverter.toSp(dimensionResource(R.dimen.journey_gift_dialog_title_text_size)),
                fontFamily = AppTheme.AppTypography.rubikFontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )

            // The frame is anchored below the title, and modifier order matters here. The padding
            // comes first, then full width and a 1:1 aspect ratio make a square, which is clipped
            // to corners of 8 percent, outlined, and finally inset by the border width so the
            // image doesn't cover the border.
            Box(
                modifier = Modifier
                    .previewPlaceholder()
                    .constrainAs(constraintHeroImage) {
                        top.linkTo(anchor = constraintTitle.bottom)
                        centerHorizontallyTo(other = parent)
                    }
                    .padding(
                        start = dimensionResource(R.dimen.journey_gift_dialog_image_padding_horizontal),
                        end = dimensionResource(R.dimen.journey_gift_dialog_image_padding_horizontal),
                        bottom = dimensionResource(R.dimen.journey_gift_dialog_image_padding_bottom),
                    )
                    .fillMaxWidth()
                    .aspectRatio(ratio = 1F)
                    .clip(shape = RoundedCornerShape(8))
                    .border(
                        width = dimensionResource(R.dimen.journey_gift_dialog_image_border_width),
                        brush = SolidColor(value = AppTheme.AppColors.white),
                        shape = RoundedCornerShape(8)
                    )
                    .padding(dimensionResource(R.dimen.journey_gift_dialog_image_border_width))
            ) {
                // The image uses a smaller 6 percent corner radius because it sits inside the
                // inset, roughly following the border's inner edge.
                ImageLoadView.load(
                    imageRequestData = imageLoader,
                    modifier = Modifier.fillMaxSize().clip(shape = RoundedCornerShape(6)),
                    placeHolder = painterResource(R.drawable.place_holder_item),
                )
            }

            // The row sits under the image. Both click lambdas are remembered with the callback
            // and shareData as keys, so the same instances are reused until a key changes, and
            // each passes shareData to its callback.
            SaveShareButtons(
                modifier = Modifier
                    .constrainAs(constraintButtons) {
                        top.linkTo(anchor = constraintHeroImage.bottom)
                        centerHorizontallyTo(other = parent)
                    }
                    .padding(bottom = dimensionResource(R.dimen.share_save_dialog_button_padding_bottom))
                    .fillMaxWidth(),
                onSaveClick = remember(onSave, shareData) {
                    { onSave(shareData) }
                },
                onShareClick = remember(onShare, shareData) {
                    { onShare(shareData) }
                }
            )
        }
    }

}
