package garriria

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlin.math.abs

public object GarriRiaRegistry {

    // @JvmField: app/tips/ui/ParticleSpawnEffect.java reads it as a static field.
    @JvmField
    public val scenes: MutableMap<Alignment2, GarriRiaParam> = mutableMapOf()

    public val sceneParams: MutableMap<Any, Any> = HashMap()

    public fun putScene(scene: Alignment2, position: Offset, size: IntSize) {
        val item = scenes[scene]
        // Reuses the stored entry but always resets flipHorizontal to false.
        scenes[scene] = if (item != null) item.copy(position = position, size = size, flipHorizontal = false)
        else GarriRiaParam(scene, position, size)
    }

    public fun getScene(scene: Alignment2): GarriRiaParam {
        val item = scenes[scene]
        // Stores the zero-size default, so later calls and putScene work on the same entry.
        if (item == null) {
            val def = GarriRiaParam(scene, Offset.Zero, IntSize.Zero)
            scenes[scene] = def
            return def
        }
        return item
    }

    /**
     * Four consecutive 90-wide ranges covering 0 to 360.
     */
    // @JvmField: app/tips/ui/ParticleSpawnEffect.java reads it as a static field.
    @JvmField
    public val angleRanges: Array<IntArray> = arrayOf(
        intArrayOf(0, 90),
        intArrayOf(90, 180),
        intArrayOf(180, 270),
        intArrayOf(270, 360)
    )

    // Splits the amount into at most 10 equal parts; the last part also takes the remainder.
    public fun splitIntoItems(goldToAdd: Int): ArrayList<SceneNode> {
        val items = ArrayList<SceneNode>()
        val absGold = abs(goldToAdd)

        // For example, 7 gives seven parts and 25 gives ten.
        val n = if (absGold in 0..10) maxOf(absGold, 1) else 10

        val baseValue = goldToAdd / n

        var remained = 0

        for (i in 0 until n) {
            remained += baseValue
            if (i == n - 1) {
                // remained already includes this part's baseValue, so it is added back. For 25:
                // base 2, remained 20, last part 25 - 20 + 2 = 7.
                items.add(SceneNode(goldToAdd - remained + baseValue))
            } else {
                items.add(SceneNode(baseValue))
            }
        }

        return items
    }

}
