// Written from its callers: the stage holder SuspendStateMachine kind 6 moves on after its 500 ms wait and 1200 ms progress run (no file of the first commit holds tasks.StageController, and no file builds kind 6, so which screen owns it is not known; this is its plainest form: a composable-readable stage index).
package tasks

import androidx.compose.runtime.mutableIntStateOf
import stages.Stage

/** The current stage of a staged animation, from [initial]; moveTo(NEXT) goes one stage on. */
class StageController(initial: Int = 0) {
    val stage = mutableIntStateOf(initial)

    fun moveTo(step: Stage) {
        when (step) {
            Stage.NEXT -> stage.intValue += 1
        }
    }
}
