// Written for the debug screen (app/background/DebugScreen.kt calls CountBadge() from this package); the first commit holds
// it only in its compiled form, ALBEVIA/CountBadgeKt.java, which stays out of the build (it waits on SwitchingComposable,
// SettingsItems and an AppIdDebugLambda body no file holds). Its plainest form from the parts that form names: the app id
// the content requests go out with, as text remembered from DebugSettings.appIdDebug (9 when none is set), on the debug
// card (settingsui.ContentCard) with a field to edit it and the two buttons of the app id hub: "confirm switch" stores it
// (app.background.BillingClientCache 5) and "restore default" puts back 9 and clears it (BillingClientCache 6); the
// button texts are DebugAdSettingsContent 8 and 9 (ALBEVIA.GainOverlayLambdas).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package ALBEVIA

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.background.BillingClientCache
import app.compose.composableLambda
import app.debug.DebugSettings
import settingsui.ContentCard

@Composable
fun CountBadge() {
    val appId = remember { mutableStateOf((if (DebugSettings.appIdDebug <= 0) 9 else DebugSettings.appIdDebug).toString()) }
    // A composable lambda is a ComposableLambdaImpl at run time, the type ContentCard takes.
    val content: @Composable BoxScope.() -> Unit = { AppIdForm(appId) }
    ContentCard(null, composableLambda<ComposableLambdaImpl>(content), currentComposer, 48, 1)
}

@Composable
private fun AppIdForm(appId: MutableState<String>) {
    Column {
        OutlinedTextField(value = appId.value, onValueChange = { appId.value = it }, modifier = Modifier.fillMaxWidth())
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            @Suppress("UNCHECKED_CAST")
            Button(onClick = remember { BillingClientCache(appId, 5) as () -> Unit },
                content = composableLambda<@Composable RowScope.() -> Unit>(GainOverlayLambdas.firstContent))
            @Suppress("UNCHECKED_CAST")
            Button(onClick = remember { BillingClientCache(appId, 6) as () -> Unit },
                content = composableLambda<@Composable RowScope.() -> Unit>(GainOverlayLambdas.secondContent))
        }
    }
}
