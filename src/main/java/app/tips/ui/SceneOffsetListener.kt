/*
 * Stores a laid-out node's position, measured from the root layout, in GarriRiaRegistry under the
 * target alignment key. Nothing is recorded while buttonMode is false. Variant 0 stores the plain
 * offset, variant 2 mirrors x for TopEnd, and any other variant also stores the node size through
 * putSceneBounds.
 */
package app.tips.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import garriria.Alignment2
import garriria.GarriRiaRegistry

/**
 * ==================== 场景偏移监听器 ====================
 *
 * 用于跟踪场景节点在屏幕上的位置
 *
 * @param buttonMode 为 true 时才记录位置
 * @param targetScene 目标场景
 * @param variant 记录方式：0 仅记录位置，2 记录位置（右上角时按根布局右边缘镜像），其他值记录位置和尺寸
 */
class SceneOffsetListener(
    private val buttonMode: Boolean,
    private val targetScene: Alignment2,
    private val variant: Int
) : (LayoutCoordinates) -> Unit {

    override fun invoke(followMode: LayoutCoordinates) {
        // Every variant other than 0 and 2, including 1, falls through to the else branch.
        when (variant) {
            0 -> {
                if (buttonMode) {
                    // 获取普通位置
                    val pos = followMode.localToRoot(Offset.Zero)
                    GarriRiaRegistry.sceneParams[targetScene] = pos
                }
            }
            2 -> {
                if (buttonMode) {
                    var boundsOfRoot = followMode.localToRoot(Offset.Zero)
                    // 获取右上角位置
                    if (targetScene == Alignment2.TopEnd) {
                        // 换算为节点右边缘到根布局右边缘的距离
                        val sizeOfRoot = followMode.size
                        val cloudReset = followMode.findRootCoordinates().size

                        // Example: a root 1080 wide with the node at x 900 and 100 wide gives 1080
                        // - 900 - 100 = 80, while y stays the node's root-relative y.
                        val targetX = cloudReset.width -
                                boundsOfRoot.x - sizeOfRoot.width
                        val targetY = boundsOfRoot.y

                        val halfWidth = Offset(targetX, targetY)
                        boundsOfRoot = halfWidth
                    }
                    // Alignments other than TopEnd keep the unmirrored offset.
                    GarriRiaRegistry.sceneParams[targetScene] = boundsOfRoot
                }
            }
            else -> {
                // 其他模式 - 同时保存位置和尺寸
                if (buttonMode) {
                    val boundsOfRoot = followMode.localToRoot(Offset.Zero)
                    val sizeOfRoot = followMode.size
                    GarriRiaRegistry.putSceneBounds(targetScene, boundsOfRoot, sizeOfRoot)
                }
            }
        }
    }
}
