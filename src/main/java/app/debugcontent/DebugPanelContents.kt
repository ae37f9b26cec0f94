package app.debugcontent

import ALBEVIA.RewardDialogComposables
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.background.DebugAdSettingsContent

/**
 * Button contents of the debug panel (DebugAdSettingsContent case 17). Each label is paired with
 * the BannerWrapper action of its button: revenue 5/9/10 with "+ 0.005$", "+ 0.01$", "+ 0.05$"
 * (cases 12, 14, 18), active time 11/12/13 with "+ 10 Min", "+ 1 Hour", "+ 4 Hour" (19 to 21),
 * prop use 6/7/8 with "使用+1", "使用+5", "使用+10" (13, 15, 16), and the reward/interstitial
 * counts 14 to 17 with RewardDialogComposables' "激+1", "激+10", "插+1", "插+10" (1 to 4).
 * [imageCountButtons] is RewardDialogComposables case 0, the eight picture-count buttons.
 */
@OptIn(ExperimentalLayoutApi::class)
object DebugPanelContents {
    val adRevenueButton1: @Composable RowScope.() -> Unit = { DebugAdSettingsContent(12).invoke(this, currentComposer, 0) }
    val adRevenueButton2: @Composable RowScope.() -> Unit = { DebugAdSettingsContent(14).invoke(this, currentComposer, 0) }
    val adRevenueButton3: @Composable RowScope.() -> Unit = { DebugAdSettingsContent(18).invoke(this, currentComposer, 0) }
    val activeTimeButton1: @Composable RowScope.() -> Unit = { DebugAdSettingsContent(19).invoke(this, currentComposer, 0) }
    val activeTimeButton2: @Composable RowScope.() -> Unit = { DebugAdSettingsContent(20).invoke(this, currentComposer, 0) }
    val activeTimeButton3: @Composable RowScope.() -> Unit = { DebugAdSettingsContent(21).invoke(this, currentComposer, 0) }
    val propUseButton1: @Composable RowScope.() -> Unit = { DebugAdSettingsContent(13).invoke(this, currentComposer, 0) }
    val propUseButton2: @Composable RowScope.() -> Unit = { DebugAdSettingsContent(15).invoke(this, currentComposer, 0) }
    val propUseButton3: @Composable RowScope.() -> Unit = { DebugAdSettingsContent(16).invoke(this, currentComposer, 0) }
    val adCountButton1: @Composable RowScope.() -> Unit = { RewardDialogComposables(1).invoke(this, currentComposer, 0) }
    val adCountButton2: @Composable RowScope.() -> Unit = { RewardDialogComposables(2).invoke(this, currentComposer, 0) }
    val adCountButton3: @Composable RowScope.() -> Unit = { RewardDialogComposables(3).invoke(this, currentComposer, 0) }
    val adCountButton4: @Composable RowScope.() -> Unit = { RewardDialogComposables(4).invoke(this, currentComposer, 0) }
    val imageCountButtons: @Composable FlowRowScope.() -> Unit = { RewardDialogComposables(0).invoke(this, currentComposer, 0) }
}
