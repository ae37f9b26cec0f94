// Written from its callers: the home top bar that app/subscription/PuzzleScreenComposeLambda (kind 2) and app/auth/ui/ComposeLambda
// hand their parts to as HomeTopBarKt.HomeTopBar (no file holds it, and no file builds either caller), in its plainest
// form from those parts: the gem count (StateSelectorLambda 19 of SessionViewModel's state, drawn by app.ui.animation.TopBar
// at GemScene.LibraryGems, where the daily task's gems fly), the daily-task button (DailyTaskAction 2: daily_task_click,
// the task sheet) with its red dot (StateSelectorLambda 18: today's tasks finished and not yet claimed, drawn by
// app.dailytask2.redDot) and the hint count (StateSelectorLambda 20, TipsCountLabel at Alignment2.TopEnd, where the daily
// task's hints fly). While it shows, the task list follows the app's events (app.dailytask.Condition2 case 0: a date change
// or a return from the background draws the day's tasks again). The gem count's tap (RewardClickAction 0) opens the free-gems
// dialog, whose layer is in no built file, so it is left without a tap here. The order of the three is a reading.
package app.ui.banner

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.auth.ui.SessionViewModel
import app.dailytask.Condition2
import app.dailytask.DailyTaskViewModel
import app.dailytask2.redDot
import app.dimen.DimenIds
import app.dimen.StringRes
import app.game.events.DailyTaskAction
import app.gems.GemScene
import app.hints.HintViewModel
import app.splash.StateSelectorLambda
import app.tips.ui.TipsCountLabel
import app.ui.animation.TopBar as GemsCountView
import garriria.Alignment2

@Composable
fun HomeTopBar() {
    val activity = LocalActivity.current as ComponentActivity
    val session: SessionViewModel = viewModel(viewModelStoreOwner = activity)
    val hints: HintViewModel = viewModel(viewModelStoreOwner = activity)
    val tasks: DailyTaskViewModel = viewModel(viewModelStoreOwner = activity)
    val gems = session.stateFlow.collectAsStateWithLifecycle()
    val tips = hints.stateFlow.collectAsStateWithLifecycle()
    val taskState = tasks.stateFlow.collectAsStateWithLifecycle()
    @Suppress("UNCHECKED_CAST")
    val redDotState = remember { derivedStateOf(StateSelectorLambda(taskState, 18) as () -> Boolean) }
    LaunchedEffect(tasks) { Condition2(tasks, 0)() }

    val margin = dimensionResource(DimenIds.default_horizontal_margin)
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = margin, vertical = dimensionResource(DimenIds.top_bar_padding)),
        horizontalArrangement = Arrangement.spacedBy(margin),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        GemsCountView(Modifier.width(dimensionResource(DimenIds.tips_badge_width) * 2), GemScene.LibraryGems, count = StateSelectorLambda(gems, 19)() as Int)
        Row(Modifier.weight(1f)) {}
        val description = stringResource(StringRes.daily_task_title)
        redDot(Modifier.semantics { contentDescription = description }, remember(tasks) { DailyTaskAction(tasks, 2) as () -> Unit }, redDotState)
        TipsCountLabel(Modifier, Alignment2.TopEnd, tipsCount = StateSelectorLambda(tips, 20)() as Int)
    }
}
