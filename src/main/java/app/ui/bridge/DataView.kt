/*
 * Renders a question screen from the provided QuestionData. When title, msg and url are all
 * non-blank, it shows a top bar with the title above a QuestionWebView that fills the rest of the
 * height. Otherwise it shows a top bar with an empty title over EmptyState. The web view gets a
 * DeferredAction built from a remembered load flag, the data and two activity-scoped view models.
 */
package app.ui.bridge

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.lifecycle.viewmodel.compose.viewModel
import app.auth.ui.SessionViewModel
import app.callbacks.EmptyState
import app.callbacks.TopBar
import app.hints.HintViewModel
import app.question.QuestionData
import app.question2.QuestionWebView
import app.theme2.AppTheme

@Composable
fun DataContent(dataProvider: () -> QuestionData?,
) {
    // dataProvider is read on every recomposition, so a new value, or null, switches between the
    // two branches.
    val data = dataProvider()
    // A blank msg also selects the placeholder, though this function never displays msg.
    if (data != null && !data.title.isBlank() && !data.msg.isBlank() && !data.url.isBlank()){
        // The flag lives only while this branch stays in composition, so showing the placeholder
        // discards it and it restarts as false.
        val pageLoaded = remember { mutableStateOf(false) }
        // Both view models are scoped to the hosting activity
        val sessionActivity = LocalActivity.current as ComponentActivity
        val sessionViewModel = viewModel<SessionViewModel>(
            viewModelStoreOwner = sessionActivity,
            extras = sessionActivity.defaultViewModelCreationExtras
        )
        val hintActivity = LocalActivity.current as ComponentActivity
        val hintViewModel = viewModel<HintViewModel>(
            viewModelStoreOwner = hintActivity,
            extras = hintActivity.defaultViewModelCreationExtras
        )
        Column(
            modifier = Modifier.fillMaxSize().background(AppTheme.background, RectangleShape)
        ) {
            TopBar(
                title = data.title,
                titleColor = AppTheme.titleColor,
                titleAlignment = Alignment.Center,
                onBack = remember { {} }
            )
            // weight(1f) gives the box all the height the TopBar leaves.
            Box(modifier = Modifier.fillMaxWidth(1f).weight(1f)) {
                // A change in the data or either view model rebuilds the DeferredAction, but it
                // always receives the same pageLoaded state object.
                val onLoaded = remember(data, sessionViewModel, hintViewModel) {
                    DeferredAction(pageLoaded, data, sessionViewModel, hintViewModel, 0)
                }
                QuestionWebView(data.url, onLoaded)
            }
        }
        // With a Unit key this runs once per entry into composition, and its dispose step does
        // nothing.
        DisposableEffect(Unit) {
            onDispose { }
        }
    }else {
        Column(
            modifier = Modifier.fillMaxSize().background(AppTheme.placeholderBackground, RectangleShape)
        ) {
            TopBar(
                title = "",
                onBack = remember { {} }
            )
            EmptyState(Modifier.fillMaxSize().background(AppTheme.background, RectangleShape))
        }
    }
}
