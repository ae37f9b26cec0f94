/*
 * Builds a row of two tappable items, save and share, each an image above a one-line caption, from
 * one private composable. All sizes, paddings and the caption text size come from dimension
 * resources. Each item's tap handler reaches it only through the modifier the row passes in, so
 * the click covers the whole item.
 */
package app.sharesave

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.callbacks.ResourceImage
import app.compose.modifier.clickable
import app.dimen.DimenIds
import app.dimen.DrawableRes
import app.dimen.StringRes
import app.util.FontSizeConverter
import app.theme2.AppTheme.AppColors
import app.theme2.AppTheme.AppTypography

/**
 * The caller's modifier comes first in the chain, before width. Anything it adds, such as click
 * handling, therefore wraps the full column, image and caption alike.
 */
@Composable
private fun ImageCaption(
    imageRes: Int,
    caption: Int,
    modifier: Modifier
) {
    // One dimension sets both the column width and the image's square size. This makes the image
    // exactly as wide as the column, with the caption centered beneath it.
    val buttonSizeContent = dimensionResource(
        DimenIds.complete_share_save_size
    )
    Column(
        modifier = modifier
            .width(
                buttonSizeContent
            )
            .wrapContentHeight(),
        horizontalAlignment = Alignment.Companion.CenterHorizontally
    ) {
        ResourceImage(
            resId = imageRes,
            modifier = Modifier.size(
                buttonSizeContent
            ),
            contentScale = ContentScale.Fit
        )
        // The caption stays bounded by the column width, and maxLines cuts longer text to a single
        // line rather than letting it grow the item taller.
        Text(
            text = stringResource(
                caption
            ),
            modifier = Modifier.padding(
                top = dimensionResource(
                    DimenIds.complete_share_save_text_padding_top
                )
            ).wrapContentSize(),
            color = AppColors.divider,
            fontSize = FontSizeConverter.toSp(
                dimensionResource(
                    DimenIds.complete_share_save_text_size
                )
            ),
            fontWeight = FontWeight.Normal,
            fontFamily = AppTypography.rubikFontFamily,
            maxLines = 1
        )
    }
}

/**
 * The row adds no spacing of its own. The gap comes only from the second item's start padding, and
 * the row wraps its content, so its size follows the two items.
 */
@Composable
fun SaveShareRow(
    modifier: Modifier,
    onSaveClick: () -> Unit,
    onShareClick: () -> Unit
) {
    Row(
        modifier = modifier.wrapContentSize()
    ) {
        ImageCaption(
            imageRes = DrawableRes.complete_save,
            caption = StringRes.save,
            modifier = Modifier.clickable {
                // Runs on a tap anywhere on the save item, image or caption, because the click
                // modifier is outermost in that item's chain.
                onSaveClick()
            }
        )
        // The start padding comes before clickable in the chain, so the gap between the items
        // sits outside what clickable wraps.
        ImageCaption(
            imageRes = DrawableRes.complete_share,
            caption = StringRes.share,
            modifier = Modifier.padding(
                start = dimensionResource(
                    DimenIds.complete_share_save_padding_horizontal
                )
            ).clickable {
                onShareClick()
            }
        )
    }
}
