/*
 * Holds the text, link and reward of one question prompt.
 */
package app.question

data class QuestionData(
    val title: String,
    val msg: String,
    val url: String,
    val rewardNum: Int,
    val rewardType: RewardType
)
