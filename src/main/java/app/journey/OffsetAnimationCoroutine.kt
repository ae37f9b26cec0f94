package app.journey

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import app.compose.modifier.ColorPulseAnimation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

/**
 * Waits a second, runs the first pair of animations, then moves from the center of the
 * start bounds to the center of the end bounds and calls [onFinished] once the vertical
 * movement is done.
 */
internal suspend fun OffsetAnimationCoroutine(
    scope: CoroutineScope,
    onFinished: () -> Unit,
    enabled: MutableState<Boolean>,
    sizeAnimatable: Animatable<*, *>,
    offsetAnimatable: Animatable<*, *>,
    isRunning: MutableState<Boolean>,
    startOffset: MutableState<Offset>,
    startSize: MutableState<IntSize>,
    endOffset: MutableState<Offset>,
    endSize: MutableState<IntSize>,
    xAnimatable: Animatable<*, *>,
    yAnimatable: Animatable<*, *>,
    scaleAnimatable: Animatable<*, *>
    ) {
    // When disabled, this returns before the wait, so isRunning is left untouched and onFinished
    // is never called.
    if (!enabled.value) {
        return
    }
    delay(1000L)

    val number = scope.launch(block = ColorPulseAnimation(5, null, sizeAnimatable))
    val number2 = scope.launch(block = ColorPulseAnimation(6, null, offsetAnimatable))
    // Both first animations are awaited before isRunning is set, so the bounds below are read only
    // after they end.
    number.join()
    number2.join()
    isRunning.value = true

    // Centers of the start and end bounds, unpacked from the packed offset and size values
    val startX = Float.fromBits((startOffset.value.packedValue shr 32).toInt())
    // Offsets pack float bits; sizes pack integer width high and height low. For example, x 10 and
    // width 100 give center x 60.
    val startCenterX = (startSize.value.packedValue shr 32).toInt() / 2.0f + startX
    val startY = Float.fromBits((startOffset.value.packedValue and 0xffffffffL).toInt())
    val startCenterY = (startSize.value.packedValue and 0xffffffffL).toInt() / 2.0f + startY
    val endX = Float.fromBits((endOffset.value.packedValue shr 32).toInt())
    val endCenterX = (endSize.value.packedValue shr 32).toInt() / 2.0f + endX
    val endY = Float.fromBits((endOffset.value.packedValue and 0xffffffffL).toInt())
    val endCenterY = (endSize.value.packedValue and 0xffffffffL).toInt() / 2.0f + endY

    // Targets are deltas between centers. A start center x of 60 and an end center x of 200 give
    // 140.
    scope.launch(block = AnimateFloatSuspend(xAnimatable, endCenterX - startCenterX, null, 0))
    val number4 = scope.launch(block = AnimateFloatSuspend(yAnimatable, endCenterY - startCenterY, null, 1))
    scope.launch(block = ColorPulseAnimation(3, null, offsetAnimatable))
    scope.launch(block = ColorPulseAnimation(4, null, scaleAnimatable))
    // Only the vertical animation is awaited. The x, offset and scale animations may still be
    // running when onFinished is called.
    number4.join()
    onFinished()
}
