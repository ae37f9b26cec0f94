/*
 * Shows a rounded progress badge by reading the provider on each composition and truncating it to
 * an Int. Values of 100 or more show a finished icon, and lower values show the number followed by
 * a percent sign. Sizes come from dimension resources, and the text size goes through
 * FontSizeConverter to become sp.
 */
package app.callbacks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import app.dimen.R
import app.theme2.AppTheme.AppColors
import app.theme2.AppTheme.AppTypography
import app.util.FontSizeConverter

/**
 * 进度布局组件
 */
@Composable
fun ProgressLayout(
    modifier: Modifier = Modifier,
    progressProvider: () -> Number
) {
    // toInt truncates toward zero, so 99.9 becomes 99 and shows "99%" rather than the finished
    // icon.
    val progressInt = progressProvider().toInt()
    // The order matters: background follows the minimum width so it fills it, and padding follows
    // background so the spacing sits inside the colored shape.
    val rootModifier = modifier
        .wrapContentSize()
        .defaultMinSize(
            minWidth = dimensionResource(R.dimen.progress_layout_min_width)
        )
        .background(
            color = AppColors.primaryLight,
            shape = RoundedCornerShape(dimensionResource(R.dimen.progress_layout_round_size))
        )
        .padding(
            horizontal = dimensionResource(R.dimen.progress_layout_padding_horizontal),
            vertical = dimensionResource(R.dimen.progress_layout_padding_vertical)
        )

    Box(
        modifier = rootModifier,
        contentAlignment = Alignment.Center
    ) {
        // Values above 100, such as 120, also show the icon; negative values fall through to text
        // such as "-5%".
        if (progressInt >= 100) {
            // 完成图标
            ResourceImage(
                resId = R.drawable.progress_finished,
                modifier = Modifier.size(
                    dimensionResource(R.dimen.progress_layout_finished_icon_size)
                )
            )
        } else {
            // 进度文本
            Text(
                text = "$progressInt%",
                color = Color(0xFF333333),
                fontSize = FontSizeConverter.toSp(dimensionResource(R.dimen.progress_layout_text_size)),
                fontWeight = FontWeight.Bold,
                fontFamily = AppTypography.dinFontFamily
            )
        }
    }
}
