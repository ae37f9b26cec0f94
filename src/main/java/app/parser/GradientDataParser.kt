package app.parser

/**
 * Decides whether one ad revenue event (its ad [type] and revenue [seed]) is passed on; see
 * GradientStopsParser, which passes a share of events at random.
 */
interface GradientDataParser {
    fun shouldApply(type: String, seed: Double): Boolean

    /** The same decision for one revenue event, under the name AdRevenueTracker uses. */
    fun matches(type: String, revenue: Double): Boolean = shouldApply(type, revenue)
}
