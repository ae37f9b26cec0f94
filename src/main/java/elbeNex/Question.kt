/*
 * Wraps QuestionData as a BottomSettle subtype, compared by value.
 */
package elbeNex

import app.mvi.BottomSettle
import app.question.QuestionData

data class Question(
    val data : QuestionData
) : BottomSettle()
