package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.window.Dialog as WindowDialog

/**
 * The settings screen's dialog: shown while [visible] holds true; a dismiss (back key or a tap
 * outside) sets it back to false.
 */
@Composable
fun SettingsDialog(visible: MutableState<Boolean>, content: @Composable () -> Unit) {
    if (visible.value) {
        WindowDialog(onDismissRequest = { visible.value = false }, content = content)
    }
}
