/*
 * Draws a screen's top bar: a clickable back icon and a single-line, ellipsized title, laid out
 * either centred or placed after the icon. TopBarFromRes resolves a string resource and hands it
 * to TopBar with the default font size and alignment. The two non-composable overloads take the
 * colour and font size as packed Longs, plus a composer, changed flags and a default mask. Each
 * mask bit that is set replaces its argument with the composable's default before the call is
 * passed to invokeComposable.
 */
@file:JvmName("TopBarKt")
package app.callbacks

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.compose.modifier.clickable
import app.compose.modifier.fixStatusBarPadding
import app.dimen.DimenIds
import app.dimen.DrawableRes
import app.theme2.AppTheme
import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import app.compose.shim.textUnit

@Composable
fun TopBarFromRes(
    @StringRes titleRes: Int,
    color: Color = AppTheme.AppColors.surface,
    onBackClick: () -> Unit
) {
    // The string is resolved during composition, and the font size and alignment are left at
    // TopBar's defaults.
    TopBar(
        title = stringResource(titleRes),
        color = color,
        onBackClick = onBackClick
    )
}

// Only the centered and the start-aligned layouts are drawn; any other alignment leaves the bar empty.
@Composable
fun TopBar(
    title: String,
    color: Color = AppTheme.AppColors.surface,
    fontSize: TextUnit = AppTheme.AppTypography.titleStyle.fontSize,
    alignment: Alignment? = Alignment.Center,
    onBackClick: () -> Unit
) {
    // Alignment is matched by equality, so a null alignment also draws nothing.
    if (alignment == Alignment.Center) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fixStatusBarPadding()
                .height(dimensionResource(DimenIds.top_bar_height))
        ) {
            // The icon is pinned to the start edge inside the Box, and the margin sits before it.
            ResourceImage(
                resId = DrawableRes.icon_back_circle,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = dimensionResource(DimenIds.default_horizontal_margin))
                    .size(dimensionResource(DimenIds.back_icon_size))
                    .clickable(onClick = onBackClick)
            )
            // Symmetric padding of the icon size plus two margins keeps the centred title clear of
            // the icon. With a 16dp margin and a 32dp icon, that is 64dp on each side.
            Text(
                text = title,
                style = AppTheme.AppTypography.titleStyle.copy(color = color, fontSize = fontSize),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .padding(horizontal = dimensionResource(DimenIds.back_icon_size) + dimensionResource(DimenIds.default_horizontal_margin) * 2)
                    .align(Alignment.Center)
            )
        }
    } else if (alignment == Alignment.CenterStart) {
        // The Row lays out the icon and then the title, both centred vertically.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fixStatusBarPadding()
                .height(dimensionResource(DimenIds.top_bar_height)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ResourceImage(
                resId = DrawableRes.icon_back_circle,
                modifier = Modifier
                    .padding(start = dimensionResource(DimenIds.default_horizontal_margin))
                    .size(dimensionResource(DimenIds.back_icon_size))
                    .clickable(onClick = onBackClick)
            )
            // The title follows the icon with a margin on both sides and is cut with an ellipsis
            // when it runs past one line.
            Text(
                text = title,
                style = AppTheme.AppTypography.titleStyle.copy(color = color, fontSize = fontSize),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(horizontal = dimensionResource(DimenIds.default_horizontal_margin))
            )
        }
    }
}

/**
 * TopBarFromRes in its Java form (app/callbacks/IntLambdaWrapper.java): the colour packed, then composer, changed and the
 * default mask (bit 1 leaves the colour at its default).
 */
fun TopBarFromRes(titleRes: Int, color: Long, onBackClick: () -> Unit, composer: Composer, changed: Int, default: Int) {
    // Passes composer and changed to invokeComposable with a lambda that calls the composable
    // overload.
    invokeComposable(composer, changed) {
        // With default 2 the surface colour is used. With default 0 the Long is read as a packed
        // Color value.
        TopBarFromRes(titleRes, if (default and 2 != 0) AppTheme.AppColors.surface else Color(color.toULong()), onBackClick)
    }
}

/**
 * TopBar in its Java form (app/callbacks/TextAlignedLambdaWrapper.java): colour and font size packed, then composer, changed
 * and the default mask (bits 1-3 leave colour, font size and alignment at their defaults).
 */
fun TopBar(title: String, color: Long, fontSize: Long, alignment: Alignment?, onBackClick: () -> Unit, composer: Composer, changed: Int, default: Int) {
    // Forwards composer and changed to invokeComposable with a lambda that calls the composable
    // TopBar.
    invokeComposable(composer, changed) {
        // Default 6 replaces the colour and font size but keeps the given alignment. A null
        // alignment with bit 8 clear then draws an empty bar.
        TopBar(
            title = title,
            color = if (default and 2 != 0) AppTheme.AppColors.surface else Color(color.toULong()),
            fontSize = if (default and 4 != 0) AppTheme.AppTypography.titleStyle.fontSize else textUnit(fontSize),
            alignment = if (default and 8 != 0) Alignment.Center else alignment,
            onBackClick = onBackClick,
        )
    }
}
