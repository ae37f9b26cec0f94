/*
 * Draws one frame of a particle burst onto a DrawScope by shrinking and moving one shared image
 * for each particle. For every particle in the list held by particles, it reads the animation
 * fraction from progress and scales the drawn square down from maxSize toward zero. It then pushes
 * the square outward from the particle's left/top origin along its angle, by progress times speed,
 * and draws image there. type only chooses which particle class the list is cast to, and the three
 * branches compute the same thing. Each call writes the packed size back into every particle's
 * elapsed field before drawing, so the particles are changed on every frame.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.explode.ExplodeParticle
import garriria.Particle
import kotlin.math.cos
import kotlin.math.sin

/**
 * Serves as the drawing lambda itself, and particles and progress are read anew on each invoke
 * rather than captured as values.
 */
class ParticleCanvasDrawer(
    val particles: MutableState<*>,
    val maxSize: Int,
    val image: ImageBitmap,
    val progress: State<*>,
    val type: Int
) : (DrawScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: DrawScope) {
        // 0 casts to PlayPieceStarExplodeBean, 1 to Particle and anything else to ExplodeParticle;
        // the casts are unchecked, so a list of another class fails only when a field is read.
        when (type) {
            0 -> {
                for (particle in particles.value as List<PlayPieceStarExplodeBean>) {
                    val progressValue = (progress.value as Number).toFloat()
                    val speed = particle.speed
                    val angle = particle.angle
                    val scale = particle.scale
                    val one = 1f
                    // Remaining size fraction shrinks as the animation progresses
                    var shrink = (one - progressValue) * scale
                    // A progress above 1 would make the fraction negative, and clamping keeps the
                    // size at zero; a scale above 1 can still make the square larger than maxSize.
                    if (shrink < 0.0f) {
                        shrink = 0.0f
                    }
                    val maxOffset = maxSize.toFloat()
                    // Worked example: maxSize 100, scale 1 and progress 0.25 give shrink 0.75 and
                    // side 75, and toInt truncates any fraction toward zero.
                    val side = (maxOffset * shrink).toInt().toLong()
                    // Square IntSize: same side in width and height halves
                    particle.elapsed = (side and 0xffffffffL) or (side shl 32)
                    val left = particle.left
                    val angleRad = angle.toDouble()
                    // Distance from the origin grows linearly with progress: at progress 0.5 and
                    // speed 200 the particle sits 100 px from (left, top) along angle, which cos
                    // and sin take in radians.
                    val x = cos(angleRad).toFloat() * progressValue * speed + left
                    val top = particle.top
                    val y = sin(angleRad).toFloat() * progressValue * speed + top
                    // Keeps the shrinking image centred
                    val centerOffset = (one - shrink) * maxOffset / 2
                    val elapsed = particle.elapsed
                    // The position is packed with x in the high 32 bits and y in the low 32, and
                    // the low half is masked so a negative y does not overwrite x; in the example
                    // above centerOffset is 12.5, so x + 12.5 is truncated before packing.
                    DrawScope.drawImage(
                        scope, image, 0L, 0L,
                        ((x + centerOffset).toInt().toLong() shl 32) or ((y + centerOffset).toInt().toLong() and 0xffffffffL),
                        elapsed, 0.0f, null, null, 0, 0,
                        998
                    )
                }
            }
            1 -> {
                for (particle in particles.value as List<Particle>) {
                    val progressValue = (progress.value as Number).toFloat()
                    val speed = particle.speed
                    val angle = particle.angle
                    val scale = particle.scale
                    val one = 1f
                    var shrink = (one - progressValue) * scale
                    if (shrink < 0.0f) {
                        shrink = 0.0f
                    }
                    val maxOffset = maxSize.toFloat()
                    val side = (maxOffset * shrink).toInt().toLong()
                    particle.elapsed = (side and 0xffffffffL) or (side shl 32)
                    val left = particle.left
                    val angleRad = angle.toDouble()
                    val x = cos(angleRad).toFloat() * progressValue * speed + left
                    val top = particle.top
                    val y = sin(angleRad).toFloat() * progressValue * speed + top
                    val centerOffset = (one - shrink) * maxOffset / 2
                    val elapsed = particle.elapsed
                    DrawScope.drawImage(
                        scope, image, 0L, 0L,
                        ((x + centerOffset).toInt().toLong() shl 32) or ((y + centerOffset).toInt().toLong() and 0xffffffffL),
                        elapsed, 0.0f, null, null, 0, 0,
                        998
                    )
                }
            }
            else -> {
                for (particle in particles.value as List<ExplodeParticle>) {
                    val progressValue = (progress.value as Number).toFloat()
                    val speed = particle.speed
                    val angle = particle.angle
                    val scale = particle.scale
                    val one = 1f
                    var shrink = (one - progressValue) * scale
                    if (shrink < 0.0f) {
                        shrink = 0.0f
                    }
                    val maxOffset = maxSize.toFloat()
                    val side = (maxOffset * shrink).toInt().toLong()
                    particle.elapsed = (side and 0xffffffffL) or (side shl 32)
                    val left = particle.left
                    val angleRad = angle.toDouble()
                    val x = cos(angleRad).toFloat() * progressValue * speed + left
                    val top = particle.top
                    val y = sin(angleRad).toFloat() * progressValue * speed + top
                    val centerOffset = (one - shrink) * maxOffset / 2
                    val elapsed = particle.elapsed
                    DrawScope.drawImage(
                        scope, image, 0L, 0L,
                        ((x + centerOffset).toInt().toLong() shl 32) or ((y + centerOffset).toInt().toLong() and 0xffffffffL),
                        elapsed, 0.0f, null, null, 0, 0,
                        998
                    )
                }
            }
        }
    }
}
