/*
 * Bottom-settle event carrying question data, printed under the QuestionDialog label.
 */
package app.dialog.state

import app.question.QuestionData

data class QuestionDialogEvent(
    val data: QuestionData,
) : app.mvi.BottomSettle() {
    override fun toString(): String = "QuestionDialog(data=$data)"
}
