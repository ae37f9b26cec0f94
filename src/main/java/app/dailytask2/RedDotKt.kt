/*
 * Draws a circular gift icon at a size taken from a dimension resource, and lays a small red-dot
 * badge over its top-end corner while the given state is true. Reading redDotState.value during
 * composition makes the badge appear or vanish when that state changes.
 */
package app.dailytask2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.callbacks.ResourceImage
import app.compose.modifier.clickable as appClickable
import app.dimen.DimenIds
import app.dimen.DrawableRes
import app.theme2.AppTheme.AppColors

/**
 * Size comes before the click modifier in the chain, so the clickable area is the icon's size; a
 * null onClick turns the click into a no-op.
 */
@Composable
fun redDot(modifier: Modifier,onClick:(()->Unit)?,redDotState: State<Boolean>) {
    Box(
        modifier = modifier
            .size(dimensionResource(DimenIds.daily_task_gift_icon_size)).appClickable {
                onClick?.invoke()
            },
    ) {
        // RoundedCornerShape(50) gives a 50 percent corner radius, so on the square icon the
        // background becomes a circle.
        ResourceImage(
            resId = DrawableRes.daily_task_gift_icon,
            modifier = Modifier
                .fillMaxSize()
                .background(
                    AppColors.primaryLight,
                    RoundedCornerShape(50)
                )
        )

        // Box draws its children in order, so the dot is drawn on top of the icon.
        if (redDotState.value) {
            ResourceImage(
                resId = DrawableRes.red_dot_guide,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(dimensionResource(DimenIds.daily_task_red_dot_size)),
            )
        }
    }
}
