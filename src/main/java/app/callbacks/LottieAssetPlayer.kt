/*
 * Plays a Lottie animation loaded by asset file name for a set number of iterations and calls
 * onFinished when playback ends. The composition loads asynchronously, a state holder advances
 * progress, and the end check runs on each recomposition.
 */
@file:JvmName("LottieAssetPlayer")

package app.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun PlayLottieAsset(
    modifier: Modifier,
    assetName: String,
    iterations: Int = 1,
    onFinished: () -> Unit,
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset(assetName))
    // This stays null for the composable's lifetime, so no clip range is applied.
    val clipSpec by remember { mutableStateOf(null) }
    // This is remembered from the first composition, so a different iterations value passed later
    // does not reach the animation.
    var loop = remember { mutableIntStateOf(iterations) }

    val lottieAnimatable = animateLottieCompositionAsState(
        composition = composition,
        clipSpec = clipSpec,
        iterations = loop.intValue,
    )

    // # draws the animation at the animatable's progress
    LottieAnimation(
        composition = lottieAnimatable.composition,
        progress = { lottieAnimatable.progress },
        modifier = modifier,
    )

    // # launches finished callback when played
    if (lottieAnimatable.isAtEnd && lottieAnimatable.isPlaying) {
        // Run as an effect, so this fires once each time both conditions start to hold.
        LaunchedEffect(Unit) { onFinished() }
    }
}
