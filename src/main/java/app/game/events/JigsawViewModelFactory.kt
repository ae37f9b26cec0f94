/*
 * Supplies a ViewModelProvider factory that builds the jigsaw game presenter from one puzzle
 * detail and grid position.
 */
package app.game.events

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renleria.puzzle.data.model.JigsawDetail
import jigsaw.model.timer.GridPosition
import app.puzzle.analytics.PuzzleEventReporter

/**
 * Always builds PuzzleGamePresenter, whatever modelClass is requested.
 */
class JigsawViewModelFactory(
	private val detail: JigsawDetail,
	private val rowCol: GridPosition
) : ViewModelProvider.Factory {

	/**
	 * Created once per factory, so every presenter this factory builds shares the same reporter.
	 */
	private val analytics = PuzzleEventReporter()

	@Suppress("UNCHECKED_CAST")
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		// The requested modelClass is not checked, and the result is cast to T unchecked.
		return PuzzleGamePresenter(detail, rowCol, analytics) as T
	}
}
