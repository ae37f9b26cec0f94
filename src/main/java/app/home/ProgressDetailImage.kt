// Written from its callers: the image fields LoadMoreLayoutContent reads from a ProgressDetail (no file of the first commit holds them; read from the detail's JigsawBean: the thumbnail URL the cell shows, the picture's key, and its category names).
package app.home

import com.renleria.puzzle.data.model.ProgressDetail

/** The URL of the picture's thumbnail; null when it has none (the cell is left empty). */
val ProgressDetail.imageUrl: String?
    get() = bean.thumbUrl

/** The picture's key (its uuid). */
val ProgressDetail.imageKey: String
    get() = bean.uuid

/** The picture's category names as the bean carries them; null when it has none. */
val ProgressDetail.imageKeyJson: String?
    get() = bean.categoryNames
