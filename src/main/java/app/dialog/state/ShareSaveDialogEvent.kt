package app.dialog.state

import app.dialog.data.DialogData

/**
 * Prints as "ShareSaveDialog(...)", the same text ShareSaveDialogAction prints.
 */
data class ShareSaveDialogEvent(
    val data: DialogData,
) : ResultEvent() {
    override fun toString(): String = "ShareSaveDialog(data=$data)"
}
