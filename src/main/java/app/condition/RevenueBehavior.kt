package app.condition

/**
 * Once: a condition's result is stored under its key once met; EveryTime: it is checked afresh.
 */
enum class RevenueBehavior {
    Once,
    EveryTime
}
