// Written from its callers: the confirm-button label QuestionDialogs reads as question.confirmText (QuestionData holds no such field; the label pairs with the dialog's "later" button string question_dialog_later).
package app.question2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.question.QuestionData

/** The question dialog's confirm label: the "now" string paired with its question_dialog_later button. */
val QuestionData.confirmText: String
    @Composable get() = stringResource(R.string.question_dialog_now)
