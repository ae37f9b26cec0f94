package QuataNix

/**
 * The category of a daily task; at most one task of each category is picked for a day.
 */
enum class TaskKind {
    UseHints,
    Gems,
    Assemble,
    Finished,
    Daily
}
