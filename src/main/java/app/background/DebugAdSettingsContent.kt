/*
 * Renders one piece of a debug and settings screen, chosen by an integer index.
 * DebugAdSettingsContent is a Function3 that a caller invokes with a layout scope, a Composer and
 * changed flags. invoke builds a lambda whose when over screenIndex picks one of the private
 * composables, passes it through composableLambda, and calls it with those three arguments. The
 * composables fall into three groups: Text labels drawn in a RowScope, SettingItem rows in a
 * ColumnScope, and whole debug sections in a BoxScope. Clicks go through DebugClickAction and
 * SettingsClickAction, which turn an integer into a callback that remember builds once per slot.
 */
package app.background

import app.compose.composableLambda

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.channel2.ChannelRegistry as AppBuildInfo
import app.analytics2.BannerWrapper
import ALBEVIA.ComposableLambdaHolder as AdTestContents
import app.debugcontent.DebugPanelContents
import app.dimen.DrawableRes
import app.dimen.StringRes
import app.coroutines.AppInitTask
import app.settingsui.SettingItem
import java.text.SimpleDateFormat
import java.util.Locale

/** The debug actions hub (BannerWrapper 3 to 17 here) as a click callback; its result is not used. */
@Suppress("UNCHECKED_CAST")
private fun DebugClickAction(index: Int): () -> Unit = BannerWrapper(index) as () -> Unit

/** The settings links hub (AppInitTask 19 privacy, 20 service, 21 subs, 22 subs manage) as a click callback. */
@Suppress("UNCHECKED_CAST")
private fun SettingsClickAction(index: Int): () -> Unit = AppInitTask(index) as () -> Unit

/**
 * screenIndex is fixed for the object's lifetime, so each instance always renders the same branch.
 * For example, screenIndex 17 casts the scope to BoxScope and draws the event tracking panel. Any
 * value not matched by the when, including negatives, falls to the else branch instead of failing.
 */
class DebugAdSettingsContent(
    val screenIndex: Int
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Always returns Unit. The caller must pass the scope type the chosen branch expects, a
     * Composer as p2 and an Int as p3, or the casts throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // p1 is the content scope, p2 the composer and p3 the changed flags of the caller
        val content: @Composable (Any?) -> Unit = { scope ->
            when (screenIndex) {
                // Index 0 and the other RowScope cases emit only a Text label, so this object
                // belongs in a Row-like slot such as a Button's content.
                0 -> (scope as RowScope).cancelButtonText()
                1 -> (scope as RowScope).confirmButtonText()
                // Cases 2 and 3 emit SettingItem rows and need a ColumnScope. Case 2 draws the two
                // subscription rows and case 3 the privacy and service rows.
                2 -> (scope as ColumnScope).settingsBackgroundSubs()
                3 -> (scope as ColumnScope).settingsBackgroundPrivacy()
                4 -> (scope as RowScope).showInterstitialAdText()
                5 -> (scope as RowScope).showRewardAdText()
                // Cases 6, 7 and 17 are whole sections that need a BoxScope: the ad test buttons,
                // the version info and the tracking panel.
                6 -> (scope as BoxScope).debugItemBackground()
                7 -> (scope as BoxScope).debugItemVersion()
                8 -> (scope as RowScope).confirmSwitchText()
                9 -> (scope as RowScope).restoreDefaultText()
                10 -> (scope as RowScope).createNotifyText()
                11 -> (scope as RowScope).testFcmText()
                12 -> (scope as RowScope).plusFiveMillisText()
                13 -> (scope as RowScope).useOnePlusText()
                14 -> (scope as RowScope).plusZeroZeroOneText()
                15 -> (scope as RowScope).useFivePlusText()
                16 -> (scope as RowScope).useTenPlusText()
                // Indexes are not grouped by section. 17 is a BoxScope section placed among
                // RowScope labels, and 18 continues the revenue labels begun at 12 and 14. Each
                // number is bound to one composable, so renumbering changes what every existing
                // index shows.
                17 -> (scope as BoxScope).renderDebugAdBackground()
                18 -> (scope as RowScope).plusZeroZeroFiveText()
                19 -> (scope as RowScope).plusTenMinText()
                20 -> (scope as RowScope).plusOneHourText()
                21 -> (scope as RowScope).plusFourHourText()
                // Cases 22 to 28 plus the else branch are the eight image count labels. Their case
                // order does not follow the order in which they are declared below.
                22 -> (scope as RowScope).openCount32Plus1Text()
                23 -> (scope as RowScope).doneCount32Plus1()
                24 -> (scope as RowScope).openCount32Plus10()
                25 -> (scope as RowScope).openCount64Plus1()
                26 -> (scope as RowScope).openCount64Plus10()
                27 -> (scope as RowScope).doneCount32Plus10()
                // Any screenIndex not matched above, such as 29 or -1, reaches the else branch and
                // shows the 完64+10 label.
                28 -> (scope as RowScope).doneCount64Plus1()
                else -> (scope as RowScope).doneCount64Plus10Text()
            }
        }
        // The lambda is cast unchecked to a three-argument function taking scope, Composer and
        // Int, which is why the suppression is needed. It is then invoked directly with the
        // caller's composer and flags.
        @Suppress("UNCHECKED_CAST")
        composableLambda<Function3<Any?, Composer, Int, Any?>>(content).invoke(p1, p2 as Composer, p3 as Int)
        // The declared return type Any needs a non-null value, and the content produces nothing,
        // so Unit is returned.
        return Unit
    }

    /**
     * These two labels use the default Text style, unlike the bold, sized labels further down.
     */
    @Composable
    private fun RowScope.cancelButtonText() {
        Text(text = "cancel")
    }
    @Composable
    private fun RowScope.confirmButtonText() {
        Text(text = "confirm")
    }
    /**
     * Draws the subscription row above the subscription management row.
     */
    @Composable
    private fun ColumnScope.settingsBackgroundSubs() {
        // remember has no keys, so the SettingsClickAction callback is built only when this row
        // first enters composition and is reused on recomposition.
        SettingItem(
            iconResId = DrawableRes.setting_icon_subs,
            titleResId = StringRes.settings_subs,
            onClick = remember { SettingsClickAction(21) },
        )

        // 订阅管理设置项
        SettingItem(
            iconResId = DrawableRes.setting_icon_subs_manage,
            titleResId = StringRes.settings_subs_manage,
            onClick = remember { SettingsClickAction(22) },
        )
    }
    /**
     * Privacy row first, then service row, with the same remember pattern as the subscription
     * rows.
     */
    @Composable
    private fun ColumnScope.settingsBackgroundPrivacy() {
        SettingItem(
            iconResId = DrawableRes.icon_privacy,
            titleResId = StringRes.settings_privacy,
            onClick = remember { SettingsClickAction(19) },
        )
        SettingItem(
            iconResId = DrawableRes.icon_service,
            titleResId = StringRes.settings_service,
            onClick = remember { SettingsClickAction(20) },
        )
    }
    /**
     * Label "show interstitial ad" in white, 16sp bold and centered. showRewardAdText below
     * matches it but keeps the default text color.
     */
    @Composable
    private fun RowScope.showInterstitialAdText() {
        Text(
            text = "显示插屏广告",
            textAlign = TextAlign.Center,
            style = TextStyle(color = Color(0xFFFFFFFF), fontSize = 16.sp, fontWeight = FontWeight.Bold),
        )
    }
    /**
     * Label "show rewarded ad"; same size and weight as the interstitial label.
     */
    @Composable
    private fun RowScope.showRewardAdText() {
        Text(
            text = "显示激励广告",
            textAlign = TextAlign.Center,
            style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold),
        )
    }
    /**
     * Ad test section: a title, a 5dp gap, then a full-width row with two buttons whose clicks are
     * DebugClickAction 3 and 4.
     */
    @Composable
    private fun BoxScope.debugItemBackground() {
        Column {
            Text(
                text = "广告测试",
                style = TextStyle(color = Color(0xFF333333), fontSize = 16.sp, fontWeight = FontWeight.SemiBold),
            )
            Spacer(
                modifier = Modifier.height(5.dp)
            )
            // SpaceBetween pushes the two buttons to the row's edges, so any leftover width sits
            // between them.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label content is the AdTestContents lambda, passed through composableLambda
                // and typed as RowScope content, as Button requires.
                Button(
                    onClick = remember { DebugClickAction(3) },
                    content = composableLambda<@Composable RowScope.() -> Unit>(AdTestContents.lambdaOne),
                )
                Button(
                    onClick = remember { DebugClickAction(4) },
                    content = composableLambda<@Composable RowScope.() -> Unit>(AdTestContents.lambdaTwo),
                )
            }
        }
    }
    /**
     * Version section. The version string and the build time are both literal constants, so
     * neither changes at runtime.
     */
    @Composable
    private fun BoxScope.debugItemVersion() {
        Column {
            AppBuildInfo.appInfo()
            AppBuildInfo.appInfo()
            Text(
                text = "应用版本:1.0.8(1001080)",
                style = TextStyle(color = Color(0xFF333333), fontSize = 16.sp, fontWeight = FontWeight.SemiBold),
            )
            // SimpleDateFormat.format accepts a Long as milliseconds since the epoch. The result
            // uses the device's default locale and time zone, so the same constant can show
            // different wall-clock text on different devices. A new formatter is created on every
            // recomposition.
            Text(
                text = "打包时间:" + SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss",
                    Locale.getDefault()
                ).format(1757672514047L),
                style = TextStyle(color = Color(0xFF333333), fontSize = 16.sp, fontWeight = FontWeight.SemiBold),
            )
        }
    }

    /**
     * 确认切换 (confirm switch) is 16sp bold, centered, in the default color. The next three labels
     * share this style.
     */
    @Composable
    private fun RowScope.confirmSwitchText() {
        Text(
            text = "确认切换",
            textAlign = TextAlign.Center,
            style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold),
        )
    }

    @Composable
    private fun RowScope.restoreDefaultText() {
        Text(
            text = "恢复默认",
            textAlign = TextAlign.Center,
            style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold),
        )
    }

    @Composable
    private fun RowScope.createNotifyText() {
        Text(
            text = "创建通知消息",
            textAlign = TextAlign.Center,
            style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold),
        )
    }

    /**
     * 测试FCM消息 (test FCM message) is a fixed label; this composable sends nothing.
     */
    @Composable
    private fun RowScope.testFcmText() {
        Text(
            text = "测试FCM消息",
            textAlign = TextAlign.Center,
            style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold),
        )
    }

    /**
     * Revenue labels are white 12sp bold. This one reads + 0.005$, while plusZeroZeroOneText shows
     * + 0.01$ and plusZeroZeroFiveText shows + 0.05$.
     */
    @Composable
    private fun RowScope.plusFiveMillisText() {
        Text(
            text = "+ 0.005$",
            textAlign = TextAlign.Center,
            style = TextStyle(color = Color(0xFFFFFFFF), fontSize = 12.sp, fontWeight = FontWeight.Bold),
        )
    }

    /**
     * The 使用+N labels (use +1, +5, +10) share the revenue labels' 12sp white bold style.
     */
    @Composable
    private fun RowScope.useOnePlusText() {
        Text(
            text = "使用+1",
            textAlign = TextAlign.Center,
            style = TextStyle(color = Color(0xFFFFFFFF), fontSize = 12.sp, fontWeight = FontWeight.Bold),
        )
    }

    @Composable
    private fun RowScope.plusZeroZeroOneText() {
        Text(
            text = "+ 0.01$",
            textAlign = TextAlign.Center,
            style = TextStyle(color = Color(0xFFFFFFFF), fontSize = 12.sp, fontWeight = FontWeight.Bold),
        )
    }

    @Composable
    private fun RowScope.useFivePlusText() {
        Text(
            text = "使用+5",
            textAlign = TextAlign.Center,
            style = TextStyle(color = Color(0xFFFFFFFF), fontSize = 12.sp, fontWeight = FontWeight.Bold),
        )
    }

    @Composable
    private fun RowScope.useTenPlusText() {
        Text(
            text = "使用+10",
            textAlign = TextAlign.Center,
            style = TextStyle(color = Color(0xFFFFFFFF), fontSize = 12.sp, fontWeight = FontWeight.Bold),
        )
    }

    @Composable
    private fun RowScope.plusZeroZeroFiveText() {
        Text(
            text = "+ 0.05$",
            textAlign = TextAlign.Center,
            style = TextStyle(color = Color(0xFFFFFFFF), fontSize = 12.sp, fontWeight = FontWeight.Bold),
        )
    }

    /**
     * The + 10 Min, + 1 Hour and + 4 Hour labels are fixed text with no computed duration behind
     * them.
     */
    @Composable
    private fun RowScope.plusTenMinText() {
        Text(
            text = "+ 10 Min",
            textAlign = TextAlign.Center,
            style = TextStyle(color = Color(0xFFFFFFFF), fontSize = 12.sp, fontWeight = FontWeight.Bold),
        )
    }

    @Composable
    private fun RowScope.plusOneHourText() {
        Text(
            text = "+ 1 Hour",
            textAlign = TextAlign.Center,
            style = TextStyle(color = Color(0xFFFFFFFF), fontSize = 12.sp, fontWeight = FontWeight.Bold),
        )
    }

    @Composable
    private fun RowScope.plusFourHourText() {
        Text(
            text = "+ 4 Hour",
            textAlign = TextAlign.Center,
            style = TextStyle(color = Color(0xFFFFFFFF), fontSize = 12.sp, fontWeight = FontWeight.Bold),
        )
    }

    /**
     * Image count label: 开 (open) count for the 32 set, plus 1.
     */
    @Composable
    private fun RowScope.openCount32Plus1Text() {
        Text(
            text = "开32+1",
            textAlign = TextAlign.Center,
            style = TextStyle(color = Color(0xFFFFFFFF), fontSize = 12.sp, fontWeight = FontWeight.Bold),
        )
    }

    /**
     * Besides its own case, this label is what the else branch shows for any unmatched index.
     */
    @Composable
    private fun RowScope.doneCount64Plus10Text() {
        Text(
            text = "完64+10",
            textAlign = TextAlign.Center,
            style = TextStyle(color = Color(0xFFFFFFFF), fontSize = 12.sp, fontWeight = FontWeight.Bold),
        )
    }

    /**
     * OptIn is needed because FlowRow, used below, is under ExperimentalLayoutApi. The section
     * titled 测试打点回传 (test event reporting) has five groups: ad revenue, active time, image open
     * and done counts, reward and interstitial counts, and prop uses.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun BoxScope.renderDebugAdBackground() {
        Column {
            Text(
                text = "测试打点回传",
                style = TextStyle(color = Color(0xFF333333), fontSize = 16.sp, fontWeight = FontWeight.SemiBold),
            )
            // Each group follows the same spacing: 10dp before its 12sp header and 4dp between the
            // header and its buttons.
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = "添加广告收益",
                style = TextStyle(color = Color(0xFF333333), fontSize = 12.sp, fontWeight = FontWeight.SemiBold),
            )
            Spacer(modifier = Modifier.height(4.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Revenue buttons call DebugClickAction 5, 9 and 10. These indexes are not
                // consecutive, so match each button to its label when editing.
                Button(
                    onClick = remember { DebugClickAction(5) },
                    content = DebugPanelContents.adRevenueButton1,
                )
                Button(
                    onClick = remember { DebugClickAction(9) },
                    content = DebugPanelContents.adRevenueButton2,
                )
                Button(
                    onClick = remember { DebugClickAction(10) },
                    content = DebugPanelContents.adRevenueButton3,
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = "添加活跃时长",
                style = TextStyle(color = Color(0xFF333333), fontSize = 12.sp, fontWeight = FontWeight.SemiBold),
            )
            Spacer(modifier = Modifier.height(4.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Active time buttons use DebugClickAction 11, 12 and 13, left to right.
                Button(
                    onClick = remember { DebugClickAction(11) },
                    content = DebugPanelContents.activeTimeButton1,
                )
                Button(
                    onClick = remember { DebugClickAction(12) },
                    content = DebugPanelContents.activeTimeButton2,
                )
                Button(
                    onClick = remember { DebugClickAction(13) },
                    content = DebugPanelContents.activeTimeButton3,
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = "添加开图/完图数",
                style = TextStyle(color = Color(0xFF333333), fontSize = 12.sp, fontWeight = FontWeight.SemiBold),
            )
            Spacer(modifier = Modifier.height(4.dp))
            // Unlike the other groups, FlowRow wraps its buttons to a new line when they exceed
            // the width. The whole content, including any click handling, comes from
            // DebugPanelContents.imageCountButtons, so no DebugClickAction appears here.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalArrangement = Arrangement.Center,
                content = DebugPanelContents.imageCountButtons,
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = "添加激励/插屏次数",
                style = TextStyle(color = Color(0xFF333333), fontSize = 12.sp, fontWeight = FontWeight.SemiBold),
            )
            Spacer(modifier = Modifier.height(4.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Reward and interstitial count buttons use four indexes, 14 to 17. That is one
                // more button than the other rows, so each button gets less width.
                Button(
                    onClick = remember { DebugClickAction(14) },
                    content = DebugPanelContents.adCountButton1,
                )
                Button(
                    onClick = remember { DebugClickAction(15) },
                    content = DebugPanelContents.adCountButton2,
                )
                Button(
                    onClick = remember { DebugClickAction(16) },
                    content = DebugPanelContents.adCountButton3,
                )
                Button(
                    onClick = remember { DebugClickAction(17) },
                    content = DebugPanelContents.adCountButton4,
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = "使用道具次数",
                style = TextStyle(color = Color(0xFF333333), fontSize = 12.sp, fontWeight = FontWeight.SemiBold),
            )
            Spacer(modifier = Modifier.height(4.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Prop use buttons use DebugClickAction 6, 7 and 8, the low indexes between the ad
                // test buttons (3, 4) and the revenue group.
                Button(
                    onClick = remember { DebugClickAction(6) },
                    content = DebugPanelContents.propUseButton1,
                )
                Button(
                    onClick = remember { DebugClickAction(7) },
                    content = DebugPanelContents.propUseButton2,
                )
                Button(
                    onClick = remember { DebugClickAction(8) },
                    content = DebugPanelContents.propUseButton3,
                )
            }
        }
    }

    /**
     * Image count label: 开 (open) count for the 32 set, plus 10.
     */
    @Composable
    private fun RowScope.openCount32Plus10() {
        Text(
            text = "开32+10",
            textAlign = TextAlign.Center,
            style = TextStyle(color = Color(0xFFFFFFFF), fontSize = 12.sp, fontWeight = FontWeight.Bold),
        )
    }

    /**
     * Image count label: 开 (open) count for the 64 set, plus 1.
     */
    @Composable
    private fun RowScope.openCount64Plus1() {
        Text(
            text = "开64+1",
            textAlign = TextAlign.Center,
            style = TextStyle(color = Color(0xFFFFFFFF), fontSize = 12.sp, fontWeight = FontWeight.Bold),
        )
    }

    /**
     * Image count label: 完 (done) count for the 32 set, plus 1.
     */
    @Composable
    private fun RowScope.doneCount32Plus1() {
        Text(
            text = "完32+1",
            textAlign = TextAlign.Center,
            style = TextStyle(color = Color(0xFFFFFFFF), fontSize = 12.sp, fontWeight = FontWeight.Bold),
        )
    }

    /**
     * Image count label: 完 (done) count for the 64 set, plus 1.
     */
    @Composable
    private fun RowScope.doneCount64Plus1() {
        Text(
            text = "完64+1",
            textAlign = TextAlign.Center,
            style = TextStyle(color = Color(0xFFFFFFFF), fontSize = 12.sp, fontWeight = FontWeight.Bold),
        )
    }

    /**
     * Image count label: 开 (open) count for the 64 set, plus 10.
     */
    @Composable
    private fun RowScope.openCount64Plus10() {
        Text(
            text = "开64+10",
            textAlign = TextAlign.Center,
            style = TextStyle(color = Color(0xFFFFFFFF), fontSize = 12.sp, fontWeight = FontWeight.Bold),
        )
    }

    /**
     * Image count label: 完 (done) count for the 32 set, plus 10.
     */
    @Composable
    private fun RowScope.doneCount32Plus10() {
        Text(
            text = "完32+10",
            textAlign = TextAlign.Center,
            style = TextStyle(color = Color(0xFFFFFFFF), fontSize = 12.sp, fontWeight = FontWeight.Bold),
        )
    }

}
