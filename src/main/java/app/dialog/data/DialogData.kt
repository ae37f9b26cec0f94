package app.dialog.data

import com.renleria.puzzle.data.model.JigsawDetail

/**
 * What the share/save dialog is opened for: one puzzle picture, to share (isShare) or to save.
 * bgUrl is the picture the dialog shows (its thumbnail).
 */
data class DialogData(
    val detail: JigsawDetail,
    val isShare: Boolean,
) {
    val bgUrl: String?
        get() = detail.bean.thumbUrl
}
