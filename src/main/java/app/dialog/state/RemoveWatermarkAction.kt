/*
 * Analytics action carrying a jigsaw detail; toString prints it as RemoveWatermark.
 */
package app.dialog.state

import app.jigsaw.analytics.JigsawAnalytics
import com.renleria.puzzle.data.model.JigsawDetail

data class RemoveWatermarkAction(
    val detail: JigsawDetail,
) : JigsawAnalytics() {
    override fun toString(): String = "RemoveWatermark(detail=$detail)"
}
