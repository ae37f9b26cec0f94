/*
 * Renders the completion header for a jigsaw detail. With no detail or no thumbnail URL it shows
 * only a back button. Otherwise it fetches two activity-scoped view models and remembers five
 * layer states. Three effects keyed on the detail drive those states through RewardContinuation
 * and DelayedStateSetter. BackHandlerContent and JigsawCompleteContent read the same state
 * objects, so changes made by the effects reach the content drawn on a full-size themed
 * background. A share/save dialog host for the jigsaw view model is added last.
 */
package app.compose.lambdas

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.viewModel
import app.auth.ui.SessionViewModel
import app.callbacks.AlignedBox
import app.callbacks.ContentBox
import SYTEDOR.BackButton
import app.home.ui.RewardContinuation
import app.jigsaw.actions.JigsawViewModel
import app.dialog.ShareSaveDialogHost
import app.theme3.ThemeRegistry
import com.renleria.puzzle.data.model.JigsawDetail

@Composable
fun DetailHeader(
    detailProvider: () -> JigsawDetail?,
) {
    // The provider is called once per composition, and its result serves both for the early exit
    // and as the effect key.
    val jigsawDetail = detailProvider()
    val bgUrl = jigsawDetail?.bean?.thumbUrl

    if (jigsawDetail == null || bgUrl.isNullOrEmpty()) {
        BackButton(false)
        return
    }

    // The cast assumes LocalActivity is a ComponentActivity. Scoping to the activity gives the
    // same instance to every composable in that activity, across recompositions.
    val viewModel: JigsawViewModel =
        (LocalActivity.current as ComponentActivity).let { activity ->
            viewModel(
                viewModelStoreOwner = activity,
                extras = activity.defaultViewModelCreationExtras,
            )
        }
    val sessionViewModel: SessionViewModel =
        (LocalActivity.current as ComponentActivity).let { activity ->
            viewModel(
                viewModelStoreOwner = activity,
                extras = activity.defaultViewModelCreationExtras,
            )
        }

    // The first layer starts visible and the second layer's alpha starts at 0. The third, other
    // and gift layers start hidden until the effects change them.
    val firstLayerVisible = remember { mutableStateOf(true) }
    val secondLayerAlpha = remember { mutableFloatStateOf(0f) }

    val thirdLayerVisible = remember { mutableStateOf(false) }
    val otherLayersVisible = remember { mutableStateOf(false) }
    val giftLayerVisible = remember { mutableStateOf(false) }

    // Keying on jigsawDetail cancels and restarts all three effects when the detail changes. The
    // remembered states keep their current values and are not reset.
    LaunchedEffect(jigsawDetail) {
        RewardContinuation(
            firstLayerVisible,
            jigsawDetail,
            sessionViewModel,
            otherLayersVisible,
            giftLayerVisible,
            secondLayerAlpha,
        )
    }
    // Each setter runs in its own coroutine, so it progresses independently of RewardContinuation.
    LaunchedEffect(jigsawDetail) {
        DelayedStateSetter(thirdLayerVisible, 0).invoke(this)
    }
    LaunchedEffect(jigsawDetail) {
        DelayedStateSetter(otherLayersVisible, 1).invoke(this)
    }

    ContentBox {
        BackHandlerContent(
            firstLayerVisible,
            otherLayersVisible,
            0,
        ).invoke(currentComposer, 0)
    }

    val theme = ThemeRegistry.currentTheme()
    // The theme stores its background colour as a packed number, and it is converted to ULong for
    // Color.
    AlignedBox(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(theme.colors.background.toULong()), RectangleShape),
    ) {
        JigsawCompleteContent(
            theme,
            jigsawDetail,
            viewModel,
            giftLayerVisible,
            secondLayerAlpha,
            otherLayersVisible,
        ).invoke(this, currentComposer, 0)
    }
    ShareSaveDialogHost(viewModel)
}
