/*
 * Builds a scrollable debug settings screen that shows device and service identifiers, toggles
 * flags held in DebugSettings, and hosts ad demo buttons. Identifier strings live in remembered
 * state that a launched coroutine fills once. The flags and config text come from DebugSettings
 * flows collected with lifecycle awareness, so rows recompose whenever either source changes. Each
 * null value shows the same placeholder text until it arrives. Switch changes go through
 * UiActionFunction callbacks, and the back button pops navigation through LinkNavigator.
 */
package app.background

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.callbacks.TopBar
import app.startup3.LinkNavigator
import app.debug.DebugSettings
import app.theme2.AppTheme
import app.widgets.AppOpenAdDemoButton
import app.widgets.AppVersionInfoRow
import app.widgets.BannerAdSixCombineScreen
import app.widgets.ClickableRowItem
import app.widgets.ClickableTitleRow
import ALBEVIA.CountBadge
import app.widgets.FcmTestScreen
import app.widgets.InterstitialAdDemoButton
import app.widgets.RewardedAdButton
import app.widgets.RewardedInterstitialAdButton
import app.widgets.TitledSwitchItem
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.Firebase
import com.google.firebase.installations.installations
import com.google.firebase.messaging.messaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

@Composable
internal fun DebugScreen() {
    // Each identifier starts null, so its row shows the placeholder. remember keeps filled values
    // across recompositions but not after the screen leaves composition.
    val gaid = remember { mutableStateOf<String?>(null) }
    val appsflyerId = remember { mutableStateOf<String?>(null) }
    val fcmId = remember { mutableStateOf<String?>(null) }
    val firebaseInstallId = remember { mutableStateOf<String?>(null) }
    // Alias for the DebugSettings object whose flows drive the switches and text rows.
    val debug = DebugSettings
    // Reads .value at once, so fcmMessage is a plain nullable value, unlike the State holders
    // below, which are read where they are used. Both forms recompose the screen on change.
    val fcmMessage = debug.dailyTaskNamesState.collectAsStateWithLifecycle().value
    val adjustResult = debug.achievementDebugValue.collectAsStateWithLifecycle()
    val printPointLog = debug.eventRevenueDebugState.collectAsStateWithLifecycle()
    val debugMode = debug.netWorkDebugState.collectAsStateWithLifecycle()
    val dailytasklistener = debug.dailyTaskDebugState.collectAsStateWithLifecycle()
    val achievementDebugSetting = debug.achievementDebugSetting.collectAsStateWithLifecycle()
    val adshowTestSetting = debug.eventRevenueDebugSetting.collectAsStateWithLifecycle()
    val logcatPrinter = debug.debugEventLogger.collectAsStateWithLifecycle()
    val context:Context = LocalContext.current
    // Keyed on Unit, this runs once per entry into composition. Its steps run in order, so a slow
    // GAID lookup delays the Appsflyer, FCM and installation ids.
    LaunchedEffect(Unit) {
        try {
            // The advertising id lookup blocks, so it runs on the IO dispatcher. If it throws,
            // gaid stays null.
            val id = withContext(Dispatchers.IO) { AdvertisingIdClient.getAdvertisingIdInfo(context) }
            // A null id becomes the text "null" through toString and replaces the placeholder.
            gaid.value = id.id.toString()
        } catch (e: Exception) {
        }
        appsflyerId.value =  AppsflyerUtil.instance.getAppsflyerId(context)
        try {
            // A failed token fetch is swallowed and leaves the FCM row on its placeholder.
            fcmId.value = Firebase.messaging.token.await()
        } catch (e: Exception) {
        }
        firebaseInstallId.value = Firebase.installations.id.await()
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.AppColors.green)
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Back navigation pops through LinkNavigator rather than through any local state.
            TopBar(
                title = "Debug设置",
                backClick = { LinkNavigator.navigateUp()

                }
            )
            // Only this inner column scrolls, so the top bar stays fixed above the list.
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = 20.dp)
                    .verticalScroll(
                        rememberScrollState()
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.size(5.dp))
                AppVersionInfoRow()
                Spacer(modifier = Modifier.size(5.dp))
                TitledSwitchItem(
                    title = "显示打点日志",
                    isChecked = printPointLog.value,
                    onCheckedChange = UiActionFunction(0) as (Boolean) -> Unit
                )
                Spacer(modifier = Modifier.size(5.dp))
                TitledSwitchItem(
                    title = "Debug模式上报日志",
                    isChecked = debugMode.value ,
                    onCheckedChange = UiActionFunction(3) as (Boolean) -> Unit)
                Spacer(modifier = Modifier.size(5.dp))
                CountBadge()
                Spacer(modifier = Modifier.size(5.dp))
                TitledSwitchItem(
                    title = "网络切换测试环境",
                    isChecked = adshowTestSetting.value,
                    onCheckedChange = UiActionFunction(2) as (Boolean) -> Unit)
                Spacer(modifier = Modifier.size(5.dp))
                TitledSwitchItem(
                    title = "开启Logcat输出打点",
                    isChecked = dailytasklistener.value,
                    onCheckedChange = UiActionFunction(1) as (Boolean) -> Unit)
                Spacer(modifier = Modifier.size(5.dp))
                // Runs DebugAction with count 0, which opens the mediation debugger and discards
                // the returned Unit.
                ClickableRowItem(
                    onClick = {
                        DebugAction(context, 0).invoke()
                    },
                )
                Spacer(modifier = Modifier.size(5.dp))
                ClickableTitleRow(title = "GAID：", subtitle = gaid.value ?: "获取中...")
                Spacer(modifier = Modifier.size(5.dp))
                ClickableTitleRow(title = "Appsflyer id：", subtitle = appsflyerId.value ?: "获取中...")
                Spacer(modifier = Modifier.size(5.dp))
                ClickableTitleRow(title = "FCM Token：", subtitle = fcmId.value ?: "获取中...")
                Spacer(modifier = Modifier.size(5.dp))
                // The text comes from dailyTaskNamesState in DebugSettings, and null shows the
                // placeholder.
                ClickableTitleRow(title = "FCM Message：", subtitle = fcmMessage ?: "获取中...")
                Spacer(modifier = Modifier.size(5.dp))
                FcmTestScreen()
                Spacer(modifier = Modifier.size(5.dp))
                ClickableTitleRow(title = "Firebase Install Token：", subtitle = firebaseInstallId.value ?: "获取中...")
                Spacer(modifier = Modifier.size(5.dp))
                // This row and the next two show the achievementDebugSetting, debugEventLogger and
                // achievementDebugValue text, each falling back to the placeholder while null.
                ClickableTitleRow(title = "Firebase云控配置：", subtitle = achievementDebugSetting.value ?: "获取中...")
                Spacer(modifier = Modifier.size(5.dp))
                ClickableTitleRow(title = "CMS云控配置：", subtitle =  logcatPrinter.value ?: "获取中...")
                Spacer(modifier = Modifier.size(5.dp))
                ClickableTitleRow(title = "DeepLink：", subtitle = adjustResult.value?:"获取中...")
                Spacer(modifier = Modifier.size(5.dp))
                AppOpenAdDemoButton()
                Spacer(modifier = Modifier.size(5.dp))
                InterstitialAdDemoButton()
                Spacer(modifier = Modifier.size(5.dp))
                RewardedAdButton()
                Spacer(modifier = Modifier.size(5.dp))
                RewardedInterstitialAdButton()
                Spacer(modifier = Modifier.size(5.dp))
                BannerAdSixCombineScreen()
                // The taller final spacer leaves room below the last demo item at the end of the
                // scroll.
                Spacer(modifier = Modifier.size(16.dp))
            }
        }
    }
}
