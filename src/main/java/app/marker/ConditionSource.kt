package app.marker

/**
 * How a condition joins the others of its list: all must hold (And) or any one is enough (Or).
 */
enum class ConditionSource {
    And,
    Or
}
