// Written from its callers: no file of the first commit holds app.content.LibraryContent, the body
// of the app's root content (app/startup3/LibraryScreenKt.kt). From its caller and the files it joins:
// once the init load has started (visibleState, StateDerivedValue 1) the top nav host is composed in its
// shared-transition layout (app/home/ui/DragAnimation kind 1 -> NavHostContent's NavHost); the splash
// (a ConstraintLayout around app/splash/SplashContent, with Retry wired to AppInitViewModel) lies over it
// until the init data is ready (readyState, StateDerivedValue 0), showing its loading indicator while
// the load runs and its Retry button after a failure. The gem and tip burst sizes it is handed are not
// used here: no file shows where the root hosted those overlays. It also hosts the rate-us dialog
// (app/callback/RateUsDialog's showRateUsDialog) while JigsawViewModel's RateUsDialog intent holds it open
// (app.settings.FontSizeConverter, set by the settings' rate-us row), with the in-app review as its
// confirm (app/background/ActionLambda 8), as the merged lambda ComposeLambdaWrapper 22, beside the
// root's holiday theme (23), hosts it. And the version update dialog (app/update/VersionUpdateDialog.kt), opened by
// UpdatePrompt's prompts (collected into its state as app/billing/state/BillingSyncTask kind 0 does, a hub that
// stays out: its other kinds reach billing and ad code), its update button
// the in-app update (app/update/UpdateFlow.kt); no file shows where the app hosted it. And the question dialog
// (app/question2/QuestionDialogHost.kt). Once the content is ready, the startup prompts run
// (app/billing/state/StartupPromptCoroutine.kt: a holiday welcome, else the rating prompt, which opens the rate-us dialog
// above); nothing draws the welcome's data.
package app.content

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.background.ActionLambda
import app.update.UpdatePrompt
import app.jigsaw.actions.JigsawViewModel
import app.question2.QuestionDialogHost
import app.billing.state.StartupPromptCoroutine
import welcome.WelcomeData
import kotlinx.coroutines.delay
import app.update.showVersionUpdateDialog
import app.update.startAppUpdate
import app.callback.showRateUsDialog
import app.home.ui.DragAnimation
import app.settings.FontSizeConverter
import app.splash.SplashContent
import app.startup3.AppInitViewModel
import elbeNex.TaskStatus

@Composable
fun LibraryContent(
    gemExplodeSizePx: Int,
    tipExplodeSizePx: Int,
    readyState: State<Any?>,
    visibleState: State<Any?>,
    navController: NavHostController,
) {
    val activity = LocalActivity.current as ComponentActivity
    val viewModel = viewModel(modelClass = AppInitViewModel::class, viewModelStoreOwner = activity)
    val uiState = viewModel.stateFlow.collectAsState()
    val showRetry = remember { derivedStateOf { uiState.value.state == TaskStatus.Error } }
    val showLoading = remember { derivedStateOf { uiState.value.state == TaskStatus.Loading } }
    Box(Modifier.fillMaxSize()) {
        if (visibleState.value as Boolean) {
            DragAnimation(navController, 1).invoke(null, currentComposer, 0)
        }
        @Suppress("UNCHECKED_CAST")
        showRateUsDialog(FontSizeConverter.enabled, remember { ActionLambda(FontSizeConverter.enabled as MutableState<Any?>, 8) as (Int) -> Unit })
        val showUpdate = remember { mutableStateOf(false) }
        LaunchedEffect(Unit) {
            delay(500L)
            // A prompt opens the dialog and is answered with false, as StateEmitter kind 0 does (it stays out: its
            // other kinds read a condition type no file holds).
            UpdatePrompt.promptFlow.collect { if (it) { showUpdate.value = true; UpdatePrompt.promptEvents.tryEmit(false) } }
        }
        showVersionUpdateDialog(showUpdate) { startAppUpdate() }
        QuestionDialogHost(viewModel(modelClass = JigsawViewModel::class, viewModelStoreOwner = activity))
        if (readyState.value as Boolean) {
            val welcomeData = remember { mutableStateOf<WelcomeData?>(null) }
            val showWelcome = remember { mutableStateOf(false) }
            val showStart = remember { mutableStateOf(false) }
            LaunchedEffect(Unit) {
                StartupPromptCoroutine().showStartupPrompt(true, welcomeData, showWelcome, showStart, FontSizeConverter.enabled)
            }
        }
        if (!(readyState.value as Boolean)) {
            val laidOut = remember { mutableStateOf(Unit) }
            ConstraintLayout(Modifier.fillMaxSize()) {
                SplashContent(laidOut, this, {}, viewModel, showRetry, showLoading)
            }
        }
    }
}
