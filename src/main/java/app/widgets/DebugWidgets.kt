// Written for the debug screen (app/background/DebugScreen.kt, its only caller), which imports these rows from
// app.widgets by names no file of the first commit holds. Each is drawn from the first commit's own parts:
// - TitledSwitchItem, ClickableTitleRow and ClickableRowItem are settingsui/AdPublisherSdk.kt's rows of the same
//   names (there under their compiled signatures; the switch row at its default height and background);
// - AppVersionInfoRow is the version and build-time block (DebugAdSettingsContent 7, ALBEVIA.PreviewLambdaHolder) on
//   the debug screen's card (ContentCard);
// - InterstitialAdDemoButton and RewardedAdButton are the ad test buttons: "show interstitial" and "show rewarded"
//   (DebugAdSettingsContent 4 and 5, ALBEVIA.ComposableLambdaHolder) running the debug actions hub's ad cases
//   (app.analytics2.BannerWrapper 3 and 4: the interstitial and rewarded managers, which reach the ad stand-ins).
// Not drawn (they draw nothing here): AppOpenAdDemoButton, RewardedInterstitialAdButton and BannerAdSixCombineScreen
// (the app has no app-open or rewarded-interstitial ad manager, and no file shows what the banner screen held), and
// FcmTestScreen, whose form (ALBEVIA/DebugScreens.kt with ALBEVIA/DebugFcmLambda.kt) waits on classes no file holds
// (DebugItemBackground, FcmDebugSingletons, the ALBEVIA DaoCallback it names, components.PositionCallback,
// lambda.ComposableFunction3).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.widgets

import ALBEVIA.ComposableLambdaHolder
import ALBEVIA.PreviewLambdaHolder
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.analytics2.BannerWrapper
import app.compose.composableLambda
import settingsui.ClickableRowItem as SettingsClickableRowItem
import settingsui.ClickableTitleRow as SettingsClickableTitleRow
import settingsui.ContentCard
import settingsui.TitledSwitchItem as SettingsTitledSwitchItem

/** A titled switch row; a tap hands the switch's next state to [onCheckedChange]. */
@Composable
fun TitledSwitchItem(title: String, isChecked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // changed1 4 and 8: the row's default height and background.
    SettingsTitledSwitchItem(title, isChecked, 0f, 0L, 0f, onCheckedChange, currentComposer, 0, 12)
}

/** A card with a title and a value. */
@Composable
fun ClickableTitleRow(title: String, subtitle: String) {
    SettingsClickableTitleRow(title, subtitle, currentComposer, 0)
}

/** A card that runs [onClick] when tapped. */
@Composable
fun ClickableRowItem(onClick: () -> Unit) {
    SettingsClickableRowItem(onClick, currentComposer, 0)
}

/** The app's version and build time on a card. */
@Composable
fun AppVersionInfoRow() {
    ContentCard(null, PreviewLambdaHolder.lambda, currentComposer, 0, 1)
}

@Composable
fun InterstitialAdDemoButton() {
    @Suppress("UNCHECKED_CAST")
    Button(
        onClick = remember { BannerWrapper(3) as () -> Unit },
        content = composableLambda<@Composable RowScope.() -> Unit>(ComposableLambdaHolder.lambdaOne),
    )
}

@Composable
fun RewardedAdButton() {
    @Suppress("UNCHECKED_CAST")
    Button(
        onClick = remember { BannerWrapper(4) as () -> Unit },
        content = composableLambda<@Composable RowScope.() -> Unit>(ComposableLambdaHolder.lambdaTwo),
    )
}

@Composable
fun AppOpenAdDemoButton() {
}

@Composable
fun RewardedInterstitialAdButton() {
}

@Composable
fun BannerAdSixCombineScreen() {
}

@Composable
fun FcmTestScreen() {
}
