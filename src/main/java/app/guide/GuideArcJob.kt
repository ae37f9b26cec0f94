/*
 * Plays a fixed 700 ms animation over the values 0 to 1 through AppUtils.animateToValue. It passes
 * a Condition2 built from the target hints as the no-argument callback, and a RewardType built
 * from the start and end hints as the per-value callback. mode decides which type owner is cast
 * to: 0 to 3 GuideStateAnimator, 4 and 5 PieceAnimation, anything else AnimatedShapeTask. Because
 * it is a suspend function of CoroutineScope, an instance can be handed to code that expects such
 * a block.
 */
package app.guide

import hint.PieceAnimation
import torneBex.AnimatedShapeTask
import app.util.ops.AppUtils
import kotlinx.coroutines.CoroutineScope

// Runs the 700 ms offset animation; [mode] selects which kind of owner is animated.
internal class GuideArcJob(
    private val owner: Any,
    private val targetXHint: Float,
    private val targetYHint: Float,
    private val startXHint: Float,
    private val startYHint: Float,
    private val endXHint: Float,
    private val endYHint: Float,
    private val completion: Any? = null,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored, so invoking an instance does the same as calling play.
     */
    override suspend fun invoke(scope: CoroutineScope) = play()

    suspend fun play() {
        when (mode) {
            0, 1, 2, 3 -> {
                // owner must be of the type its mode selects, or this cast throws
                // ClassCastException.
                val o = owner as GuideStateAnimator
                AppUtils.animateToValue(
                    0f,
                    1f,
                    700,
                    true,
                    Condition2(o, targetXHint, targetYHint, mode) as () -> Unit,
                    RewardType(o, startXHint, startYHint, endXHint, endYHint, mode) as (Float) -> Unit,
                )
            }

            4, 5 -> {
                val o = owner as PieceAnimation
                AppUtils.animateToValue(
                    0f,
                    1f,
                    700,
                    true,
                    Condition2(o, targetXHint, targetYHint, mode) as () -> Unit,
                    RewardType(o, startXHint, startYHint, endXHint, endYHint, mode) as (Float) -> Unit,
                )
            }

            else -> {
                // Takes every remaining mode, negative values included.
                val o = owner as AnimatedShapeTask
                AppUtils.animateToValue(
                    0f,
                    1f,
                    700,
                    true,
                    Condition2(o, targetXHint, targetYHint, mode) as () -> Unit,
                    RewardType(o, startXHint, startYHint, endXHint, endYHint, mode) as (Float) -> Unit,
                )
            }
        }
    }
}
