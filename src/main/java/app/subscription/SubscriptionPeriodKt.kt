/*
 * Draws a subscription period picker: three selectable rows for the weekly, monthly and yearly
 * plans, with a pressable continue button below them. PeriodSelection keeps no selection state of
 * its own. The caller passes selectedType down, each PeriodOption reports taps through onItemClick
 * with its own type, and the highlight moves only when the caller passes a new selectedType.
 * ContinueButton reads the same selectedType to choose which price line appears under its label.
 * The button's only internal state is a pressed flag, which slides its top face over a darker base
 * to look like a physical key press.
 */
@file:JvmName("SubscriptionPeriodKt")

package app.subscription

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.callbacks.ResourceImage
import app.callbacks.handlePointerInput
import app.compose.modifier.clickableWithoutIndication
import app.dimen.DimenIds
import app.dimen.DrawableRes
import app.dimen.StringRes
import app.screen.ScreenMetrics.density as screenDensity
import app.util.toSp
import app.theme2.AppTheme.rubikFontFamily as RubikTypography
import events.SubscriptionType

/**
 * Lays out the rows in fixed order Weekly, Monthly, Yearly and marks each as selected by comparing
 * it with selectedType. The when in ContinueButton is exhaustive over these three types, so
 * exactly one row is highlighted at a time.
 */
@Composable
fun PeriodSelection(
    modifier: Modifier,
    selectedType: SubscriptionType,
    weeklyMoney: String,
    monthlyMoney: String,
    yearlyMoney: String,
    onItemClick: (SubscriptionType) -> Unit,
    onContinueClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The same top gap separates each row from the one above it and the button from the last
        // row. The first row gets no top padding, so the column starts flush with its own top
        // edge.
        val itemPaddingTopDp = dimensionResource(id = DimenIds.subs_period_item_padding_top)
        val horizontalMarginDp = dimensionResource(id = DimenIds.default_horizontal_margin)
        PeriodOption(
            Modifier
                .padding(horizontal = horizontalMarginDp),
            selectedType == SubscriptionType.Weekly,
            SubscriptionType.Weekly,
            weeklyMoney,
            StringRes.subs_period_weekly,
            onItemClick,
        )
        PeriodOption(
            Modifier
                .padding(top = itemPaddingTopDp)
                .padding(horizontal = horizontalMarginDp),
            selectedType == SubscriptionType.Monthly,
            SubscriptionType.Monthly,
            monthlyMoney,
            StringRes.subs_period_monthly,
            onItemClick,
        )
        PeriodOption(
            Modifier
                .padding(top = itemPaddingTopDp)
                .padding(horizontal = horizontalMarginDp),
            selectedType == SubscriptionType.Yearly,
            SubscriptionType.Yearly,
            yearlyMoney,
            StringRes.subs_period_yearly,
            onItemClick,
        )
        // The button gets all three prices plus selectedType so its tip line always matches the
        // highlighted row, and it changes in the same recomposition as the selection.
        ContinueButton(
            Modifier
                .padding(horizontal = horizontalMarginDp)
                .padding(top = itemPaddingTopDp),
            delayMs = 500L,
            onClick = onContinueClick,
            selectedType = selectedType,
            weeklyMoney = weeklyMoney,
            monthlyMoney = monthlyMoney,
            yearlyMoney = yearlyMoney,
        )
    }
}

/**
 * Draws one pill-shaped row, and the whole row is the tap target. It reports its own type instead
 * of a toggled boolean, so tapping a row that is already selected still calls onClick with that
 * type.
 */
@Composable
fun PeriodOption(
    modifier: Modifier,
    selected: Boolean,
    type: SubscriptionType,
    price: String,
    @androidx.annotation.StringRes nameRes: Int,
    onClick: (SubscriptionType) -> Unit,
) {
    // The corner radius is the full item height, more than half of it, so the shape's radius is
    // clamped and both ends render fully rounded.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(id = DimenIds.subs_period_item_height))
            .background(
                color = if (selected) {
                    // Only the fill colour, icon and font weight change with selection; the row's
                    // size and layout stay the same, so switching selection never shifts
                    // neighbouring rows.
                    Color.White
                } else {
                    Color(0xFFC1ECE1)
                },
                shape = RoundedCornerShape(
                    dimensionResource(id = DimenIds.subs_period_item_height),
                ),
            )
            .clickableWithoutIndication {
                onClick(type)
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        val itemPaddingHorizontalDp = dimensionResource(id = DimenIds.subs_period_item_padding_horizontal)
        // The check icon's start padding uses the same value as the price's end padding, which
        // gives the row equal insets on both sides.
        ResourceImage(
            if (selected) {
                DrawableRes.subs_period_item_checked
            } else {
                DrawableRes.subs_period_item_uncheck
            },
            modifier = Modifier
                .padding(start = itemPaddingHorizontalDp)
                .size(dimensionResource(id = DimenIds.subs_period_item_check_size)),
        )
        // The period name is capped at one line and only its weight changes with selection, Bold
        // when selected and Normal otherwise.
        Text(
            text = stringResource(id = nameRes),
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = DimenIds.subs_period_item_name_text_padding_start),
                )
                .wrapContentSize(),
            maxLines = 1,
            style = TextStyle(
                color = Color(0xFF333333),
                fontSize = dimensionResource(
                    id = DimenIds.subs_period_item_name_text_size,
                ).toSp(),
                fontWeight = if (selected) {
                    FontWeight.Bold
                } else {
                    FontWeight.Normal
                },
            ),
        )
        // The weighted spacer takes all leftover width and pushes the price to the right edge. Its
        // 1dp height and 0dp width are nominal, because the weight decides its actual width.
        Spacer(modifier = Modifier.height(1.dp).width(0.dp).weight(1f))
        // The price stays heavier than the name when unselected (Medium against Normal), and both
        // turn Bold when the row is selected.
        Text(
            text = price,
            modifier = Modifier
                .padding(end = itemPaddingHorizontalDp)
                .wrapContentSize(),
            maxLines = 1,
            style = TextStyle(
                color = Color(0xFF333333),
                fontSize = dimensionResource(
                    id = DimenIds.subs_period_item_price_text_size,
                ).toSp(),
                fontWeight = if (selected) {
                    FontWeight.Bold
                } else {
                    FontWeight.Medium
                },
            ),
        )
    }
}

/**
 * Stacks two layers of the same size. The darker base is padded offsetDp from the top, and the
 * coloured face is padded offsetDp from the bottom, so a strip of the base shows below the face
 * like a side edge. While pressed, the face slides down by offset pixels and covers that strip.
 */
@Composable
fun ContinueButton(
    modifier: Modifier,
    delayMs: Long,
    onClick: () -> Unit,
    enabled: Boolean = true,
    selectedType: SubscriptionType,
    weeklyMoney: String,
    monthlyMoney: String,
    yearlyMoney: String,
) {
    val offsetDp = dimensionResource(id = DimenIds.subs_period_confirm_button_offset)
    val buttonHeightDp = dimensionResource(id = DimenIds.subs_period_confirm_button_height)
    val buttonTextSizeDp = dimensionResource(id = DimenIds.subs_period_confirm_button_text_size)
    val tipTextSizeDp = dimensionResource(id = DimenIds.subs_period_confirm_button_tips_text_size)
    // Both gradient stops are the same colour, so the brush paints a flat fill.
    val brush = Brush.verticalGradient(
        listOf(Color(0xFF31C09B), Color(0xFF31C09B)),
    )
    // Offset in whole pixels; the top layer slides down by it while pressed
    val offset = (offsetDp.value * screenDensity).toInt().toFloat()
    // remember keeps this flag across recompositions. It is passed to handlePointerInput, which is
    // what flips it while a pointer is down.
    val pressedState = remember {
        mutableStateOf(false)
    }
    // Targets offset while pressed and 0 otherwise, over an 80 ms tween. For example, 3.5dp at
    // density 3 gives 10.5, which is truncated to 10 pixels. A very short tap can release before
    // the face reaches the full offset, in which case it animates back from wherever it stopped.
    val graphicLayerAnimate: State<Float> = animateFloatAsState(
        if (pressedState.value) {
            offset
        } else {
            0.0f
        },
        animationSpec = tween(80),
        label = "",
    )
    // The click, together with delayMs and enabled, is handled by clickableWithoutIndication. The
    // press animation is driven separately by the pointerInput handler, whose key is the
    // remembered state object, so recomposition does not restart it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(buttonHeightDp)
            .clickableWithoutIndication(
                delayMs = delayMs,
                enable = enabled,
                onClick = onClick,
            )
            .pointerInput(pressedState) {
                handlePointerInput(pressedState)
            },
        contentAlignment = Alignment.Center,
    ) {
        Spacer(
            modifier = Modifier
                .padding(top = offsetDp)
                .fillMaxSize()
                .background(
                    color = Color(0xFF1B6E59),
                    shape = RoundedCornerShape(50),
                )
        )
        Box(
            modifier = Modifier.graphicsLayer {
                translationY = graphicLayerAnimate.value
            },
        ) {
            // The bottom padding stops the face offsetDp short of the button's bottom, which
            // leaves the base strip visible at rest.
            Box(
                modifier = Modifier
                    .padding(bottom = offsetDp)
                    .fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                Spacer(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            brush = brush,
                            shape = RoundedCornerShape(50),
                        )
                )
                Column(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .wrapContentSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(id = StringRes.subs_confirm_button),
                        style = TextStyle(
                            color = Color.White,
                            fontSize = buttonTextSizeDp.toSp(),
                            fontWeight = FontWeight.Bold,
                        ),
                    )
                    // Picks the format resource that matches selectedType and passes the
                    // corresponding price as its argument. For example, Monthly formats
                    // subs_period_price_monthly with monthlyMoney.
                    val message = when (selectedType) {
                        SubscriptionType.Weekly -> {
                            stringResource(
                                id = StringRes.subs_period_price_weekly,
                                weeklyMoney
                            )
                        }

                        SubscriptionType.Monthly -> {
                            stringResource(
                                id = StringRes.subs_period_price_monthly,
                                monthlyMoney
                            )
                        }

                        SubscriptionType.Yearly -> {
                            stringResource(
                                id = StringRes.subs_period_price_yearly,
                                yearlyMoney
                            )
                        }
                    }
                    // The tip line sets RubikTypography as its font family; the other texts in
                    // this file set no family.
                    Text(
                        text = message,
                        style = TextStyle(
                            color = Color.White,
                            fontSize = tipTextSizeDp.toSp(),
                            fontWeight = FontWeight.Normal,
                            fontFamily = RubikTypography
                        ),
                    )
                }
            }
        }
    }
}
