package app.events

import app.channel2.ChannelRegistry

/**
 * Windows after install in which the new-user analytics events are sent (the name is the one
 * the callers use). Read from the event names the callers log: "day1_*" on the install day,
 * "activity_24h_*" / "activity_72h_*" within 24 / 72 hours of install, "day2_cumulative_*"
 * through the second day. Inferred from those names; no caller shows another source.
 */
object GiftFontSizes {
    private const val HOUR_MILLIS = 60 * 60 * 1000L

    private fun hoursSinceInstall(): Long =
        (System.currentTimeMillis() - ChannelRegistry.stateHolder().installTime) / HOUR_MILLIS

    /** Install day: the day-one prop-use events. */
    val enabled: Boolean
        get() = ChannelRegistry.stateHolder().installDay() == 1

    /** Install day (and its first 24 hours): the day-one completion events. */
    val day1CompletionEnabled: Boolean
        get() = ChannelRegistry.stateHolder().installDay() == 1 && hoursSinceInstall() < 24

    /** The first 72 hours after install. */
    val completion72hEnabled: Boolean
        get() = hoursSinceInstall() < 72

    /** Install day and the day after: the day-two cumulative completion events. */
    val day2CumulativeEnabled: Boolean
        get() = ChannelRegistry.stateHolder().installDay() <= 2
}
