package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog as WindowDialog
import app.background.DebugAdSettingsContent
import app.compose.composableLambda

/**
 * The settings screen's dialog, opened by the hidden taps on the version text: shown while [visible] holds true; a
 * dismiss (back key or a tap outside) or either button sets it back to false. Its buttons are the first commit's
 * cancel and confirm (DebugAdSettingsContent 0 and 1, as app/background/DialogComposableCache holds them); confirm
 * runs [onConfirm] (the settings screen hands the step that turns debug mode on, AppInitTask 25). No file shows a
 * message of its own, so it shows none.
 */
@Composable
fun SettingsDialog(visible: MutableState<Boolean>, onConfirm: () -> Unit) {
    if (visible.value) {
        WindowDialog(onDismissRequest = { visible.value = false }) {
            Row(
                modifier = Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(8.dp)).padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Button(onClick = { visible.value = false }, content = buttonText(0))
                Button(onClick = { onConfirm(); visible.value = false }, content = buttonText(1))
            }
        }
    }
}

private fun buttonText(index: Int): @Composable RowScope.() -> Unit =
    composableLambda<@Composable RowScope.() -> Unit>(DebugAdSettingsContent(index))
