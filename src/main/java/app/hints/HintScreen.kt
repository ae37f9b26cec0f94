/*
 * Shows the hint UI for the activity-scoped HintViewModel, collecting its state with lifecycle
 * awareness. Two remembered states, a gem-visibility flag and a pending GarriRiaData change, are
 * shared between HintEffects and GainTipsVisibility, so the effect block and the UI read and write
 * the same values. Callbacks are built inside remember blocks keyed by their inputs, so
 * GainTipsVisibility gets the same instances across recompositions until a key changes.
 */
package app.hints

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.callbacks.DaoCallback
import app.hints.HintCountUpdater
import app.ads.render.SuspendStateMachine
import app.splash.StateSelectorLambda
import tipsui.GainTipsVisibility
import garriria.GarriRiaData

@Composable
fun HintScreen() {
    val scope = rememberCoroutineScope()
    val activity = LocalActivity.current as ComponentActivity
    // Scoping to the activity rather than the composable makes every caller under the same
    // activity share one view model instance.
    val viewModel: HintViewModel = viewModel(activity)
    val uiState = viewModel.stateFlow.collectAsStateWithLifecycle()

    // remember keeps these states across recompositions; they are lost when HintScreen leaves the
    // composition.
    var showGem = remember()
    { mutableStateOf(false) }

    var changeHintsCount = remember()
    { mutableStateOf<GarriRiaData?>(null) }

    HintEffects(viewModel, showGem, changeHintsCount)

    GainTipsVisibility(
        showGem = showGem,
        changeHintsCount = changeHintsCount,
        tipsUiState = remember(uiState)
        { StateSelectorLambda(uiState, 23) },
        onSuggestionClick = remember(viewModel)
        { HintCountUpdater(viewModel) },
        onAnimationFinish = remember(scope, viewModel)
        { DaoCallback(18, scope, viewModel) })
}

@Composable
fun HintEffects(viewModel: HintViewModel, showDialog: MutableState<Boolean>, change: MutableState<GarriRiaData?>) {
    // The Unit key starts this block once per entry into the composition and does not restart it
    // on recomposition; the block itself is remembered per view model.
    LaunchedEffect(Unit, remember(viewModel) { SuspendStateMachine(viewModel, showDialog, change, 27) } as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
}
