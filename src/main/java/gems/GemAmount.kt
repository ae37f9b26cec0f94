package gems

import app.gems.GemScene
import garriria.GarriRiaRegistry

/**
 * The data of a gem gain (GainShowData / GainShowEvent): the gems fly from [fromScene] to
 * [toScene] in the parts of [itemList] and hide [delayHideTime] ms after landing. The gems
 * twin of garriria.GarriRiaData, whose from scene is fixed; SessionViewModel adds the parts'
 * amounts to the balance.
 */
data class GemAmount(
    val fromScene: GemScene,
    val toScene: GemScene,
    val itemList: ArrayList<GemPart>,
    val delayHideTime: Long = 0,
)

/** One flying part of a gem gain. */
data class GemPart(val amount: Int)

/** Splits [amount] gems into at most ten parts, the way GarriRiaRegistry.splitIntoItems splits tips. */
fun splitGems(amount: Int): ArrayList<GemPart> =
    GarriRiaRegistry.splitIntoItems(amount).mapTo(ArrayList()) { GemPart(it.amount) }
