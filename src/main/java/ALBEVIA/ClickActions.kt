package ALBEVIA

import app.hints.HintManager
import app.startup3.LinkNavigator

/**
 * Click actions of RewardDialogComposables: 0 and 1 are the debug panel's "+50" and "+100" hint
 * buttons, any other index is the back button of the limit overlay.
 */
class ClickActions(private val index: Int) : () -> Unit {

    override fun invoke() {
        when (index) {
            0 -> HintManager.addPayedHints(50)
            1 -> HintManager.addPayedHints(100)
            else -> LinkNavigator.navigateUp()
        }
    }
}
