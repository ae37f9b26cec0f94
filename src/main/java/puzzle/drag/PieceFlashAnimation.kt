package puzzle.drag

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.tween
import app.util.ops.AppUtils
import com.renleria.puzzle.game.core.PieceItem

suspend fun pieceFlashAnimation(item: PieceItem, mode: Int) {
    // A 0-to-1 run of 820 ms (explode) or 420 ms (shimmer); the effect is switched off at its end.
    AnimationState(0f).animateTo(1f, tween(if (mode == 0) 820 else 420))
    PieceDisableEffect(item, if (mode == 0) 0 else 1).invoke()
}
