/*
 * Records a scene's screen position, its size and whether it is mirrored.
 */
package garriria

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

public data class GarriRiaParam(
    val scene: Alignment2,
    val position: Offset,
    val size: IntSize,
    val flipHorizontal: Boolean = false
) {
    /**
     * The width and height are halved as integers, so a width of 5 adds 2, not 2.5.
     */
    val center: Offset = Offset(position.x + size.width / 2, position.y + size.height / 2)
}
