/*
 * Draws a centred empty-state placeholder. A Box centres a wrap-content Column, and each of the
 * Column's three children is centred horizontally, so the icon, gap and text stack down the middle
 * of the space the caller gives. All sizes come from dimension resources.
 */
package app.callbacks

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.dimen.DrawableRes
import app.dimen.StringRes
import app.res.dimens.DimenRes
import app.theme2.AppTheme.AppColors
import app.theme2.AppTheme.AppTypography
import app.util.FontSizeConverter

/**
 * The composable form of EmptyStateKt.EmptyState (which the hubs call with an explicit composer):
 * a Box around [modifier] holding a column of the faded empty_jigsaw icon, a spacer and the
 * text_oops string, all centred horizontally.
 */
@Composable
fun EmptyState(modifier: Modifier) {
    // Centre alignment places the column in the middle of whatever area the caller's modifier
    // gives the box.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Column(modifier = Modifier.wrapContentSize()) {
            // FillBounds stretches the image to exactly the dp_240 by dp_120 size, ignoring its
            // aspect ratio.
            ResourceImage(
                DrawableRes.empty_jigsaw,
                Modifier
                    .width(dimensionResource(DimenRes.dp_240))
                    .height(dimensionResource(DimenRes.dp_120))
                    .alpha(0.5f)
                    .align(Alignment.CenterHorizontally),
                ContentScale.FillBounds
            )
            // Only the dp_20 height separates icon from text; the 1 dp width just keeps the spacer
            // non-empty.
            Spacer(
                Modifier
                    .height(dimensionResource(DimenRes.dp_20))
                    .width(1.dp)
                    .align(Alignment.CenterHorizontally)
            )
            // The text size is the dp_26 dimension passed through FontSizeConverter.toSp.
            Text(
                text = stringResource(StringRes.text_oops),
                modifier = Modifier.wrapContentSize().align(Alignment.CenterHorizontally),
                color = AppColors.textColor,
                fontSize = FontSizeConverter.toSp(dimensionResource(DimenRes.dp_26)),
                fontWeight = FontWeight.Medium,
                fontFamily = AppTypography.rubikFontFamily,
            )
        }
    }
}
