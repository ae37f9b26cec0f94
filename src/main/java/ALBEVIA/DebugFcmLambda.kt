/*
 * Draws one of two Compose layouts, chosen by index. Index 0 gives a heading, two full-width text
 * fields bound to firstState and secondState, and two buttons. Any other index gives a gift icon
 * image whose layout position is passed to a callback. Both states are shared: the fields edit
 * them, and the button and position callbacks receive the same MutableState objects. Every
 * callback is wrapped in remember, so recomposition keeps one instance per call site.
 */
package ALBEVIA

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import components.PositionCallback
import app.callbacks.ResourceImage
import lambda.ComposableFunction3
import app.dimen.DimenIds
import app.dimen.DrawableRes

// Composable content shared by two call sites; index selects which one is drawn.
internal class DebugFcmLambda(
    val firstState: MutableState<String>,
    val secondState: MutableState<String>,
    val index: Int,
) : ComposableFunction3 {
    @Composable
    override fun invoke(scope: Any) {
        // Only 0 draws the form; any other index, for example 1, draws the icon.
        when (index) {
            0 -> {
                FcmMessageTest()
            }
            else -> {
                AnimatedContent()
            }
        }
    }

    @Composable
    private fun FcmMessageTest() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "FCM Message Test",
                style = TextStyle(
                    color = Color(0xFF333333),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                ),
            )
            // Each field writes only into its own state, so editing one never changes the other's
            // value.
            OutlinedTextField(
                value = firstState.value,
                onValueChange = {
                    firstState.value = it
                },
                modifier = Modifier.fillMaxWidth(),
                label = FcmDebugSingletons.pageLabel,
            )
            OutlinedTextField(
                value = secondState.value,
                onValueChange = {
                    secondState.value = it
                },
                modifier = Modifier.fillMaxWidth(),
                label = FcmDebugSingletons.shopLabel,
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both callbacks get the same two states and differ only in the trailing 0 or 1;
                // without keys, each is created once and kept across recompositions.
                val lambda0 = remember { DaoCallback(firstState, secondState, 0) }
                Button(onClick = lambda0, content = FcmDebugSingletons.firstButtonContent)
                val lambda1 = remember { DaoCallback(firstState, secondState, 1) }
                Button(onClick = lambda1, content = FcmDebugSingletons.secondButtonContent)
            }
        }
    }

    @Composable
    private fun AnimatedContent() {
        // onGloballyPositioned sits before size in the chain, so the callback sees the image at
        // the size applied after it.
        val function = remember { PositionCallback(firstState, secondState, 17) }
        ResourceImage(
            resId = DrawableRes.icon_journey_gift_entry,
            modifier = Modifier.onGloballyPositioned(function).size(
                dimensionResource(DimenIds.journey_top_bar_gift_icon_size)
            ),
        )
    }
}
