package app.dialog

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.invokeComposable

/**
 * The window content of AnimatedDialog: a full-screen scrim that fades with [shown] and the
 * caller's [content], which animates in and out as [config].direction says (a fade or a scale in
 * the centre, a slide at the bottom). A tap on the scrim (when dismissOnClickOutside) and the back
 * key (when dismissOnBackPress) ask for a close through [requestClose]; once the content is hidden
 * and the scrim has faded, ScrimFadeCoroutine calls [onDismiss].
 */
class DialogBody(
    private val config: DialogConfig,
    private val onDismiss: () -> Unit,
    private val requestClose: () -> Unit,
    private val shown: MutableState<Boolean>,
    private val closing: MutableState<Boolean>,
    private val content: ComposableLambda,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        invokeComposable(composer, changed) { Body() }
    }

    @Composable
    private fun Body() {
        val scrim = remember { Animatable(Color.Transparent) }
        LaunchedEffect(shown.value) {
            ScrimFadeCoroutine(config, scrim, onDismiss, shown)
        }
        BackHandler(enabled = config.dismissOnBackPress) { requestClose() }
        val duration = config.animationDurationMillis
        val bottom = config.direction == DialogPlacement.BOTTOM
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(scrim.value)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = config.dismissOnClickOutside,
                    onClick = requestClose,
                ),
            contentAlignment = if (bottom) Alignment.BottomCenter else Alignment.Center,
        ) {
            AnimatedVisibility(
                visible = shown.value,
                modifier = (if (config.fillWidth) Modifier.fillMaxWidth() else Modifier)
                    .background(config.surfaceColor)
                    // Taps on the content stay there and do not reach the scrim.
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {},
                    ),
                enter = when (config.direction) {
                    DialogPlacement.BOTTOM -> slideInVertically(tween(duration)) { it }
                    DialogPlacement.CenterScale -> scaleIn(tween(duration)) + fadeIn(tween(duration))
                    DialogPlacement.CenterFade -> fadeIn(tween(duration))
                },
                exit = when (config.direction) {
                    DialogPlacement.BOTTOM -> slideOutVertically(tween(duration)) { it }
                    DialogPlacement.CenterScale -> scaleOut(tween(duration)) + fadeOut(tween(duration))
                    DialogPlacement.CenterFade -> fadeOut(tween(duration))
                },
            ) {
                DialogContentLambda(content, 0).invoke(this, currentComposer, 0)
            }
        }
    }
}
