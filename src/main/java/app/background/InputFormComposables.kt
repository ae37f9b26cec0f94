/*
 * Renders a small input card with a text field and two buttons, plus a confirmation dialog driven
 * by caller-owned visibility state. InputForm keeps the typed text locally and hands it out only
 * when the second button is pressed, while ConfirmDialog draws nothing unless the caller's flag is
 * true.
 */
@file:JvmName("InputFormComposables")

package app.background

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.dialog.DialogsFacade as Dialogs
import app.dialog.DialogConfig
import app.dialog.DialogPlacement
import app.theme.ThemeColors
import app.theme2.AppTheme

@Composable
fun InputForm(
    onConfirm: () -> Unit,
    onValueChange: (String) -> Unit
) {
    // The text lives only in this composition; the caller sees it only through onValueChange,
    // never on each keystroke.
    val  text = remember { mutableStateOf("") }
    Column(
        modifier = Modifier
            .background(
                color = AppTheme.AppColors.surface,
                shape = RoundedCornerShape(8)
            )
            .padding(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        OutlinedTextField(
            value = text.value,
            onValueChange = { text.value = it },
            label = InputFormContent.label,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Unspecified),
            singleLine = true
        )
        Spacer(modifier = Modifier.height(12.dp))
        Row {
            // This button calls onConfirm without the typed text.
            Button(onClick = onConfirm, content = InputFormContent.confirmContent)
            Spacer(modifier = Modifier.width(12.dp))
            // This button passes the current text, which may be empty, to onValueChange.
            Button(onClick = {
                onValueChange(text.value)
            }, content = InputFormContent.submitContent)
        }
    }
}



@Composable
fun ConfirmDialog(
    showDialog: MutableState<Boolean>,
    onConfirmClick: () -> Unit
) {
    if (showDialog.value) {
        // Remembered inside the if, so the loading flag starts as false each time the dialog
        // reappears.
        val button = remember {
            mutableStateOf(
                false
            )
        }
        Dialogs.Dialog(
            loading = button.value,
            config = DialogConfig(
                placement = DialogPlacement.CenterScale
            ),
            onDismissRequest = { showDialog.value = false }
        ) {
            Column {
                Spacer(modifier = Modifier.height(16.dp))

                Button(onClick = onConfirmClick, content = InputFormContent.confirmContent)
            }
        }
    }
}
