/*
 * Lays out a journey top bar: a bold name near the top start, an optional countdown row at the
 * bottom start, and a gift icon at the end spanning from the name's top to timerRef's bottom. For
 * that reason timerRef is bound in both branches, by an empty Box under the name when the timer is
 * off. Icon clicks and coordinates go out through the two callbacks.
 */
package app.journey

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayout
import app.R
import app.compose.modifier.clickable as throttledClickable
import app.util.FontSizeConverter
import app.callbacks.ResourceImage

/**
 * Timer texts arrive preformatted and are compared with the literals "0h" and "0d"; other forms
 * never match, so days and hours show but minutes do not.
 */
@Composable
fun TopBarContent(
    name: String,
    isShowTimer: Boolean,
    date: Long,
    onGiftClick: () -> Unit,
    onGiftPositioned: (LayoutCoordinates) -> Unit,
    hoursText: String,
    daysText: String,
    minutesText: String,
) {
    ConstraintLayout {
        val (nameTextRef, giftIconRef, timerRef) = createRefs()
        val nameTopMargin = dimensionResource(R.dimen.journey_top_bar_name_padding_top)
        Text(
            text = name,
            modifier = Modifier.constrainAs(nameTextRef) {
                top.linkTo(parent.top, nameTopMargin)
                start.linkTo(parent.start)
            },
            color = Color(0xFF272A28),
            fontSize = FontSizeConverter.toSp(dimensionResource(R.dimen.journey_top_bar_name_text_size)),
            fontWeight = FontWeight.Bold
        )

        val timerBottomMargin = dimensionResource(R.dimen.journey_page_level_top_bar_timer_padding_bottom)
        if (isShowTimer) {
            // When date is 0 or negative the row is fully transparent but still measured and
            // placed, so it keeps its space and still anchors the gift icon's bottom.
            Row(
                modifier = Modifier
                    .constrainAs(timerRef) {
                        bottom.linkTo(parent.bottom, timerBottomMargin)
                        start.linkTo(parent.start)
                    }
                    .alpha(if (date > 0L) 1f else 0f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val timerIconSize =
                    dimensionResource(R.dimen.journey_page_level_top_bar_timer_icon_size)
                ResourceImage(
                    resId = R.drawable.icon_journey_path_level_timer,
                    modifier = Modifier.size(timerIconSize)
                )

                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.journey_page_level_top_bar_timer_padding_horizontal)))

                // Days are shown unless both days and hours are zero.
                if (!(hoursText == "0h" && daysText == "0d")) {
                    // E.g. "0d" with "3h" still shows both; only "0d" with "0h" drops the days.
                    Text(
                        text = daysText,
                        color = Color(0xFF272A28),
                        fontSize = FontSizeConverter.toSp(dimensionResource(R.dimen.journey_page_level_top_bar_timer_text_size)),
                        fontWeight = FontWeight.Normal
                    )

                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.journey_page_level_top_bar_timer_padding_horizontal)))
                }

                // Hours are shown in every case, so the all-zero case reads as 0h followed by the
                // minutes text.
                Text(
                    text = hoursText,
                    color = Color(0xFF272A28),
                    fontSize = FontSizeConverter.toSp(dimensionResource(R.dimen.journey_page_level_top_bar_timer_text_size)),
                    fontWeight = FontWeight.Normal
                )

                // Minutes are shown only when both days and hours are zero.
                if (hoursText == "0h" && daysText == "0d") {
                    // Inside the condition, so when minutes are hidden the hours text ends the row
                    // without a trailing gap.
                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.journey_page_level_top_bar_timer_padding_horizontal)))

                    Text(
                        text = minutesText,
                        color = Color(0xFF272A28),
                        fontSize = FontSizeConverter.toSp(dimensionResource(R.dimen.journey_page_level_top_bar_timer_text_size)),
                        fontWeight = FontWeight.Normal
                    )
                }
            }
        } else {
            // With no content the Box measures to zero size, so timerRef's bottom coincides with
            // the name's bottom and the gift icon spans only the name's height.
            Box(
                modifier = Modifier.constrainAs(timerRef) {
                    top.linkTo(nameTextRef.bottom)
                    start.linkTo(nameTextRef.start)
                }
            )
        }

        // Resolved but not applied to the gift icon's constraints.
        dimensionResource(R.dimen.journey_top_bar_gift_icon_padding_top)
        // onGloballyPositioned hands the icon's LayoutCoordinates to the caller after layout, so
        // the caller can track where the icon sits.
        ResourceImage(
            resId = R.drawable.icon_journey_gift_entry,
            modifier = Modifier
                .throttledClickable(onClick = onGiftClick)
                .size(dimensionResource(R.dimen.journey_top_bar_gift_icon_size))
                .constrainAs(giftIconRef) {
                    // With both top and bottom linked, the fixed-size icon is centred vertically
                    // between the name's top and the timer's bottom.
                    top.linkTo(nameTextRef.top)
                    bottom.linkTo(timerRef.bottom)
                    end.linkTo(parent.end)
                }
                .onGloballyPositioned { onGiftPositioned(it) }
        )
    }
}
