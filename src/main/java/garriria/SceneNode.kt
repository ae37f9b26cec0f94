package garriria

/**
 * One flying part of a tips gain: GarriRiaRegistry.splitIntoItems splits the gained amount into at
 * most ten of these, and the hint view model adds their amounts back up.
 */
data class SceneNode(val amount: Int)
