package app.marker

/**
 * How a counted value is compared with a condition's threshold.
 */
enum class ComparisonOperator {
    Equals,
    GreaterThan,
    LessThan
}
