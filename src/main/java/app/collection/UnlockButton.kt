/*
 * Draws a full-width, rounded, shadowed button whose whole body calls onClick when tapped. Inside
 * it, a centred group made of the gem icon and the cost number sits above a localized unlock
 * label, and both texts are drawn in white on the primary text colour.
 */
package app.collection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.R
import app.callbacks.ResourceImage
import app.compose.modifier.clickable
import app.theme2.AppTheme.AppColors
import app.theme2.AppTheme.dinFontFamily
import app.theme2.AppTheme.rubikFontFamily
import app.util.text.fontSp

/**
 * Unlock button: a row with the gem icon and the cost, above the unlock label.
 * [modifier] and [hasLimitedState] are not used.
 */
@Composable
fun UnlockButton(
    modifier: Modifier,
    hasLimitedState: Boolean,
    cost: Int,
    onClick: () -> Unit
) {
    // Modifier order sets the layout. The outer padding comes first, so that margin lies outside
    // the shadow and the background. The shadow and the background use the same corner radius, so
    // the shadow's outline matches the fill. The last padding lies inside the background and sets
    // the button's inner height around the two lines of content.
    Column(
        modifier = Modifier
            .padding(
                horizontal = dimensionResource(R.dimen.collection_detail_unlock_button_margin_horizontal),
                vertical = dimensionResource(R.dimen.collection_detail_unlock_button_margin_bottom)
            )
            .clickable { onClick() }
            .fillMaxWidth()
            .wrapContentHeight()
            .shadow(
                elevation = dimensionResource(R.dimen.elevation_value),
                shape = RoundedCornerShape(dimensionResource(R.dimen.collection_detail_unlock_button_round))
            )
            .background(
                color = AppColors.textPrimary,
                shape = RoundedCornerShape(dimensionResource(R.dimen.collection_detail_unlock_button_round))
            )
            .padding(vertical = dimensionResource(R.dimen.collection_detail_unlock_button_padding_vertical)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Because the row only wraps its content, the column's horizontal centring centres the
        // icon and the cost together as one unit.
        Row(
            modifier = Modifier.wrapContentSize(),
            horizontalArrangement = Arrangement.Start
        ) {
            // The end padding spaces the icon from the number. Crop makes the drawable fill the
            // square size without letterboxing.
            ResourceImage(
                resId = R.drawable.gems_icon_big,
                modifier = Modifier
                    .padding(end = dimensionResource(R.dimen.collection_detail_unlock_button_text_padding_left))
                    .size(dimensionResource(R.dimen.collection_detail_unlock_button_icon_size))
                    .onGloballyPositioned { },
                contentScale = ContentScale.Crop
            )
            // The cost is shown as plain digits from toString, so 1500 appears as "1500" with no
            // grouping separator. The size comes from a dimension resource converted through
            // fontSp.
            Text(
                text = cost.toString(),
                fontSize = dimensionResource(R.dimen.collection_detail_unlock_button_coins_text_size).fontSp,
                color = AppColors.white,
                fontWeight = FontWeight.Bold,
                fontFamily = dinFontFamily
            )
        }
        // The label takes its text from a string resource, so it follows the device language. It
        // uses normal weight in a different font family from the bold cost above it.
        Text(
            text = stringResource(R.string.collection_unlock),
            modifier = Modifier.wrapContentSize(),
            fontSize = dimensionResource(R.dimen.collection_detail_unlock_button_text_size).fontSp,
            color = AppColors.white,
            fontWeight = FontWeight.Normal,
            fontFamily = rubikFontFamily
        )
    }
}
