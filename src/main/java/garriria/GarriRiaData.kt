/*
 * Describes one move from a start scene to a target scene, with a list of scene nodes and an
 * optional hide delay. fromScene is always ScreenCenter and scene is always empty, so two
 * instances differ only in toScene, itemList or delayHideTime.
 */
package garriria

public class GarriRiaData(
    public val toScene: Alignment2,
    public val itemList: ArrayList<SceneNode>,
    public val delayHideTime: Long = 0
) {
    public val fromScene: Alignment2 = Alignment2.ScreenCenter

    public val scene: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GarriRiaData) return false

        if (fromScene != other.fromScene) return false
        if (toScene != other.toScene) return false
        // The lists are compared element by element. Changing the list after it has been hashed
        // changes hashCode.
        if (itemList != other.itemList) return false
        if (scene != other.scene) return false
        if (delayHideTime != other.delayHideTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fromScene.hashCode()
        result = 31 * result + toScene.hashCode()
        result = 31 * result + itemList.hashCode()
        result = 31 * result + scene.hashCode()
        result = 31 * result + delayHideTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "GarriRiaData(fromScene=$fromScene, toScene=$toScene, itemList=$itemList, scene=$scene, delayHideTime=$delayHideTime)"
    }

}
