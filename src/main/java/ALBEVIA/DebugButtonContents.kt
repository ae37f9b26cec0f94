/*
 * Holds the label content of debug buttons as composable lambdas. Each lambda builds a
 * DebugAdSettingsContent or RewardDialogComposables case and invokes it inside the caller's
 * RowScope, passing the current composer and 0 as its changed flags. The objects keep no state.
 * The case id inside each lambda, not the field's position, decides the text.
 */
package ALBEVIA

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.background.DebugAdSettingsContent

/**
 * Labels of the eight debug action buttons of RewardDialogComposables case 0 (BannerWrapper 18 to
 * 25: opened 32/64 pictures +1/+10, then completed 32/64 pieces +1/+10): the count labels of
 * DebugAdSettingsContent 22 to 29 ("开32+1" ... "完64+10").
 */
object DebugButtonContents {
    /**
     * A new DebugAdSettingsContent is built each time this lambda runs, and the RowScope receiver
     * is passed on as this.
     */
    val firstButton: @Composable RowScope.() -> Unit = { DebugAdSettingsContent(22).invoke(this, currentComposer, 0) }
    /**
     * Takes case 24, not 23; case 23 sits with the fifth button, so swapping these fields swaps
     * their labels.
     */
    val secondButton: @Composable RowScope.() -> Unit = { DebugAdSettingsContent(24).invoke(this, currentComposer, 0) }
    val thirdButton: @Composable RowScope.() -> Unit = { DebugAdSettingsContent(25).invoke(this, currentComposer, 0) }
    val fourthButton: @Composable RowScope.() -> Unit = { DebugAdSettingsContent(26).invoke(this, currentComposer, 0) }
    val fifthButton: @Composable RowScope.() -> Unit = { DebugAdSettingsContent(23).invoke(this, currentComposer, 0) }
    val sixthButton: @Composable RowScope.() -> Unit = { DebugAdSettingsContent(27).invoke(this, currentComposer, 0) }
    val seventhButton: @Composable RowScope.() -> Unit = { DebugAdSettingsContent(28).invoke(this, currentComposer, 0) }
    val eighthButton: @Composable RowScope.() -> Unit = { DebugAdSettingsContent(29).invoke(this, currentComposer, 0) }
}

/** Labels of the debug item buttons (RewardDialogComposables case 11): props cases 5 to 7, gems 8 to 10. */
object DebugItemButtonContents {
    /**
     * Cases 5 to 10 belong to RewardDialogComposables itself, so these labels call back into that
     * class.
     */
    val propsFirst: @Composable RowScope.() -> Unit = { RewardDialogComposables(5).invoke(this, currentComposer, 0) }
    val propsSecond: @Composable RowScope.() -> Unit = { RewardDialogComposables(6).invoke(this, currentComposer, 0) }
    val propsThird: @Composable RowScope.() -> Unit = { RewardDialogComposables(7).invoke(this, currentComposer, 0) }
    val diamondsFirst: @Composable RowScope.() -> Unit = { RewardDialogComposables(8).invoke(this, currentComposer, 0) }
    val diamondsSecond: @Composable RowScope.() -> Unit = { RewardDialogComposables(9).invoke(this, currentComposer, 0) }
    val diamondsThird: @Composable RowScope.() -> Unit = { RewardDialogComposables(10).invoke(this, currentComposer, 0) }
}
