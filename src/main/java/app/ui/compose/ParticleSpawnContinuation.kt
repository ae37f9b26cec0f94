/*
 * Builds a one-shot star burst around a piece and publishes it to Compose state, and separately
 * forwards ad display details to a publisher object. spawnParticles reads size bounds, star count
 * and center from the explode state, assigns each star an angle range, then randomizes its size,
 * opacity and angle.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import com.moloco.sdk.publisher.createAdInfo
import java.util.Random
import kotlin.math.cos
import kotlin.math.sin

class ParticleSpawnContinuation(
    val explodeState: StarExplodeState,
    val origin: Offset,
    val particleState: MutableState<List<PlayPieceStarExplodeBean>>,
    val visibleState: MutableState<Boolean>
) {
    suspend fun spawnParticles() {
        val center = explodeState.center

        val minSize = explodeState.minSize
        val maxSize = explodeState.maxSize

        val starCount = explodeState.starCount

        val angleRanges = mutableListOf<IntArray>()

        val particles = mutableListOf<PlayPieceStarExplodeBean>()
        val random = Random()

        val baseRanges = StarBurst.angleRanges
        // Each star index reads angleRanges[index], so this list needs at least starCount entries.
        // Counts below 1 add none.
        when {
            starCount == 1 -> {
                angleRanges.add(baseRanges.random())
            }

            starCount >= 4 -> {
                angleRanges.addAll(baseRanges.toMutableList())
                repeat(starCount - 4) {
                    angleRanges.add(baseRanges.random())
                }
            }

            starCount == 3 -> {
                angleRanges.addAll(baseRanges.toMutableList())
                angleRanges.removeAt((0 until 4).random())
            }

            starCount == 2 -> {
                angleRanges.add(intArrayOf(170, 180))
                angleRanges.add(intArrayOf(350, 370))
            }
        }

        // Example with minSize 20 and maxSize 40: baseSize is 10 plus nextInt(10), so 10 to 19,
        // and alpha falls between 0.8 and just under 1.0.
        repeat(starCount) { index ->
            val baseSize = minSize / 2f + random.nextInt((maxSize - minSize)/2)
            val alpha = 0.8f + random.nextFloat() * 0.2f

            val range    = angleRanges[index]
            // The angle runs from the range start up to but not including its end, so 350..370
            // yields 350 to 369 degrees; values past 360 still work because cos and sin wrap.
            val baseAngle = range[0] + random.nextInt(range[1] - range[0])
            val angleRad = Math.toRadians(baseAngle.toDouble()).toFloat()

            val spawnRadius = minSize.toFloat()/2
            val dynamicX = spawnRadius * cos(angleRad)
            val dynamicY = spawnRadius * sin(angleRad)

            // Offsets are relative to origin: center (100,100), origin (80,90), minSize 20 and
            // angle 0 give (30,10).
            val spawnOffsetX = dynamicX + center.x - origin.x
            val spawnOffsetY = dynamicY + center.y - origin.y

            val particle =
                PlayPieceStarExplodeBean(
                    center,
                    spawnOffsetX,
                    spawnOffsetY,
                    angleRad,
                    alpha,
                    baseSize,
                )

            particles.add(particle)
        }

        // The list is assigned before visibility flips, so readers reacting to visibility find the
        // new list.
        particleState.value = particles
        visibleState.value = true
    }

    /**
     * Builds ad info from the fetch response and mbr, then passes it with the caller's timestamp
     * and an event id from mbr to pub, which must be of the cast type.
     */
    suspend fun reportAd(
        pub: com.moloco.sdk.internal.publisher.ii11Iii1LII1l_2,
        fetchResponse: com.moloco.sdk.internal.publisher.nativead.Ill1L1lILi1_2,
        mbr: com.moloco.sdk.internal.ortb.model.II1IlLi1iL_2,
        timestamp: Long
    ) {
        val response = fetchResponse.i1iL1ILlll1lL
        val adInfo = createAdInfo(response, mbr.i1iL1ILlll1lL)
        val eventId = mbr.IlLL11iiiIlLL.IlLL11iiiIlLL
        (pub as com.moloco.sdk.internal.publisher.I1IIilIii1l_2).i1iL1ILlll1lL(adInfo, timestamp, eventId)
    }
}
