package app.dialog

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * AnimatedDialog's effect, relaunched whenever [dismissing] changes. While the caller does not ask
 * for a close, the content is shown (it animates in). Once the caller asks for a close, the
 * content is hidden and [closing] is set, as the dialog's own close request does; the scrim fade in
 * DialogBody then ends with onDismiss.
 */
fun DialogVisibilityEffect(
    dismissing: Boolean,
    closing: MutableState<Boolean>,
    shown: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    if (!dismissing) {
        closing.value = false
        shown.value = true
    } else if (!closing.value) {
        closing.value = true
        shown.value = false
    }
}
