/*
 * Bottom-settle event carrying dialog data under the ShareSaveDialog log label.
 */
package app.dialog.state

import app.dialog.data.DialogData

data class ShareSaveDialogEvent(
    val data: DialogData,
) : app.mvi.BottomSettle() {
    override fun toString(): String = "ShareSaveDialog(data=$data)"
}
