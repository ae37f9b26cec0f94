/*
 * Analytics event holding question data; toString prints it as QuestionDialog, as
 * QuestionDialogEvent does.
 */
package app.dialog.state

import app.jigsaw.analytics.JigsawAnalytics
import app.question.QuestionData

data class QuestionDataDialog(
    val questionData: QuestionData,
) : JigsawAnalytics() {
    override fun toString(): String = "QuestionDialog(questionData=$questionData)"
}
