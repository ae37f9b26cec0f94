/*
 * Analytics action holding dialog data, logged as ShareSaveDialog like ShareSaveDialogEvent.
 */
package app.dialog.state

import app.dialog.data.DialogData
import app.jigsaw.analytics.JigsawAnalytics

data class ShareSaveDialogAction(
    val data: DialogData,
) : JigsawAnalytics() {
    override fun toString(): String = "ShareSaveDialog(data=$data)"
}
