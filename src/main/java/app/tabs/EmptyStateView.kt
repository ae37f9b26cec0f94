/*
 * Draws a centred empty-state placeholder for a tab page from one EmptyStateInfo, which supplies
 * the icon, message and button label as resource ids. A full-size Box does the centring, and a
 * Column stacks the icon, the text and the button in that order. All sizes and spacing are read
 * from dimension resources during composition.
 */
package app.tabs

import app.callbacks.ButtonWithTextStyle
import app.callbacks.ResourceImage
import app.dimen.DimenIds
import app.util.toSp as convertSpToTextUnit
import app.puzzle.tabs.EmptyStateInfo
import app.theme2.AppTheme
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

/**
 * File: EmptyStateView.kt
 */

object EmptyStateView {
    /**
     * Holds no state of its own, so what it shows depends only on the EmptyStateInfo it is passed.
     */
    @Composable
    fun EmptyStateContent(myInfo: EmptyStateInfo) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
        ) {
            // wrapContentSize lets the Column shrink to its children, so Alignment.Center places
            // the whole group in the middle of the Box.
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .wrapContentSize(),
            ) {
                // Width and height come from two separate dimens. ContentScale.Fit scales the
                // drawable to fit inside that box and keeps its aspect ratio, so a drawable with a
                // different ratio leaves empty margins instead of being cropped.
                ResourceImage(
                    resId = myInfo.emptyIconRes,
                    modifier = Modifier
                        .width(dimensionResource(DimenIds.my_empty_icon_width))
                        .height(dimensionResource(DimenIds.my_empty_icon_height))
                        .align(Alignment.CenterHorizontally),
                    contentScale = ContentScale.Fit
                )

                // The top padding is the only gap between the icon and the message. The size
                // dimension goes through convertSpToTextUnit to become the TextUnit that fontSize
                // needs.
                Text(
                    text = stringResource(myInfo.emptyTextRes),
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(DimenIds.my_empty_text_padding_top)
                        )
                        .wrapContentSize()
                        .align(Alignment.CenterHorizontally),
                    fontSize = dimensionResource(DimenIds.my_empty_text_size).convertSpToTextUnit(),
                    color = AppTheme.AppColors.divider,
                    fontFamily = AppTheme.AppTypography.rubikFontFamily,
                    fontWeight = FontWeight.Normal,
                )

                // Padding is applied before fillMaxWidth, so the button spans the available width
                // minus the start and end inset. wrapContentSize on the Column only loosens
                // constraints, so that available width is the full width the Box allows.
                ButtonWithTextStyle(
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(DimenIds.my_empty_button_padding_horizontal),
                            top = dimensionResource(DimenIds.my_empty_button_padding_top),
                            end = dimensionResource(DimenIds.my_empty_button_padding_horizontal),
                        )
                        .fillMaxWidth(1.0f),
                    textResId = myInfo.buttonTextRes,
                    onClick = {
                    }
                )
            }
        }
    }
}
