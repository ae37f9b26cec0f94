package ALBEVIA

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * Labels of the eight debug action buttons (RewardDialogComposables case 0): the picture buttons
 * and the piece buttons carry the same four labels (cases 1 to 4).
 */
object DebugButtonContents {
    val firstButton: @Composable RowScope.() -> Unit = { RewardDialogComposables(1).invoke(this, currentComposer, 0) }
    val secondButton: @Composable RowScope.() -> Unit = { RewardDialogComposables(2).invoke(this, currentComposer, 0) }
    val thirdButton: @Composable RowScope.() -> Unit = { RewardDialogComposables(3).invoke(this, currentComposer, 0) }
    val fourthButton: @Composable RowScope.() -> Unit = { RewardDialogComposables(4).invoke(this, currentComposer, 0) }
    val fifthButton: @Composable RowScope.() -> Unit = { RewardDialogComposables(1).invoke(this, currentComposer, 0) }
    val sixthButton: @Composable RowScope.() -> Unit = { RewardDialogComposables(2).invoke(this, currentComposer, 0) }
    val seventhButton: @Composable RowScope.() -> Unit = { RewardDialogComposables(3).invoke(this, currentComposer, 0) }
    val eighthButton: @Composable RowScope.() -> Unit = { RewardDialogComposables(4).invoke(this, currentComposer, 0) }
}

/** Labels of the debug item buttons (RewardDialogComposables case 11): props cases 5 to 7, gems 8 to 10. */
object DebugItemButtonContents {
    val propsFirst: @Composable RowScope.() -> Unit = { RewardDialogComposables(5).invoke(this, currentComposer, 0) }
    val propsSecond: @Composable RowScope.() -> Unit = { RewardDialogComposables(6).invoke(this, currentComposer, 0) }
    val propsThird: @Composable RowScope.() -> Unit = { RewardDialogComposables(7).invoke(this, currentComposer, 0) }
    val diamondsFirst: @Composable RowScope.() -> Unit = { RewardDialogComposables(8).invoke(this, currentComposer, 0) }
    val diamondsSecond: @Composable RowScope.() -> Unit = { RewardDialogComposables(9).invoke(this, currentComposer, 0) }
    val diamondsThird: @Composable RowScope.() -> Unit = { RewardDialogComposables(10).invoke(this, currentComposer, 0) }
}
