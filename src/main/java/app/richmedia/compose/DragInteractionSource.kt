/*
 * Turns the interaction source into a callback sink. emit and tryEmit pass each DragInteraction to
 * dragInteractionChange and drop every other interaction. interactions is an empty flow, so its
 * collectors never receive anything.
 */
package app.richmedia.compose

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * 自定义的DragInteractionSource
 * 拖拽交互源，监听拖拽事件
 * @param dragInteractionChange 拖拽状态变化回调
 */
class DragInteractionSource(
    private val dragInteractionChange: (DragInteraction) -> Unit
) : MutableInteractionSource {

    // 交互流，每次访问都返回一个空流
    override val interactions: Flow<Interaction>
        get() = flowOf()

    /**
     * 发射一个交互事件
     * @param interaction 要发射的交互事件
     */
    override suspend fun emit(interaction: Interaction) {
        // 仅处理拖拽交互
        if (interaction is DragInteraction) {
            // The callback runs directly inside emit, before the suspend call returns.
            dragInteractionChange(interaction)
        }
    }

    /**
     * 尝试发射一个交互事件
     * @param interaction 要发射的交互事件
     */
    override fun tryEmit(interaction: Interaction): Boolean {
        // 仅处理拖拽交互
        if (interaction is DragInteraction) {
            dragInteractionChange(interaction)
        }
        // Returns true even when a non-drag interaction is ignored, so callers never see a
        // rejected emit.
        return true
    }
}
