/*
 * Analytics action holding dialog data; equality and hashing follow that data.
 */
package app.dialog.state

import app.dialog.data.DialogData
import app.jigsaw.analytics.JigsawAnalytics

data class ShareSaveAction(
    val data: DialogData,
) : JigsawAnalytics() {
    override fun toString(): String = "ShareSave(data=$data)"
}
