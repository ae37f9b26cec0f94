package app.journey.state

import com.renleria.puzzle.bean.CollectionBean

/** 图集列表元素运行时状态。 */
class CollectionItemState(
    val uuid: String,
    val bean: CollectionBean,
    isClaimed: Boolean,
) {
    /**
     * These are plain vars, not Compose state, so changing them triggers no recomposition.
     */
    var isClaimed = isClaimed
    var retryCount = 0

    /** 1-based position in the collection grid, written by the grid cell (GridItemLambda case 1) as it composes. */
    var location = 0
}
