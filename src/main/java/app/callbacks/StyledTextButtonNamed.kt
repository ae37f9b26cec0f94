// Written for app/update/VersionUpdateDialog.kt, which calls StyledTextButton by the names text, textStyle and
// backgroundColor: the first commit's StyledTextButton (ButtonComponents.kt) under those names.
package app.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme2.AppTheme.AppColors

@Composable
fun StyledTextButton(text: Int, modifier: Modifier, textStyle: TextStyle, backgroundColor: Color = AppColors.textPrimary, onClick: () -> Unit) {
    StyledTextButton(modifier = modifier, textResId = text, textStyle = textStyle, color = backgroundColor, onClick = onClick)
}
