/*
 * BottomSettle event carrying a mutable ArrayList of task progress entries.
 */
package dailytask.state

import app.mvi.BottomSettle

data class TaskProgress(
    val taskList: ArrayList<Any>,
) : BottomSettle()
