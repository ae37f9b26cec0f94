/*
 * Draws a horizontally scrolling strip of subscription benefit cards. Each card is a stretched
 * background image with up to two lines of centred white caption over it. subsRightsList places
 * five fixed cards in a Row, giving each the same width and height dimensions. subsRightsItem only
 * stacks the image and text inside whatever size the caller's modifier sets. Order, images and
 * captions are hard-coded, so adding a benefit means adding another call in the Row.
 */
package app.subscription

import app.R
import app.callbacks.ResourceImage
import app.util.FontSizeConverter
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.layout.ContentScale

/**
 * The caller's modifier sets the card's size and position. The image fills it with FillBounds, so
 * it stretches and can distort when its aspect ratio differs from the card's.
 */
@Composable
fun subsRightsItem(
    modifier: Modifier,
    imageRes: Int,
    textRes: Int
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        ResourceImage(
            resId = imageRes,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        // The padding is applied first, so fillMaxSize fills only the area left inside it.
        // wrapContentHeight then gives the text its own height, centred vertically in that area by
        // default. The bottom padding therefore lifts the caption above the card's lower edge.
        Text(
            text = stringResource(textRes),
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.subs_rights_item_text_padding_horizontal))
                .padding(bottom = dimensionResource(R.dimen.subs_rights_item_text_padding_bottom))
                .align(Alignment.BottomCenter)
                .fillMaxSize()
                .wrapContentHeight(),
            color = Color.White,
            fontSize = FontSizeConverter.toSp(dimensionResource(R.dimen.subs_rights_item_size)),
            textAlign = TextAlign.Center,
            maxLines = 2
        )
    }
}

/**
 * Lays out the five cards in order; the strip scrolls when they are wider than the space given.
 */
@Composable
fun subsRightsList(
    modifier: Modifier
) {
    Row(
        modifier = modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the first card uses the default screen margin at its start. The rest use the item
        // spacing, so the strip lines up with the page edge while the cards keep an even gap.
        subsRightsItem(
            imageRes = R.drawable.subs_rights_free_tips,
            textRes = R.string.subs_rights_free_tips,
            modifier = Modifier
                .padding(start = dimensionResource(R.dimen.default_horizontal_margin))
                .width(dimensionResource(R.dimen.subs_rights_item_width))
                .height(dimensionResource(R.dimen.subs_rights_item_height))
        )
        subsRightsItem(
            imageRes = R.drawable.subs_rights_no_ad_inter,
            textRes = R.string.subs_rights_no_inter_ads,
            modifier = Modifier
                .padding(start = dimensionResource(R.dimen.subs_rights_item_padding_horizontal))
                .width(dimensionResource(R.dimen.subs_rights_item_width))
                .height(dimensionResource(R.dimen.subs_rights_item_height))
        )
        subsRightsItem(
            imageRes = R.drawable.subs_rights_no_ad_banner,
            textRes = R.string.subs_rights_no_banner_ads,
            modifier = Modifier
                .padding(start = dimensionResource(R.dimen.subs_rights_item_padding_horizontal))
                .width(dimensionResource(R.dimen.subs_rights_item_width))
                .height(dimensionResource(R.dimen.subs_rights_item_height))
        )
        subsRightsItem(
            imageRes = R.drawable.subs_rights_xn_reward,
            textRes = R.string.subs_rights_xn_reward,
            modifier = Modifier
                .padding(start = dimensionResource(R.dimen.subs_rights_item_padding_horizontal))
                .width(dimensionResource(R.dimen.subs_rights_item_width))
                .height(dimensionResource(R.dimen.subs_rights_item_height))
        )
        subsRightsItem(
            imageRes = R.drawable.subs_rights_no_watermask,
            textRes = R.string.subs_rights_no_watermark,
            modifier = Modifier
                .padding(start = dimensionResource(R.dimen.subs_rights_item_padding_horizontal))
                .width(dimensionResource(R.dimen.subs_rights_item_width))
                .height(dimensionResource(R.dimen.subs_rights_item_height))
        )
    }
}
