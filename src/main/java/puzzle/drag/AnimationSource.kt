package puzzle.drag

/**
 * The area a drag or animation belongs to. DragLayerManager keeps one handler per source; Bottom
 * and BottomList share the tray layout, Content and Container the board layout.
 */
enum class AnimationSource {
    Bottom,
    BottomList,
    Content,
    Container,
    Viewer,
    Item,
}
