package app.journey.state

/** 图集列表状态数据。 */
data class CollectionDataState(
    val state: EndDragAnimation,
    val data: CollectionItemState,
)
