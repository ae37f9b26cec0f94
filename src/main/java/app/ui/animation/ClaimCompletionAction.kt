package app.ui.animation

import androidx.compose.runtime.MutableState
import app.settings.SettingsCache
import app.util2.ThreadLocalDateFormats
import app.util2.VibrationHelper

// Click on one item of a sequence; the last item also claims, unless a collection unlock still has to be shown.
class ClaimCompletionAction(
    val index: Int,
    val count: Int,
    val onEachItem: ((GemType.DrawableResult) -> Unit)?,
    val item: GemType.DrawableResult,
    val action: GemType.GemScene,
    val onLastItem: ((GemType.ConditionType) -> Unit)?,
    val lastItem: GemType.ConditionType,
    val claimedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // A null setting counts as disabled.
        if (SettingsCache.vibrationEnabled == true) {
            VibrationHelper.vibrate()
        }
        // Every item calls onEachItem, but only the item at count - 1 can claim.
        if (index == count - 1) {
            onEachItem?.invoke(item)
            // In the CollectionUnlock scene the first final tap only sets claimedState. A later
            // tap, once it is true, calls onLastItem.
            if (action == GemType.GemScene.CollectionUnlock && !claimedState.value) {
                claimedState.value = true
            } else {
                onLastItem?.invoke(lastItem)
            }
        } else {
            onEachItem?.invoke(item)
        }
    }
}
