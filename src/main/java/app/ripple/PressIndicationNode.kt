package app.ripple

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.node.DrawModifierNode
import kotlinx.coroutines.Job as garraRix_2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PressIndicationNode(
    val interactionSource: InteractionSource,
    val targetAlpha: Float,
) : Modifier.Node(), DrawModifierNode {
    var lastPress: garraRix_2? = null
    var pendingPress: garraRix_2? = null
    /**
     * Starts at 1f (full size); a press animates it to targetAlpha, and a release or cancel
     * animates it back to 1f.
     */
    val alpha = Animatable(initialValue = 1f)

    override fun onAttach() {
        coroutineScope.launch {
            // A press animation and a release each run in their own coroutine, so collectLatest
            // does not cancel them when the next interaction arrives.
            interactionSource.interactions.collectLatest { interaction ->
                when (interaction) {
                    is PressInteraction.Press ->
                        pendingPress = coroutineScope.launch { alpha.animateTo(targetAlpha) }
                    is PressInteraction.Release, is PressInteraction.Cancel ->
                        coroutineScope.launch { fadeInAfterPendingPress() }
                }
            }
        }
    }

    // Nothing to reset.
    override fun onReset() {}

    override fun ContentDrawScope.draw() {
        // Reading the value inside draw makes the node redraw as the animation changes it.
        val currentAlpha = alpha.value
        // Scales the content around its center by the animated value.
        scale(scale = currentAlpha) {
            this@draw.drawContent()
        }
    }
}
