package app.question

/**
 * The questionnaire's reward kind: QuestionBean.rewardType 1 is Tips, 2 is Gems, anything else None.
 */
enum class RewardType {
    None,
    Tips,
    Gems,
}
