/*
 * Builds a clickable Modifier whose handler is a remembered DebouncedClick, and falls back to a
 * plain clickable in inspection mode. invoke runs as composable code through
 * invokeComposableValue. It holds lastClickTime and isReset in remembered state and rebuilds the
 * handler only when resetDelayMillis, onClick or consumeClick change.
 */
package app.compose.modifier

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import app.compose.invokeComposableValue
import kotlinx.coroutines.delay

/**
 * Function3 that turns a Modifier into a clickable one. The click handler is built by
 * DebouncedClick and kept across recompositions.
 */
class IndicationClickable(
    val indication: Indication?,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val resetDelayMillis: Long,
    val consumeClick: Boolean
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = invokeComposableValue(composer, changed) {
        // 1. 预览模式短路
        if (LocalInspectionMode.current) {
            // Preview rendering calls onClick directly, with no debounce state or effects.
            return@invokeComposableValue modifier.clickable(
                interactionSource = null,
                indication = indication,
                enabled = enabled,
                onClick = { onClick() }
            )
        }

        // 2. 状态保留
        val lastClickTime = remember { mutableLongStateOf(0L) }
        // lastClickTime is passed into each DebouncedClick built below, so its value outlives a
        // handler rebuild.
        val isReset = remember { mutableStateOf(false) }

        // 3. 处理延时重置逻辑
        if (resetDelayMillis > 0) {
            // The effect restarts whenever isReset changes. When isReset turns true, it sets the
            // flag back to false after resetDelayMillis, for example after 500 ms. With a delay of
            // 0 or less, no effect is launched.
            LaunchedEffect(isReset.value) {
                if (isReset.value) {
                    delay(resetDelayMillis)
                    isReset.value = false
                }
            }
        }

        // 4. 只有当以下任一参数变化时，curHandleClick 才会重新分配
        val curHandleClick = remember(
            key1 = resetDelayMillis,
            key2 = onClick,
            key3 = consumeClick
        ) {
            DebouncedClick(resetDelayMillis, onClick, consumeClick, lastClickTime)
        }

        // enabled and indication are applied here rather than used as remember keys, so changing
        // them does not rebuild the handler.
        modifier.clickable(
            interactionSource = null,
            indication = indication,
            enabled = enabled,
            onClick = curHandleClick
        )
    }

}
