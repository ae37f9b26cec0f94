package app.gems

/**
 * The places on screen that gems fly from or to. Each one's position is recorded by
 * [GemPositionRegistry] when its anchor is laid out.
 */
enum class GemScene {
    LibraryGems,
    CollectionGems,
    CollectionUnlock,
    ScreenCenter,
}
