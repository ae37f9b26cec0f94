// Written from its callers: the hint-piece count the top tip's hint button puts in its HintIntent
// (app.callbacks.ActionLambda cases 3/5; no file of the first commit holds it).
package config

object GameConstants {
    /**
     * Pieces asked for by one hint. PuzzleGamePresenter.onClickHint uses the count only on the border path
     * (multiple = true); on the top tip's path it picks the count from the number of unplaced pieces.
     */
    const val tipAmount: Int = 1
}
