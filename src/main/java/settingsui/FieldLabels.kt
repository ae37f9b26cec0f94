// Written from its callers: the label slot of the debug country dropdown's TextField in BottomSettle (kind 0) (no file of the first commit holds it; no file shows its text).
package settingsui

import androidx.compose.runtime.Composable

/** The country TextField's label slot. No file shows its text, so it draws nothing. */
object FieldLabels {
    val label: @Composable () -> Unit = {}
}
