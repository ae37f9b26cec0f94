// Written from its callers: the back-handler callback app/background/ComposeLambdaWrapper kind 5 builds as
// JourneyActionRunner(journeyGame, 1) while its State<Boolean> holds (no file of the first commit holds the class).
// Kind 4, the same composable for a PuzzleGamePresenter, builds ActionRunner(presenter, 2), whose branch sends
// ExitFullScreenIntent; JourneyPuzzleGame extends PuzzleGamePresenter, so kind 1 here is read as the same step for the
// journey game: back leaves full screen. Reading, not certainty: the other kinds of this merged class are unknown and
// nothing builds them, so they throw as the app's other hubs do for an unknown case.
package app.game.events

import jigsaw.ui.layout.ExitFullScreenIntent

class JourneyActionRunner(
    @JvmField val game: JourneyPuzzleGame,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> game.handleIntent(ExitFullScreenIntent)
            else -> throw IllegalArgumentException("JourneyActionRunner kind $kind")
        }
    }
}
