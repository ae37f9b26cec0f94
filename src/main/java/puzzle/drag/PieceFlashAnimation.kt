package puzzle.drag

import app.util.ops.AppUtils
import com.renleria.puzzle.game.core.PieceItem

suspend fun pieceFlashAnimation(item: PieceItem, mode: Int) {
    AppUtils.animateToValue(
        0f,
        1f,
        if (mode == 0) 820 else 420,
        PieceDisableEffect(item, if (mode == 0) 0 else 1),
    )
}
