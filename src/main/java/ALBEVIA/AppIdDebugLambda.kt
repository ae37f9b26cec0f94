/*
 * Draws one of two Compose layouts, chosen by index. Index 0 gives a bold heading, a full-width
 * text field bound to lState and a row of two buttons. Any other index gives a top bar on a
 * half-transparent scrim, followed by an empty-state message with an icon. lState is shared state:
 * the field reads and writes it, and the button and gift-close callbacks are built from the same
 * object. Each callback sits inside remember, so recomposition reuses one instance per call site
 * instead of building a new one.
 */
package ALBEVIA

import actions.IndexedAction
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import callbacks.StateAction
import callbacks.StateUpdater
import app.journey.EmptyStateText
import app.journey.JourneyTopBarComposables
import lambda.ComposableFunction3
import modifiers.insetPadding
import app.dimen.DrawableRes
import app.dimen.StringRes
import app.theme2.AppTheme.AppColors

// Composable content shared by two call sites; index selects which one is drawn.
internal class AppIdDebugLambda(
    val lState: MutableState<String>,
    val index: Int,
) : ComposableFunction3 {
    @Composable
    override fun invoke(scope: Any) {
        // Only 0 selects the edit form; every other value, for example 1 or -3, falls through to
        // the state page.
        when(index) {
            0 -> {
                SwitchAppIdContent()
            }
            else -> {
                StatePageContent()
            }
        }
    }

    @Composable
    private fun SwitchAppIdContent() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "切换AppID",
                style = TextStyle(
                    color = Color(0xFF333333),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                ),
            )
            // Reading lState.value here subscribes this composable to it, so each keystroke stored
            // by onValueChange recomposes the field with the new text.
            val appId = lState.value
            OutlinedTextField(
                value = appId,
                onValueChange = {
                    lState.value = it
                },
                modifier = Modifier.fillMaxWidth(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Unspecified),
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // remember has no keys, so each StateAction is built on first composition and then
                // kept; the two buttons differ only in the integer passed with lState, 5 versus 6.
                Button(
                    onClick = remember { StateAction(lState, 5) },
                    content = AppIdDebugSingletons.firstButtonContent,
                )
                Button(
                    onClick = remember { StateAction(lState, 6) },
                    content = AppIdDebugSingletons.secondButtonContent,
                )
            }
        }
    }
    @Composable
    private fun StatePageContent() {
        // background comes before insetPadding in the chain, so the 50% alpha scrim fills the
        // padded inset area too, not just the content inside it.
        JourneyTopBarComposables.JourneyTopBar(
            modifier = Modifier
                .background(AppColors.scrim.copy(alpha = 0.5f), RectangleShape)
                .insetPadding(),
            title = stringResource(StringRes.home_tab_journey),
            giftVisible = false,
            onGiftCloseListener = remember { StateUpdater(lState, 12) },
            onGiftClickListener = remember { IndexedAction(11) },
        )
        // Tips text and icon both come from resources, so the message follows the current locale
        // and configuration.
        EmptyStateText.showEmptyText(
            tips = stringResource(StringRes.journey_page_empty_tips),
            iconResId = DrawableRes.icon_journey_empty_place,
        )
    }
}
