package ALBEVIA

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** Rows of the daily-task debug list (PageContentLambda case 0). */
object DebugTaskWidgets {

    /** The switch that shows or hides the task selection list below it. */
    @Composable
    fun SelectModeSwitch(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }

    /** One task row: a check box and the task's title. */
    @Composable
    fun TaskCheckItem(title: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = checked, onCheckedChange = onCheckedChange)
            Text(title, style = TextStyle(color = Color(0xFF333333), fontSize = 12.sp))
        }
    }
}
