/*
 * Draws a full-screen error view: an icon, a tip message and a retry button stacked in a column
 * that is centered in the available space. Sizes, paddings and text are read from resources, so
 * the layout is tuned through dimension and string values. The caller's retry action runs on each
 * button tap.
 */
package app.journey

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.R
import app.callbacks.ButtonWithTextStyle
import app.callbacks.ResourceImage
import app.util.FontSizeConverter
import app.theme2.AppTheme.AppTypography

object JourneyErrorState {

    /**
     * JvmStatic lets Java callers call this as a static method on JourneyErrorState instead of
     * through its INSTANCE field.
     */
    @Composable
    @JvmStatic
    fun ErrorContent(
        emptyClick: () -> Unit
    ) {
        // The Box fills the space it is given so the column has an area to center in; a wrapping
        // Box would leave nothing to center against.
        Box (
            modifier = Modifier.fillMaxSize(),
        ) {
            Column (
                modifier = Modifier.align(Alignment.Center)
                    .wrapContentSize(),
            ) {
                // Fit scales the drawable to lie inside the fixed width and height while keeping
                // its aspect ratio, so it is never cropped.
                ResourceImage(
                    resId = R.drawable.icon_journey_error_place,
                    modifier = Modifier
                        .width(dimensionResource(id = R.dimen.my_empty_icon_width))
                        .height(dimensionResource(id = R.dimen.my_empty_icon_height))
                        .align(Alignment.CenterHorizontally),
                    contentScale = ContentScale.Fit
                )
                // The grey colour is fixed in code rather than taken from the theme, and the font
                // size is read as a dimension and passed through FontSizeConverter.toSp.
                Text(
                    text = stringResource(R.string.journey_page_error_tips),
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(id = R.dimen.journey_page_empty_text_padding_top)
                        )
                        .wrapContentSize()
                        .align(Alignment.CenterHorizontally),
                    color = Color(0xFF7E8682),
                    fontSize = FontSizeConverter.toSp(
                        dimensionResource(id = R.dimen.journey_page_empty_text_size),
                    ),
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppTypography.rubikFontFamily
                )
                // fillMaxWidth takes the full width the Box offers, which widens the column to
                // match; the start and end paddings then leave equal side margins.
                ButtonWithTextStyle(
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(id = R.dimen.my_empty_button_padding_horizontal),
                            top = dimensionResource(id = R.dimen.my_empty_button_padding_top),
                            end = dimensionResource(id = R.dimen.my_empty_button_padding_horizontal),
                        )
                        .fillMaxWidth(),
                    textResId = R.string.retry,
                    onClick = { emptyClick() },
                )

            }
        }
    }
}
