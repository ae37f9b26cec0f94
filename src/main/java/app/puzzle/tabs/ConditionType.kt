package app.puzzle.tabs

/**
 * The tabs of the "my puzzles" pager, in TabConfig.tabs order: pictures in progress, finished
 * pictures, and collections. Each tab's EmptyStateInfo carries its type.
 */
enum class ConditionType {
    InProgress,
    Finished,
    Collection,
}
