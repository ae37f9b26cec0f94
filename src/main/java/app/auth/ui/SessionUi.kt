/*
 * Builds the session screen. It gets the session and daily-task view models from the hosting
 * activity and keeps six remembered state holders, which it shares between SessionContent and
 * three reward dialogs. SessionContent starts SessionStartCoroutine once, handing it the same
 * holders that the dialogs read. The dialog callbacks go through two functions. refresh closes a
 * dialog and asks the view model to show rewards. observeEvents registers a SubscriptionListener
 * and requests an ad from the banner observer.
 */
package app.auth.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import ads.banner.AdBannerManager
import app.rewards.ActionSlot
import app.cache2.GemPositionRegistry
import app.cache2.GemType
import app.dailytask.DailyTaskViewModel
import app.gain.GainIntent
import app.ui.animation.GemAnimations
import app.ui.animation.RewardComposables
import app.ui.animation.RewardPopup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun SessionScreen() {
    // Passing the activity as owner shares this view model with every other caller that uses the
    // same activity, and it survives recomposition. The cast requires the composition to be hosted
    // in a ComponentActivity.
    val viewModel: SessionViewModel = viewModel(LocalActivity.current as ComponentActivity)
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    val dailyTaskViewModel: DailyTaskViewModel = viewModel(LocalActivity.current as ComponentActivity)
    val coroutineScope = rememberCoroutineScope()

    // Each holder is kept with remember so its value persists across recompositions. The same
    // instances go to SessionContent and to the dialogs below, so any write made through one path
    // is seen by the other.
    val isSessionInitialized = remember { mutableStateOf(false) }
    val isCoinBorn = remember { mutableStateOf<GemType.GemInfo?>(null) }
    val isGemBorn = remember { mutableStateOf(false) }
    val isCoinBurned = remember { mutableStateOf<ActionSlot?>(null) }
    val isGemBurned = remember { mutableStateOf(false) }
    val isGemDied = remember { mutableStateOf<ActionSlot?>(null) }

    SessionContent(
        scope = coroutineScope,
        viewModel = viewModel,
        isSessionInitialized = isSessionInitialized,
        isCoinBorn = isCoinBorn,
        isGemBorn = isGemBorn,
        isCoinBurned = isCoinBurned,
        isGemBurned = isGemBurned,
        isGemDied = isGemDied,
    )

    RewardComposables.RewardCoinsDialog(
        visible = isSessionInitialized,
        rewardData = isCoinBorn,
        gainState = { state },
        onIntent = { viewModel.handleIntent(it) },
        onRewardCollected = { reward -> onRewardCollected(coroutineScope, viewModel, dailyTaskViewModel, reward) },
    )

    // Both callbacks close through isGemBurned
    GemAnimations.GemRewardDialog(
        isGemBurned,
        isGemDied,
        { slot -> refresh(slot, isGemBurned, viewModel, coroutineScope) },
        { slot -> observeEvents(slot, isGemBurned, viewModel, coroutineScope) },
    )

    // The popup's single callback reuses refresh with isGemBorn, so it hides this popup before
    // sending the ShowRewards intent.
    RewardPopup.RewardPopupDialog(
        isGemBorn,
        isCoinBurned,
        { slot -> refresh(slot, isGemBorn, viewModel, coroutineScope) },
    )
}

@Composable
fun SessionContent(
    scope: CoroutineScope,
    viewModel: SessionViewModel,
    isSessionInitialized: MutableState<Boolean>,
    isCoinBorn: MutableState<GemType.GemInfo?>,
    isGemBorn: MutableState<Boolean>,
    isCoinBurned: MutableState<ActionSlot?>,
    isGemBurned: MutableState<Boolean>,
    isGemDied: MutableState<ActionSlot?>,
) {
    // Keyed on Unit, the effect starts once when SessionContent enters composition, is not
    // restarted by recomposition, and is cancelled when SessionContent leaves.
    LaunchedEffect(Unit) {
        SessionStartCoroutine(
            scope = scope,
            viewModel = viewModel,
            isSessionInitialized = isSessionInitialized,
            isCoinBorn = isCoinBorn,
            isGemBorn = isGemBorn,
            isCoinBurned = isCoinBurned,
            isGemBurned = isGemBurned,
            isGemDied = isGemDied,
        )
    }
}

fun observeEvents(
    result: ActionSlot,
    state: MutableState<Boolean>,
    viewModel: SessionViewModel,
    scope: CoroutineScope,
) {
    // When no banner observer is returned, nothing happens: no listener is added, no ad is
    // requested, and state keeps its value.
    val manager = AdBannerManager.ensureBannerObserver()
    if (manager != null) {
        // The listener is attached before showAd, so it is already registered by the time the ad
        // is requested.
        manager.addListener(
            SubscriptionListener(
                result = result,
                manager = manager,
                scope = scope,
                viewModel = viewModel,
                state = state,
            ),
        )
        scope.launch { onRewardAdRequested() }
        manager.showAd(result.data.caseId)
    }
}

fun refresh(result: ActionSlot, state: MutableState<Boolean>, viewModel: SessionViewModel, scope: CoroutineScope) {
    // The dialog is hidden before the rewards intent is sent to the view model.
    state.value = false

    viewModel.handleIntent(
        GainIntent.ShowRewards(
            gem = GemType.GemInfo(
                startPos = result.from,
                burnPos = result.to,
                gems = GemPositionRegistry.lookup(result.gems),
                animateDuration = result.duration,
                reverseAnim = result.flag,
            ),
        ),
    )

    // This is launched in the caller's scope, so refresh returns without waiting for
    // onRewardsShown.
    scope.launch { onRewardsShown() }
}
