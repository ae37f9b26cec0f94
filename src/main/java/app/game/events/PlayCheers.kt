// The finish of a game, written from its callers: the play screen's last layers (app/game/events/BannerWrapper,
// not in the build) are ALBEVIA.AnimationLambda 1 (lottie/encourage.lottie) while its showAnimation flag is set and
// AnimationLambda 2 (lottie/amazing.lottie) while its showFinish flag is set; each animation clears its flag when played
// (BillingClientCache 8 and 9). No file of the first commit sets those flags. Reading, not certainty: the presenter sends one
// cheer event per placement, by priority finish, border completed, milestone, combo (PuzzleGamePresenter.onFinishedPiece); the
// finish plays the amazing animation (the play screen stays for it until the complete screen opens, onPuzzleFinished) and
// the other three the encourage animation. JigsawDetailJoins' DetailBody shows them over the board.
package app.game.events

import ALBEVIA.AnimationLambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import jigsaw.ui.layout.BorderCompletedEvent
import jigsaw.ui.layout.ComboPlacedEvent
import jigsaw.ui.layout.MilestoneEvent

/** The encourage animation on a cheer event of the presenter, the amazing animation once the picture is finished. */
@Composable
internal fun PlayCheers(presenter: PuzzleGamePresenter, isFinished: State<Boolean>) {
    val showAnimation = remember { mutableStateOf(false) }
    val showFinish = remember { mutableStateOf(false) }
    LaunchedEffect(presenter) {
        presenter.uiEvents.collect {
            if (it === BorderCompletedEvent || it === MilestoneEvent || it === ComboPlacedEvent) showAnimation.value = true
        }
    }
    LaunchedEffect(isFinished.value) {
        if (isFinished.value) showFinish.value = true
    }
    if (showAnimation.value) AnimationLambda(showAnimation, 1).invoke(currentComposer, 0)
    if (showFinish.value) AnimationLambda(showFinish, 2).invoke(currentComposer, 0)
}
