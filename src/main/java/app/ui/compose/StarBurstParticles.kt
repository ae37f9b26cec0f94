// Written from its callers: the particle app/ui/compose/StarBurst.kt (StarExplode) makes with createParticle(currentTime,
// center, radiusPixels, angleDeg) and then, on every frame of its 800 ms linear 0 -> 1 run, updates (true = done, removed) and
// draws with the star bitmap and the area size. No file holds it. Its motion and look follow the app's other star burst
// (ParticleSpawnContinuation spawns PlayPieceStarExplodeBean on a circle around the centre, ParticleCanvasDrawer type 0 draws it):
// the star starts on the circle of the given radius at the given angle, moves outward along that angle by the radius as the run
// goes on, and its image (side = the area size) shrinks to nothing about its own centre [reading: the distance travelled].
package app.ui.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.math.cos
import kotlin.math.sin

class Particle(
    val startTime: Long,
    val start: Offset,
    val angleRad: Float,
    val distance: Float,
) {
    var progress = 0f
        private set

    /** Takes the run's progress (0..1); true once the run is over and the particle can go. */
    fun update(progress: Float): Boolean {
        this.progress = progress.coerceIn(0f, 1f)
        return progress >= 1f
    }

    /** Draws the star at its place for the current progress, [size] px wide at the start and shrinking to 0. */
    fun draw(scope: DrawScope, bitmap: ImageBitmap, size: Int) {
        val side = (size * (1f - progress)).toInt()
        if (side <= 0) return
        val x = start.x + cos(angleRad) * distance * progress - side / 2f
        val y = start.y + sin(angleRad) * distance * progress - side / 2f
        scope.drawImage(
            image = bitmap,
            dstOffset = IntOffset(x.toInt(), y.toInt()),
            dstSize = IntSize(side, side),
        )
    }
}

/** A star on the circle of [radiusPixels] around [center] at [angleDeg] degrees, started at [currentTime] (frame ms). */
internal fun createParticle(currentTime: Long, center: Offset, radiusPixels: Float, angleDeg: Float): Particle? {
    val angleRad = Math.toRadians(angleDeg.toDouble()).toFloat()
    val start = center + Offset(cos(angleRad) * radiusPixels, sin(angleRad) * radiusPixels)
    return Particle(currentTime, start, angleRad, radiusPixels)
}
