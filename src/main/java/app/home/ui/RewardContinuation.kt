// Written from its callers: the jigsaw complete page's opening sequence that app/compose/lambdas/DetailHeader launches as
// RewardContinuation(firstLayerVisible, detail, sessionViewModel, otherLayersVisible, giftLayerVisible, secondLayerAlpha)
// in a LaunchedEffect keyed on the detail (no file of the first commit holds it). From its readers: giftLayerVisible is the
// AnimatedVisibility (fadeIn) overlay of app/home/ui/ComposeLambda2 case 2, secondLayerAlpha the graphicsLayer alpha of its
// save/share row (0 until set), and firstLayerVisible blocks the back handler (ALBEVIA/NotificationActionLambda 2 leaves
// the page only once it is false and otherLayersVisible, set after 2 s by DelayedStateSetter 1, is true); the journey twin
// (JourneyCompleteScreen) clears its own first flag at once. Reading, not certainty: the overlay is shown, the row fades in
// over 500 ms, then the page is released; no file shows a reward step, so detail, sessionViewModel and otherLayersVisible
// are taken and left as they are.
package app.home.ui

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.auth.ui.SessionViewModel
import com.renleria.puzzle.data.model.JigsawDetail

suspend fun RewardContinuation(
    firstLayerVisible: MutableState<Boolean>,
    detail: JigsawDetail,
    sessionViewModel: SessionViewModel,
    otherLayersVisible: MutableState<Boolean>,
    giftLayerVisible: MutableState<Boolean>,
    secondLayerAlpha: MutableFloatState,
) {
    giftLayerVisible.value = true
    animate(secondLayerAlpha.floatValue, 1f, animationSpec = tween(500)) { value, _ ->
        secondLayerAlpha.floatValue = value
    }
    firstLayerVisible.value = false
}
