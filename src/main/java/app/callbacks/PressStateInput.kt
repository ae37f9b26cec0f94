package app.callbacks

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Keeps [pressed] true while a pointer is down on the element and false once it is released or
 * the press is cancelled (the subscription confirm button slides its top layer while pressed).
 */
suspend fun PointerInputScope.handlePointerInput(pressed: MutableState<Boolean>) {
    detectTapGestures(
        onPress = {
            pressed.value = true
            tryAwaitRelease()
            pressed.value = false
        }
    )
}
