/*
 * Analytics event holding the dialog entry to delete; equality and hashing come from that entry.
 */
package app.dialog.state

import app.dialog.data.DialogEntry
import app.jigsaw.analytics.JigsawAnalytics

data class DeleteDialogEvent(
    val data: DialogEntry,
) : JigsawAnalytics() {
    override fun toString(): String = "DeleteDialog(data=$data)"
}
