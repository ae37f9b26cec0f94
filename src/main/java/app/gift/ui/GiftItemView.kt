/*
 * Draws one gift cell in a fixed-proportion box: a rounded, shadowed square image that reports
 * taps through onClick, followed by the theme name and the time description. All sizes come from
 * dimension resources, and text sizes pass through FontSizeConverter.toSp.
 */
package app.gift.ui

import androidx.compose.foundation.layout.*
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.*
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.ads.render.ImageLoader
import app.compose.modifier.clickable as clickableItem
import app.theme2.AppTheme
import app.util.FontSizeConverter

/**
 * 单个礼物项 UI
 */
@Composable
internal fun GiftItem(
    state: JourneyGiftItemState,
    onClick: (JourneyGiftItemState) -> Unit
) {
    // Height is width divided by 0.75652176, so a 100dp-wide cell is about 132dp tall. The square
    // image takes 100dp of that, which leaves about 32dp for the spacer and both texts.
    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .aspectRatio(0.75652176f),
        contentAlignment = Alignment.Companion.TopStart
    ) {
        // Content stacks from the top and nothing anchors to the bottom, so unused height stays
        // empty below the time text.
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .align(Alignment.Companion.TopStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Companion.Start
        ) {
            // 礼物图片
            ImageLoader(
                imageUrl = state.giftImageUrl,
                modifier = Modifier
                    .clickableItem {
                        // Only the image responds to taps, not the texts, and the tap hands back
                        // the same state this cell was drawn from. The clip uses the same radius
                        // on all four corners as the shadow shape, so the shadow outline matches
                        // the clipped image.
                        onClick(state)
                    }
                    .shadow(
                        elevation = dimensionResource(app.dimen.DimenIds.elevation_value),
                        shape = RoundedCornerShape(
                            dimensionResource(app.dimen.DimenIds.journey_gift_page_item_image_round_left)
                        )
                    )
                    .fillMaxWidth(1f)
                    .aspectRatio(1f)
                    .clip(
                        RoundedCornerShape(
                            topStart = dimensionResource(app.dimen.DimenIds.journey_gift_page_item_image_round_left),
                            topEnd = dimensionResource(app.dimen.DimenIds.journey_gift_page_item_image_round_left),
                            bottomEnd = dimensionResource(app.dimen.DimenIds.journey_gift_page_item_image_round_left),
                            bottomStart = dimensionResource(app.dimen.DimenIds.journey_gift_page_item_image_round_left)
                        )
                    ),
                placeholder = painterResource(app.dimen.DrawableRes.place_holder_item),
                null
            )

            // 礼物名称
            Spacer(modifier = Modifier.height(dimensionResource(app.dimen.DimenIds.journey_gift_page_item_name_padding_top)))
            // The name is cut to one line with an ellipsis, but the time text below sets no line
            // limit, so a long timeDesc can wrap.
            Text(
                text = state.themeName,
                color = AppTheme.AppColors.white,
                fontSize = FontSizeConverter.toSp(
                    dimensionResource(app.dimen.DimenIds.journey_gift_page_item_name_text_size)
                ),
                fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                lineHeight = FontSizeConverter.toSp(
                    dimensionResource(app.dimen.DimenIds.journey_gift_page_item_name_line_height)
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // 获取时间
            Text(
                text = state.timeDesc,
                color = Color(0xFF999999),
                fontSize = FontSizeConverter.toSp(
                    dimensionResource(app.dimen.DimenIds.journey_gift_page_item_time_text_size)
                )
            )
        }
    }
}
