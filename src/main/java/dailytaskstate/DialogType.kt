// Written from its callers: the dismissed daily-task dialog that DailyTaskActionHandler's TaskEvent.TipsDismiss carries
// (REWARD: the reward dialog, FINISH: the all-finished dialog); no file of the first commit holds it.
package dailytaskstate

enum class DialogType {
    REWARD,
    FINISH,
}
