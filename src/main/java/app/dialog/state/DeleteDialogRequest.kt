/*
 * Bottom-settle request carrying a dialog entry; its log label matches the one DeleteDialogEvent
 * prints.
 */
package app.dialog.state

import app.dialog.data.DialogEntry

data class DeleteDialogRequest(
    val data: DialogEntry,
) : app.mvi.BottomSettle() {
    override fun toString(): String = "DeleteDialog(data=$data)"
}
