package ALBEVIA

import androidx.compose.runtime.MutableState
import app.debug.DebugSettings
import NorsaLor.DailyTaskManager
import QuataNix.DailyTask

/**
 * Check-box callback of one task row in the daily-task debug list (PageContentLambda case 0):
 * records the row's checked flag, adds the task to or drops it from the selection, and stores the
 * selected titles as the debug task names that DailyTaskManager reads in debug mode.
 */
class TaskToggleCallback(
    private val task: DailyTask,
    private val selectedTasksForToggle: Map<*, *>,
    private val selectedTasks: List<*>,
    private val checkedStates: Map<String, MutableState<Boolean>>
) : (Boolean) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(checked: Boolean) {
        checkedStates[task.title]?.value = checked
        val byTitle = selectedTasksForToggle as? MutableMap<String, DailyTask>
        val selection = selectedTasks as? MutableList<DailyTask>
        if (checked) {
            byTitle?.put(task.title, task)
            if (selection != null && task !in selection) selection.add(task)
        } else {
            byTitle?.remove(task.title)
            selection?.remove(task)
        }
        if (selection != null) {
            DebugSettings.dailyTaskNames = DailyTaskManager.joinTaskIds(selection)
        }
    }
}
