/*
 * Supplies a ViewModelProvider factory that builds a journey puzzle game whose strategy is chosen
 * from the level's game type.
 */
package app.game.events

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renleria.puzzle.data.model.JourneyLevelDetail
import jigsaw.model.timer.GridPosition
import sizing.LevelType

class JourneyViewModelFactory(
    private val detail: JourneyLevelDetail,
    private val rowCol: GridPosition
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The default strategy is derived from levelBean.gameType through LevelType.fromGameType,
        // so each game type maps to its own level type.
        val gameMode = LevelType.fromGameType(detail.levelBean.gameType)
        // Built whatever modelClass is requested, and the result is cast to T unchecked.
        return JourneyPuzzleGame(
            detail = detail,
            rowCol = rowCol,
            defaultStrategy = gameMode
        ) as T
    }
}
