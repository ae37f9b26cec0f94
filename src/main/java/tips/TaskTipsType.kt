package tips

/**
 * Which daily-task tip shows: the "all finished" tip or the "tasks updated" tip
 * (DailyTaskUiState.taskTipsType; null means none shows).
 */
enum class TaskTipsType {
    TipsFinished,
    TipsUpdated,
}
