/*
 * Shows a centered version-update dialog while a caller-owned boolean state is true, and lays out
 * its panel, text, two buttons and a top icon. The caller sets showDialog to true to open it.
 * Either button sets a local isPressed flag, which is passed to Dialogs.Dialog as isDismissing.
 * showDialog goes back to false only through that dialog's onDismiss callback. The update button
 * also runs the caller's onConfirmClick first.
 */
package app.update

import app.callbacks.StyledTextButton
import app.compose.shim.PainterHelper
import app.dialog.GiftSheetHost.DialogConfig
import app.dialog.GiftSheetHost.DialogPlacement
import app.dialog.GiftSheetHost.Dialogs
import app.dimen.DimenIds
import app.dimen.DrawableRes
import app.dimen.StringRes
import app.imageshare.PlaySoundCoroutine
import app.theme2.AppTheme
import app.util.toSp
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

// 版本更新弹窗
@Composable
fun showVersionUpdateDialog(
    showDialog: MutableState<Boolean>,
    onConfirmClick: () -> Unit
) {
    // Everything below, including the remembered state and the effect, exists only while this
    // branch is composed. When the caller's flag turns false and later true again, the dialog
    // starts fresh.
    if (showDialog.value) {
        // 首次显示时执行一次
        LaunchedEffect(Unit) {
            // LaunchedEffect keyed on Unit runs when this branch enters composition and is not
            // restarted by recompositions, so the sound plays once per opening.
            PlaySoundCoroutine(id = 7)
        }

        // Because it is remembered inside the conditional branch, this flag is dropped when the
        // dialog closes, and each new opening starts with false.
        val isPressed = remember { mutableStateOf(false) }
        // Built anew on every recomposition rather than remembered.
        val dialogConfig = DialogConfig(
            placement = DialogPlacement.CenterFade,
        )
        // isDismissing mirrors isPressed, so pressing either button only signals dismissal here.
        // The caller's showDialog is cleared solely when Dialogs.Dialog invokes onDismiss.
        Dialogs.Dialog(
            isDismissing = isPressed.value,
            config = dialogConfig,
            onDismiss = {
                showDialog.value = false
            }
        ) {
            // The update path calls onConfirmClick before raising isPressed, so the caller's
            // action runs even though the dialog is already heading to dismissal. The later path
            // only raises isPressed.
            VersionUpdateDialogContent(
                onUpdateClick = {
                    onConfirmClick()
                    isPressed.value = true
                },
                onLaterClick = {
                    isPressed.value = true
                }
            )
        }
    } else {
        // This branch is reached only when the value is already false, so the write leaves it
        // false.
        showDialog.value = false
    }


}

/**
 * Stateless layout that reports clicks through the two lambdas and leaves all dismissal handling
 * to its caller.
 */
@Composable
fun VersionUpdateDialogContent(
    onUpdateClick: () -> Unit,
    onLaterClick: () -> Unit
) {



        // The outer Box sizes itself to its largest child, the panel plus its top padding. The
        // panel is pushed down by version_update_dialog_top, so the icon aligned to this Box's top
        // sits over the panel's upper edge.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center
        ) {
            // 背景板
            Box(
                modifier = Modifier
                    .padding(top = dimensionResource(id = DimenIds.version_update_dialog_top))
                    .size(
                        width = dimensionResource(id = DimenIds.version_update_dialog_width),
                        height = dimensionResource(id = DimenIds.version_update_dialog_height)
                    )
                    .background(
                        color = AppTheme.AppColors.background,
                        shape = RoundedCornerShape(dimensionResource(id = DimenIds.version_update_dialog_round))
                    ),
                contentAlignment = Alignment.Center
            ) {
                // 主容器垂直方向布局
                Column(
                    modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(id = DimenIds.version_update_dialog_title_top)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // 标题
                    Text(
                        text = stringResource(id = StringRes.version_update_dialog_title),
                        color = Color(0xFF272A28),
                        fontSize = dimensionResource(id = DimenIds.version_update_dialog_title_text_size).toSp(),
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center
                    )

                    // Sets the vertical gap between the title and the label below it.
                    Spacer(modifier = Modifier.height(dimensionResource(id = DimenIds.version_update_dialog_label_top)))

                    // The alpha byte 0x80 (128 of 255, about 50%) makes this the title's color at
                    // roughly half opacity.
                    Text(
                        text = stringResource(id = StringRes.version_update_dialog_label),
                        color = Color(0x80272A28),
                        fontSize = dimensionResource(id = DimenIds.version_update_dialog_label_text_size).toSp(),
                        textAlign = TextAlign.Center
                    )
                }

                // 按钮区域
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = dimensionResource(id = DimenIds.version_update_dialog_button_bottom)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {                    // 立即更新按钮
                    // The button column is aligned to the panel's bottom independently of the text
                    // column above. Both buttons share one width, height and text size. This one
                    // passes no backgroundColor, so it uses StyledTextButton's default. The later
                    // button overrides it with the hint color.
                    StyledTextButton(
                        text = StringRes.version_update_dialog_update_button,
                        modifier = Modifier.size(
                            width = dimensionResource(id = DimenIds.version_update_dialog_button_width),
                            height = dimensionResource(id = DimenIds.version_update_dialog_button_height)
                        ),
                        textStyle = TextStyle(
                            color = AppTheme.AppColors.textOnDark,
                            fontSize = dimensionResource(id = DimenIds.version_update_dialog_button_text_size).toSp(),
                            fontWeight = FontWeight.Medium,
                        ),
                        onClick = onUpdateClick
                    )

                    // 按钮间距
                    Spacer(modifier = Modifier.height(dimensionResource(id = DimenIds.version_update_dialog_button_margin)))

                    // 以后再说按钮
                    StyledTextButton(
                        text = StringRes.version_update_dialog_later_button,
                        modifier = Modifier.size(
                            width = dimensionResource(id = DimenIds.version_update_dialog_button_width),
                            height = dimensionResource(id = DimenIds.version_update_dialog_button_height)
                        ),
                        textStyle = TextStyle(
                            color = AppTheme.AppColors.textDisabled,
                            fontSize = dimensionResource(id = DimenIds.version_update_dialog_button_text_size).toSp(),
                            fontWeight = FontWeight.Medium,
                        ),
                        backgroundColor = AppTheme.AppColors.hint,
                        onClick = onLaterClick
                    )
                }
            }

            // Declared after the panel, so it draws on top of it. FillBounds stretches the
            // drawable to the square icon size. The null contentDescription makes accessibility
            // services skip it.
            Image(
                painter = PainterHelper.painterResource(id = DrawableRes.version_update_icon),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .size(dimensionResource(id = DimenIds.version_update_dialog_icon_size))
            )
        }
}
