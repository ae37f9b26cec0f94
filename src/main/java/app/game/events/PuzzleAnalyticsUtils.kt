// Written from its callers: the play-analytics listener JourneyPuzzleGame hands its presenter base (no file of the first
// commit holds it; its only use is PuzzleAnalyticsUtils(levelType.strategyName)). Journey levels are reported with the same
// picture events as other puzzles (app.puzzle.analytics.PuzzleEventReporter); no file shows how the level type was reported.
package app.game.events

import app.puzzle.analytics.PuzzleEventReporter
import jigsaw.JigsawEventListener

class PuzzleAnalyticsUtils(
    /** The journey level's play mode name (sizing.LevelType.strategyName). */
    val levelType: String,
) : JigsawEventListener by PuzzleEventReporter()
