/*
 * Supplies small Compose bodies for reward dialogs, debug panels and journey pages as Function3
 * values, so callers can hand them to composables that take lambda content. Each
 * RewardDialogComposables instance is fixed to one case index. invoke receives the layout scope,
 * the Composer and an Int, passes the Composer and Int to invokeComposableValue, and runs the body
 * that the index selects. Click callbacks come from DebugActions or ClickActions and are wrapped
 * in remember, so each button keeps one callback across recompositions. Sizes, strings and icons
 * come from resources, while debug labels and colours are written inline.
 */
package ALBEVIA

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.R
import res.R as BaseR
import components.OverlayContainer
import app.callbacks.ResourceImage
import app.callbacks.ButtonTextStyle as buttonTextStyle
import androidx.compose.ui.res.painterResource as resourcePainter
import app.analytics2.BannerWrapper
import layers.OverlayContents
import app.ui.loading.DotsIndicator as ThreeBounce
import app.compose.modifier.clickable as appClickable
import app.compose.modifier.fixStatusBarPadding as edgePadding
import app.journey.showEmptyText as EmptyState
import app.theme2.AppTheme.AppColors
import app.util.FontSizeConverter
import app.compose.invokeComposableValue

/** The debug actions hub (BannerWrapper) as a click callback; the value it returns is not used. */
@Suppress("UNCHECKED_CAST")
private fun DebugActions(index: Int): () -> Unit = BannerWrapper(index) as () -> Unit

/**
 * The index is the only state, so one instance can be reused wherever the same body is needed. At
 * call time the instance decides nothing except which branch runs.
 */
class RewardDialogComposables(
    private val caseIndex: Int
) : Function3<Any?, Any?, Any?, Any> {

  // The index selects which content body this instance renders.
  override operator fun invoke(
    p1: Any?,
    p2: Any?,
    p3: Any?
  ): Any = invokeComposableValue(p2 as Composer, p3 as Int) { when (caseIndex) {
      // Each branch casts p1 to the scope its body extends, so a caller that passes a different
      // scope for that index gets a ClassCastException before anything is drawn. Index 0 expects a
      // FlowRowScope and lays out eight debug buttons.
      0 -> (p1 as FlowRowScope).renderDebugActionButtons()
      // Cases 1 through 10 expect a RowScope, and each draws one text label, such as a button's
      // caption.
      1 -> (p1 as RowScope).renderBoostPlus1Text()
      2 -> (p1 as RowScope).renderBoostPlus10Text()
      3 -> (p1 as RowScope).renderInsertPlus1Text()
      4 -> (p1 as RowScope).renderInsertPlus10Text()
      5 -> (p1 as RowScope).renderBundle5BottomText()
      6 -> (p1 as RowScope).renderBundle50BottomText()
      7 -> (p1 as RowScope).renderBundle100BottomText()
      8 -> (p1 as RowScope).renderGemPlus10BottomText()
      9 -> (p1 as RowScope).renderGemPlus100BottomText()
      10 -> (p1 as RowScope).renderGemPlus1000BottomText()
      // Cases 11, 12, 15, 17, 18, 20 to 22 and 24 expect a BoxScope, and cases 13, 14 and 16
      // expect an AnimatedVisibilityScope.
      11 -> (p1 as BoxScope).renderDebugItemsContent()
      12 -> (p1 as BoxScope).renderAdVersionEntry()
      13 -> (p1 as AnimatedVisibilityScope).renderShadowLayer()
      14 -> (p1 as AnimatedVisibilityScope).renderSecondShadowLayer()
      15 -> (p1 as BoxScope).renderLimitBoxOverlay()
      16 -> (p1 as AnimatedVisibilityScope).renderBackgroundMaskLayer()
      17 -> (p1 as BoxScope).renderRewardCoinsButton()
      18 -> (p1 as BoxScope).renderClaimButton()
      // Case 19 only checks that p1 is a List. A list composes nothing, and any other value throws
      // ClassCastException.
      19 -> {
          // The list is not rendered.
          p1 as List<*>
          Unit
      }
      20 -> (p1 as BoxScope).renderCompleteButtonText()
      21 -> (p1 as BoxScope).renderRefreshButton()
      22 -> (p1 as BoxScope).renderGiftEmptyState()
      // This works like case 19: the cast checks the list, which is otherwise ignored and draws
      // nothing.
      23 -> {
          // The list is not rendered.
          p1 as List<*>
          Unit
      }
      // Index 24 is the last explicit case. Any other index, including negatives and everything
      // from 25 up, falls to the else branch and draws the claim x2 button.
      24 -> (p1 as BoxScope).renderLoadingIndicator()
      else -> (p1 as BoxScope).renderClaimX2Button()
  } }

    @Composable
    private fun FlowRowScope.renderDebugActionButtons() {
        // remember with no keys calls DebugActions once, on first composition, and keeps that
        // callback, so Button sees the same onClick on every recomposition. Indices 18 to 25 pair
        // in order with the first through eighth DebugButtonContents entries.
        Button(onClick = remember { DebugActions(18) }, content = DebugButtonContents.firstButton)
        Button(onClick = remember { DebugActions(19) }, content = DebugButtonContents.secondButton)
        Button(onClick = remember { DebugActions(20) }, content = DebugButtonContents.thirdButton)
        Button(onClick = remember { DebugActions(21) }, content = DebugButtonContents.fourthButton)
        Button(onClick = remember { DebugActions(22) }, content = DebugButtonContents.fifthButton)
        Button(onClick = remember { DebugActions(23) }, content = DebugButtonContents.sixthButton)
        Button(onClick = remember { DebugActions(24) }, content = DebugButtonContents.seventhButton)
        Button(onClick = remember { DebugActions(25) }, content = DebugButtonContents.eighthButton)
    }

    /**
     * Cases 1 to 4 set white text at 12 sp explicitly. Their labels are fixed inline strings, not
     * string resources, so they are not localised through resources.
     */
    @Composable
    private fun RowScope.renderBoostPlus1Text() {
        Text(
            text = "激+1",
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = Color(0xFFFFFFFF),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
        )
    }

    @Composable
    private fun RowScope.renderBoostPlus10Text() {
        Text(
            text = "激+10",
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = Color(0xFFFFFFFF),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
        )
    }

    @Composable
    private fun RowScope.renderInsertPlus1Text() {
        Text(
            text = "插+1",
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = Color(0xFFFFFFFF),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
        )
    }

    @Composable
    private fun RowScope.renderInsertPlus10Text() {
        Text(
            text = "插+10",
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = Color(0xFFFFFFFF),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
        )
    }

    /**
     * Cases 5 to 10 leave the colour unspecified, so Text falls back to LocalContentColor. Inside
     * a Button, that is the button's content colour.
     */
    @Composable
    private fun RowScope.renderBundle5BottomText() {
        Text(
            text = "道具+5",
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
        )
    }

    @Composable
    private fun RowScope.renderBundle50BottomText() {
        Text(
            text = "道具+50",
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
        )
    }

    @Composable
    private fun RowScope.renderBundle100BottomText() {
        Text(
            text = "道具+100",
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
        )
    }

    @Composable
    private fun RowScope.renderGemPlus10BottomText() {
        Text(
            text = "钻石 +10",
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
        )
    }

    @Composable
    private fun RowScope.renderGemPlus100BottomText() {
        Text(
            text = "钻石+100",
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
        )
    }

    @Composable
    private fun RowScope.renderGemPlus1000BottomText() {
        Text(
            text = "钻石+1000",
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
        )
    }

    /**
     * This body has two headed sections. Each is a heading, then a 5 dp gap, then a full-width row
     * of three buttons spread to the edges by SpaceBetween.
     */
    @Composable
    private fun BoxScope.renderDebugItemsContent() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "道具",
                style = TextStyle(
                    color = Color(0xFF333333),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            )
            Spacer(Modifier.height(5.dp))
            Row(
                modifier = Modifier.fillMaxWidth(1.0f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Button(onClick = remember { DebugActions(29) }, content = DebugItemButtonContents.propsFirst)
                // The first items button uses DebugActions(29), while the other two use
                // ClickActions(0) and ClickActions(1). Each callback is remembered once, like the
                // others.
                Button(onClick = remember { ClickActions(0) }, content = DebugItemButtonContents.propsSecond)
                Button(onClick = remember { ClickActions(1) }, content = DebugItemButtonContents.propsThird)
            }
            Text(
                text = "钻石",
                style = TextStyle(
                    color = Color(0xFF333333),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            )
            Spacer(Modifier.height(5.dp))
            Row(
                modifier = Modifier.fillMaxWidth(1.0f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The gem buttons use DebugActions 26, 27 and 28, in order.
                Button(onClick = remember { DebugActions(26) }, content = DebugItemButtonContents.diamondsFirst)
                Button(onClick = remember { DebugActions(27) }, content = DebugItemButtonContents.diamondsSecond)
                Button(onClick = remember { DebugActions(28) }, content = DebugItemButtonContents.diamondsThird)
            }
        }
    }

    /**
     * The box aligns the label to the start and the chevron to the end, both centred vertically.
     * In a narrow box the two can overlap, because a Box does not space its children apart.
     */
    @Composable
    private fun BoxScope.renderAdVersionEntry() {
        Text(
            text = "查看广告版本",
            modifier = Modifier.align(Alignment.CenterStart),
            style = TextStyle(
                color = Color(0xFF333333),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        )
        // A null contentDescription marks the arrow as decorative, so accessibility services skip
        // it.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterEnd)
        )
    }

    /**
     * Cases 13 and 14 build the same layer: full size, white, and with an elevation taken from
     * R.dimen.elevation_value.
     */
    @Composable
    private fun AnimatedVisibilityScope.renderShadowLayer() {
        Box(
            modifier = Modifier.fillMaxSize()
                .background(color = Color.White, shape = RectangleShape)
                .shadow(elevation = dimensionResource(R.dimen.elevation_value))
        )
    }

    @Composable
    private fun AnimatedVisibilityScope.renderSecondShadowLayer() {
        Box(
            modifier = Modifier.fillMaxSize()
                .background(color = Color.White, shape = RectangleShape)
                .shadow(elevation = dimensionResource(R.dimen.elevation_value))
        )
    }

    @Composable
    private fun BoxScope.renderLimitBoxOverlay() {
        // Modifier order sets the layout. The icon is aligned top-start, then status-bar and
        // horizontal padding are added outside it, then a fixed size applies to the icon itself.
        // The padding therefore adds to the footprint rather than shrinking the icon.
        val backModifier = Modifier
            .align(Alignment.TopStart)
            .edgePadding(top = dimensionResource(R.dimen.top_bar_padding))
            .padding(horizontal = dimensionResource(R.dimen.default_horizontal_margin))
            .size(dimensionResource(R.dimen.back_icon_size))
        // The back callback is remembered so it is created once and the clickable modifier keeps a
        // stable handler across recompositions.
        val onBack = remember { ClickActions(29) }
        // appClickable is appended after size, so the click target covers the sized icon area
        // inside the padding.
        ResourceImage(
            R.drawable.icon_back_circle,
            backModifier.appClickable(onClick = onBack),
            ContentScale.Fit
        )
        // One dimension gives both width and height, which keeps the loader square.
        val loaderSize = dimensionResource(R.dimen.three_bounds_size)
        ThreeBounce(
            Modifier.align(Alignment.Center),
            size = DpSize(loaderSize, loaderSize),
            color = AppColors.secondary
        )
    }

    /**
     * Fills the whole animated area with the overlay container and passes it the content held by
     * OverlayContents.content.
     */
    @Composable
    private fun AnimatedVisibilityScope.renderBackgroundMaskLayer() {
        OverlayContainer(Modifier.fillMaxSize(), content = OverlayContents.content)
    }

    /**
     * Cases 17 and 18 share this layout: the text, then the ad icon, in a row sized to its content
     * and centred in the box. They differ only in the string resource.
     */
    @Composable
    private fun BoxScope.renderRewardCoinsButton() {
        Row(
            modifier = Modifier.align(Alignment.Center).wrapContentSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.reward_coins_dialog_button_text),
                style = buttonTextStyle
            )
            // Padding comes before size, so the icon keeps its full size and the gap to the text
            // is added outside it.
            ResourceImage(
                R.drawable.icon_watch_ad_white,
                Modifier
                    .padding(start = dimensionResource(R.dimen.gems_reward_dialog_ads_icon_padding))
                    .size(dimensionResource(R.dimen.gems_reward_dialog_ads_icon_size))
            )
        }
    }

    @Composable
    private fun BoxScope.renderClaimButton() {
        Row(
            modifier = Modifier.align(Alignment.Center).wrapContentSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.claim_x3),
                style = buttonTextStyle
            )
            ResourceImage(
                R.drawable.icon_watch_ad_white,
                Modifier
                    .padding(start = dimensionResource(R.dimen.gems_reward_dialog_ads_icon_padding))
                    .size(dimensionResource(R.dimen.gems_reward_dialog_ads_icon_size))
            )
        }
    }

    @Composable
    private fun BoxScope.renderCompleteButtonText() {
        Text(
            text = stringResource(R.string.journey_page_bottom_button_complete),
            style = buttonTextStyle.copy(
                color = Color.White.copy(alpha = 0.5f),
                fontWeight = FontWeight.Bold
            )
        )
    }

    /**
     * Unlike the claim buttons, this row fills the box and centres its children with its own
     * arrangement, not with BoxScope alignment.
     */
    @Composable
    private fun BoxScope.renderRefreshButton() {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // FillBounds stretches the drawable to the icon size, even if its aspect ratio
            // differs.
            Image(
                painter = resourcePainter(R.drawable.question_webview_refresh),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.question_screen_refresh_icon_size)),
                contentScale = ContentScale.FillBounds
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.question_screen_refresh_icon_end)))
            // The font size is stored as a dimension resource and passed through
            // FontSizeConverter.toSp to get the sp value that Text needs.
            Text(
                text = stringResource(R.string.question_dialog_refresh),
                color = AppColors.buttonText,
                fontSize = FontSizeConverter.toSp(dimensionResource(R.dimen.question_screen_refresh_button_text_size)),
                fontWeight = FontWeight.Bold
            )
        }
    }

    @Composable
    private fun BoxScope.renderGiftEmptyState() {
        // Passes the empty-state tip string and placeholder drawable to EmptyState. This body sets
        // no alignment, so placement is left to that function.
        EmptyState(
            stringResource(R.string.journey_gift_page_empty_tips),
            R.drawable.icon_journey_gift_empty_place
        )
    }

    @Composable
    private fun BoxScope.renderLoadingIndicator() {
        // The size comes from the base resource module, BaseR, not from the app's R.
        val indicatorSize = dimensionResource(BaseR.dimen.dp_40)
        ThreeBounce(
            Modifier.align(Alignment.Center),
            size = DpSize(indicatorSize, indicatorSize),
            color = AppColors.secondary
        )
    }

    /**
     * Same layout as cases 17 and 18, but with the claim_x2 string and the daily task layer's icon
     * padding and size.
     */
    @Composable
    private fun BoxScope.renderClaimX2Button() {
        Row(
            modifier = Modifier.align(Alignment.Center).wrapContentSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.claim_x2),
                style = buttonTextStyle
            )
            ResourceImage(
                R.drawable.icon_watch_ad_white,
                Modifier
                    .padding(start = dimensionResource(R.dimen.daily_task_reward_layer_icon_padding))
                    .size(dimensionResource(R.dimen.daily_task_reward_layer_ads_icon_size))
            )
        }
    }
}
