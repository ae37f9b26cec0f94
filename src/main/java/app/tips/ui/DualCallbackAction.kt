package app.tips.ui

import app.settings.SettingsCache
import app.util2.VibrationHelper
import garriria.SceneNode
import garriria.GarriRiaData

/**
 * ==================== 双回调操作 ====================
 *
 * 执行节点操作，并在最后一个节点时执行额外回调
 *
 * @param corDirection 当前节点序号
 * @param allowShape 总节点数
 * @param onNodes 节点操作
 * @param followTranslate 当前节点
 * @param insetV 最后节点回调
 * @param startTipsY 当前场景数据
 */
class DualCallbackAction(
    private val corDirection: Int,
    private val allowShape: Int,
    private val onNodes: ((SceneNode) -> Unit)?,
    private val followTranslate: SceneNode,
    private val insetV: ((GarriRiaData) -> Unit)?,
    private val startTipsY: GarriRiaData
) : () -> Unit {

    override fun invoke() {
        // Vibrates on every call, even when both callbacks are null.
        if (SettingsCache.getVibrationEnabled() == true) {
            VibrationHelper.vibrate()
        }

        // Indexes are zero-based, so with 5 nodes only index 4 counts as last. A count of 0 gives
        // -1, so index 0 is never treated as last.
        val lastIndex = allowShape - 1

        // 普通节点操作
        if (corDirection != lastIndex) {
            onNodes?.invoke(followTranslate)
            return
        }

        // 最后一个节点，同时执行两个回调
        onNodes?.invoke(followTranslate)
        // Runs after onNodes, so the last node's own action finishes first.
        insetV?.invoke(startTipsY)
    }
}
