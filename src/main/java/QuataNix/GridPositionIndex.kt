// Written from its callers: PuzzlePieceTask reads a level's `index` and hands it to
// PicProgressStats.todayFinishedPieceCount(pieceIndex); the per-size counters are keyed by the piece count
// (PuzzleGamePresenter records recordPieceCompleted(pieceSize, ..); the debug actions record 32 / 64), so index = size.
package QuataNix

import jigsaw.model.timer.GridPosition

val GridPosition.index: Int
    get() = size
