package app.journey.state

import com.renleria.puzzle.data.model.JigsawDetail

/** 图集详情状态数据。 */
data class JigsawDetailState(
    val state: EndDragAnimation,
    val detail: JigsawDetail,
)
