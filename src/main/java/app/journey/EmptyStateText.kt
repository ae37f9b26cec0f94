/*
 * Shows an empty-state placeholder: an icon above a centered grey text line, stacked in one column
 * that is centered in all the available space. The icon and text sizes and the gap between them
 * come from dimension resources, with the text size converted through FontSizeConverter.
 */
package app.journey

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.dimen.DimenIds
import app.dimen.DimenIds.my_empty_icon_width
import app.theme2.AppTheme.AppTypography
import app.util.FontSizeConverter
import app.callbacks.ResourceImage

@Composable
fun showEmptyText(emptyText: String, iconRes: Int) {
    // fillMaxSize on the Box lets the wrapped column be centered in the whole area rather than at
    // its top-left.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .wrapContentSize()
        ) {
            // The icon box has a fixed width and height, and ContentScale.Fit scales the drawable
            // to fit inside it without changing its aspect ratio.
            ResourceImage(
                resId = iconRes,
                modifier = Modifier
                    .width(dimensionResource(my_empty_icon_width))
                    .height(dimensionResource(DimenIds.my_empty_icon_height))
                    .align(Alignment.CenterHorizontally),
                contentScale = ContentScale.Fit,
            )

            // The top padding is applied before wrapContentSize, so the gap sits between the icon
            // and the text.
            val addModifier =
                Modifier.padding(top = dimensionResource(DimenIds.journey_page_empty_text_padding_top))
            val textModify =
                addModifier
                    .wrapContentSize()
                    .align(Alignment.CenterHorizontally)
            // text, modifier and color are positional in Text's parameter order; fontSize is named,
            // since autoSize comes before it.
            Text(
                emptyText,
                textModify,
                Color(0xFF7E8682),
                fontSize = FontSizeConverter.toSp(dimensionResource(DimenIds.journey_page_empty_text_size)),
                fontWeight = FontWeight.Normal,
                fontFamily = AppTypography.rubikFontFamily,
                textAlign = TextAlign.Center
            )
        }
    }
}
