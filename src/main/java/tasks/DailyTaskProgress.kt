// Written from its callers: the end-of-animation callback ProgressAnimationEffect hands AppUtils.animateToValue as
// onTimeout, built as DailyTaskProgress(task, 18) (an R8 hub index; no file of the first commit holds the class, and
// no other index is built anywhere). Reading from its name, arguments and DailyTaskActionHandler: when a task's
// progress animation (savedProgress -> getProgress()) has run, the progress now shown is recorded as the task's
// savedProgress, so the same change is not animated again. Any other index does nothing.
package tasks

import QuataNix.DailyTask

class DailyTaskProgress(
    private val task: DailyTask,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            18 -> task.savedProgress = task.getProgress()
            else -> Unit
        }
    }
}
