// Written for the questionnaire (no file of the first commit shows where the question dialog is hosted): a question whose
// conditions hold reaches JigsawViewModel as QuestionDataDialog (app/home/ui/ScreenEventCollector, from AppInitViewModel's
// Question event), which answers with a QuestionDialogEvent UI event; this shows it in QuestionDialogs' showConfirmDialog,
// whose confirm logs the dialog's start and opens the question route as the merged lambdas do (ALBEVIA/DispatchLambda 15,
// app/home/ui/ActionDispatcher 5, which keeps the question in LinkNavigator.pendingRequest). Hosted at the app's root.
package app.question2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.dialog.state.QuestionDialogEvent
import app.home.ui.ActionDispatcher
import app.jigsaw.actions.JigsawViewModel
import app.question.QuestionData
import app.question.logDialogAction

@Composable
fun QuestionDialogHost(viewModel: JigsawViewModel) {
    val showDialog = remember { mutableStateOf(false) }
    val question = remember { mutableStateOf<QuestionData?>(null) }
    LaunchedEffect(viewModel) {
        viewModel.uiEvents.collect {
            if (it is QuestionDialogEvent) {
                question.value = it.data
                showDialog.value = true
            }
        }
    }
    showConfirmDialog(showDialog, question) {
        logDialogAction(true)
        ActionDispatcher(5).invoke(it)
    }
}
