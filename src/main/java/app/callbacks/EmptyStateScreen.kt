/*
 * Shows an empty-list placeholder: a half-transparent image centred above a rounded, tappable
 * label whose text comes from the string resource the caller passes in. Taps on the label go to
 * onClick, and every size comes from a dimension resource.
 */
package app.callbacks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.compose.modifier.clickable as clickableAction
import app.res.dimens.DimenRes
import app.dimen.DrawableRes
import app.theme2.AppTheme.AppColors
import app.util.toSp

@Composable
fun EmptyState(modifier: Modifier, stringId: Int, onClick: () -> Unit) {
    // The caller's modifier decides the column's size, and both children are centred inside it on
    // both axes.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center) {
        // The image is drawn at 240 by 120 dp and half opacity, so it reads as a muted backdrop
        // behind the label.
        ResourceImage(
            DrawableRes.empty_jigsaw,
            Modifier
                .width(dimensionResource(id = DimenRes.dp_240))
                .height(dimensionResource(id = DimenRes.dp_120))
                .alpha(0.5f)
        )

        // The click handler comes before the background and inner padding in the chain, so the tap
        // area covers the whole rounded pill. Width is held between 160 and 260 dp.
        Box(
            modifier = Modifier
                .padding(top = dimensionResource(id = DimenRes.dp_20))
                .wrapContentSize()
                .widthIn(dimensionResource(id = DimenRes.dp_160), dimensionResource(id = DimenRes.dp_260))
                .clickableAction { onClick.invoke() }
                .background(
                    color = AppColors.overlay,
                    shape = RoundedCornerShape(dimensionResource(id = DimenRes.dp_60)))
                .padding(vertical = dimensionResource(id = DimenRes.dp_16)),
            contentAlignment = Alignment.Center) {
            // The label is kept to one line, so text wider than the 260 dp cap is cut off rather
            // than wrapped.
            Text(
                text = stringResource(id = stringId),
                color = AppColors.white,
                fontSize = dimensionResource(id = DimenRes.dp_20).toSp(),
                maxLines = 1
            )
        }
    }
}
