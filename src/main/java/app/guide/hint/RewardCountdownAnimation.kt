/*
 * Runs a one-second countdown on a PieceAnimation, moving progress from 0 to 1. The view's round
 * drawer is built from the centre and radius, and its updater from the colours and stroke width.
 */
package app.guide.hint

import animation.animationProgress

class RewardCountdownAnimation(
    private val view: PieceAnimation,
    private val roundCenter: Long,
    private val roundRadius: Float,
    private val startColor: Long,
    private val endColor: Long,
    private val strokeWidth: Float
) {
    /**
     * Suspends until animationProgress returns. Both callbacks are built afresh on each call.
     */
    suspend operator fun invoke() {
        // animates from 0 to 1 over 1000 ms
        animationProgress(
            0f,
            1f,
            1000,
            true,
            onValueChanged = view.drawRoundId(roundCenter, roundRadius),
            updateProgress = view.countdownUpdater(startColor, endColor, strokeWidth)
        )
    }
}
