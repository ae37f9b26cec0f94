package app.journey.state

/**
 * Where a free gem reward was offered: the library's or the collection's free-gems button, or the
 * daily bonus.
 */
enum class RewardSource {
    LibReward,
    CollectionReward,
    Daily,
}
