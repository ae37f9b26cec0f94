/*
 * Builds one daily-puzzle card as Compose UI. DailyItem lays out a clickable rounded panel of
 * fixed height. Inside it are a square thumbnail at the bottom center, with an optional progress
 * badge, and a column at the start edge showing a month label above a calendar image with a
 * two-digit day. Every size and inset comes from dimension resources, so the card's geometry
 * changes through those values. When LocalDefaultSize equals HolidayTheme.HALLOWEEN, DailyItem
 * calls HalloweenDailyHead last inside its outer Box, so the spider web, ghost and crack images
 * paint over the card.
 */
package app.ui.daily

import android.graphics.Rect
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.dimen.DimenIds
import app.dimen.ArrayRes
import app.dimen.DrawableRes
import app.callbacks.JigsawThumbnail
import app.callbacks.ProgressLayout
import app.callbacks.ResourceImage
import app.compose.modifier.clickable
import app.theme2.AppTheme
import app.theme2.HolidayTheme
import app.theme2.LocalDefaultSize
import app.util.FontSizeConverter
import com.renleria.puzzle.data.model.DailyDetail
import java.util.Locale

/**
 * Stacks three decoration images, all aligned TopStart, in the order web, ghost, crack, so each
 * later image paints over the earlier ones; the caller's modifier sets the overall size.
 */
@Composable
fun HalloweenDailyHead(modifier: Modifier) {
    Box(
        modifier = modifier
    ) {
        // Negative offsets move the web up and toward the start so it overhangs the Box corner;
        // offset shifts only where it draws, not the space it is measured in.
        ResourceImage(
            resId = DrawableRes.icon_halloween_daily_head_spider_web,
            modifier = Modifier
                .offset(
                    -dimensionResource(DimenIds.halloween_daily_head_spider_web_start_padding),
                    -dimensionResource(DimenIds.halloween_daily_head_spider_web_top_padding)
                )
                .align(Alignment.TopStart)
                .size(
                    dimensionResource(id = DimenIds.halloween_daily_head_spider_web_width),
                    dimensionResource(id = DimenIds.halloween_daily_head_spider_web_height)
                )
        )

        // The ghost is placed with padding rather than offset, so it stays within the Box while
        // being pushed in from the start and top edges.
        ResourceImage(
            resId = DrawableRes.icon_halloween_daily_head_ghost,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(
                    start = dimensionResource(DimenIds.halloween_daily_head_ghost_start_padding),
                    top = dimensionResource(DimenIds.halloween_daily_head_ghost_top_padding)
                )
                .size(
                    dimensionResource(DimenIds.halloween_daily_head_ghost_width),
                    dimensionResource(DimenIds.halloween_daily_head_ghost_height)
                )
        )

        // The crack takes the same top and bottom padding as the card panel in DailyItem, so with
        // fillMaxHeight it spans exactly the panel's height; its width is left to the image's own
        // measurement.
        ResourceImage(
            resId = DrawableRes.icon_halloween_daily_head_crack,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(
                    top = dimensionResource(id = DimenIds.daily_today_padding_top),
                    bottom = dimensionResource(id = DimenIds.daily_today_padding_bottom)
                )
                .padding(
                    start = dimensionResource(DimenIds.halloween_daily_head_crack_start_padding)
                )
                .fillMaxHeight()
        )
    }
}

/**
 * The visibleRect value is handed straight to JigsawThumbnail, and a click hands back this item's
 * own DailyDetail.
 */
@Composable
fun DailyItem(
    dailyDetail: DailyDetail,
    visibleRect: Rect,
    onClickItem: (DailyDetail) -> Unit,
) {
    // The outer Box fixes the card height and also hosts the holiday overlay, so the overlay can
    // cover the padding strips around the panel.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(
                dimensionResource(
                    id = DimenIds.daily_today_height
                )
            )
    ) {
        // Modifier order matters here: padding comes before clickable, so taps on the margins are
        // not caught, and shadow and background share one corner radius so the shadow follows the
        // filled shape.
        Box(
            modifier = Modifier
                .padding(
                    top = dimensionResource(DimenIds.daily_today_padding_top),
                    bottom = dimensionResource(DimenIds.daily_today_padding_bottom)
                ).padding(
                    horizontal = dimensionResource(DimenIds.daily_today_content_padding_horizontal)
                )
                .clickable {
                    // Sends back the same detail object this card was built from, so one callback
                    // can serve a whole list of cards.
                    onClickItem.invoke(dailyDetail)
                }
                .fillMaxSize()
                .shadow(
                    dimensionResource(DimenIds.elevation_value),
                    shape = RoundedCornerShape(
                        dimensionResource(id = DimenIds.daily_today_round)
                    )
                )
                .background(
                    Color(0xFF196876),
                    RoundedCornerShape(
                        dimensionResource(id = DimenIds.daily_today_round)
                    )
                )
        ) {

            // One inset is used on both axes, and roundSizeImage is the outer corner radius that
            // the inner clip below is reduced from.
            val itemPadding = dimensionResource(DimenIds.daily_today_image_padding)
            val roundSizeImage = dimensionResource(DimenIds.daily_today_image_round)
            // fillMaxHeight followed by aspectRatio(1f) makes the frame square, with a side equal
            // to the padded height, anchored to the panel's bottom center.
            Box(
                modifier = Modifier
                    .padding(
                        horizontal = itemPadding,
                        vertical = itemPadding
                    )
                    .align(Alignment.BottomCenter)
                    .fillMaxHeight()
                    .aspectRatio(1f)
                    .background(
                        AppTheme.AppColors.white,
                        RoundedCornerShape(
                            dimensionResource(id = DimenIds.daily_today_round)
                        )
                    )
            ) {
                val tmpPadding = dimensionResource(id = DimenIds.default_thumb_padding)
                // The clip radius is roundSizeImage minus half the thumb padding, so the inner
                // corners nest inside the white frame; for example, a 12dp radius with 4dp padding
                // gives 10dp clip corners.
                JigsawThumbnail(
                    modifier = Modifier
                        .padding(tmpPadding)
                        .fillMaxSize()
                        .clip(
                            shape = RoundedCornerShape(roundSizeImage - tmpPadding / 2)
                        ),
                    jigsawDetail = dailyDetail,
                    isLandscape = true,
                    contentDescription = visibleRect,
                    contentScaleType = ContentScale.Crop,
                )

                // The badge appears only for a progress above zero; zero or a negative value shows
                // nothing, and the provider lambda returns the captured value.
                dailyDetail.attr.progress.let { progress ->
                    if (progress > 0) {
                        // One dimension serves as both the end and the bottom inset, so the badge
                        // sits equally far from both edges of the thumbnail frame.
                        val size = dimensionResource(DimenIds.daily_item_progress_padding)
                        ProgressLayout(
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(
                                    end = size,
                                    bottom = size
                                ),
                            progressProvider = { progress }
                        )
                    }
                }
            }

            // The column is vertically centred at the panel's start edge, with the month above the
            // calendar box and both centred horizontally.
            Column(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(
                        horizontal = dimensionResource(DimenIds.daily_today_month_padding_start)
                    )
                    .wrapContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The string array is read on every recomposition, and dailyDetail.month is used
                // directly as the index with no offset, so 0 selects the first entry.
                val months = LocalResources.current.getStringArray(ArrayRes.months)
                // Falls back to an empty label when the month index is out of range
                val month = months.getOrElse(dailyDetail.month) {
                    ""
                }

                // An alpha of 0.7 dims the month label relative to the bold day number below it.
                Text(
                    text = month,
                    modifier = Modifier
                        .wrapContentSize()
                        .alpha(0.7f),
                    style = TextStyle(
                        color = AppTheme.AppColors.textColor,
                        fontSize = FontSizeConverter.toSp(
                            dimensionResource(DimenIds.daily_today_month_text_size)
                        ),
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppTheme.rubikFontFamily
                    ),
                )

                // A fixed-size box layers the day text over the calendar image, so the number
                // stays centred on the image whatever the text width.
                Box(
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(DimenIds.daily_today_month_padding_top)
                        )
                        .width(dimensionResource(DimenIds.daily_today_month_width))
                        .height(dimensionResource(DimenIds.daily_today_month_height))
                ) {
                    // Drawn first so the day text paints on top of it; Fit keeps the image's
                    // aspect ratio inside the fixed box.
                    ResourceImage(
                        DrawableRes.daily_today_calender,
                        Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit
                    )

                    // "%02d" pads to two digits, so day 5 becomes "05" and day 12 stays "12";
                    // larger numbers print in full, and the default locale decides which digits
                    // are used.
                    val day = String.format(
                        Locale.getDefault(),
                        "%02d",
                        dailyDetail.day
                    )
                    // The day number uses a bold DIN face, while the month label above uses
                    // normal-weight Rubik.
                    Text(
                        text = day,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .wrapContentSize(),
                        style = TextStyle(
                            color = AppTheme.AppColors.textColor,
                            fontSize = FontSizeConverter.toSp(
                                dimensionResource(
                                    id = DimenIds.daily_today_day_text_size
                                )
                            ),
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppTheme.dinFontFamily
                        ),
                    )
                }
            }
        }

        // Holiday decoration drawn over the whole card
        if (LocalDefaultSize.current == HolidayTheme.HALLOWEEN) {
            // Coming last in the outer Box, this overlay draws above the whole card, and
            // fillMaxSize makes it cover the full fixed height, padding included.
            HalloweenDailyHead(Modifier.fillMaxSize())
        }
    }
}
