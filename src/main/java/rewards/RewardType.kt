package rewards

/**
 * Today's daily-task reward kind. [key] is the value DailyTaskManager stores
 * ("tips" reads back as Tips, any other value as Gems).
 */
enum class RewardType(val key: String) {
    Tips("tips"),
    Gems("gems"),
}
