// Written from its callers: the hint-gain layer HintScreen imports from tipsui (no compiling file holds it). Its full form
// is app/tips/ui/TipsAnimationKt.GainTipsVisibility (the same five slots in the same order; body RewardBurstContent's flying
// tips), which is not in the build: with RewardBurstContent and VastTagProcessor it has ~190 errors against ~40 classes in no
// file. This is the plainest working form until that join is made: it shows the gained amount, runs each tip's arrival
// (DualCallbackAction) and the two callbacks the gain needs to end (behaviour from HintViewModel, HintCountUpdater and
// DaoCallback 18).
package tipsui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.dimen.DrawableRes
import app.tips.ui.DualCallbackAction
import garriria.GarriRiaData

/**
 * Shown while [showGem] is true (set with [changeHintsCount] by HintScreen's effect collector on
 * GainShow, cleared on GainHide). On each show the count the tips button displays
 * ([tipsUiState]: the old total while the gain animates) moves to old + gained through
 * [onSuggestionClick] (HintViewModel's GainStartDataChange), then [onAnimationFinish] gets the
 * gain data (DaoCallback 18 waits its delayHideTime and sends GainHideEvent, which ends the gain).
 */
@Composable
fun GainTipsVisibility(
    showGem: State<Boolean>,
    changeHintsCount: State<GarriRiaData?>,
    tipsUiState: () -> Any?,
    onSuggestionClick: (Int) -> Unit,
    onAnimationFinish: (Any?) -> Any?,
) {
    val data = changeHintsCount.value
    val gained = data?.itemList?.sumOf { it.amount } ?: 0
    AnimatedVisibility(visible = showGem.value && data != null) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(painter = painterResource(DrawableRes.tips_icon_small), contentDescription = null)
            Text(text = "+$gained", color = Color.White)
        }
    }
    LaunchedEffect(showGem.value, data) {
        if (!showGem.value || data == null) return@LaunchedEffect
        val shown = tipsUiState() as? Int ?: 0
        // Each gained tip reaches the badge (DualCallbackAction, the full form's per-tip action: a vibration where Settings allow).
        data.itemList.forEachIndexed { index, tip -> DualCallbackAction(index, data.itemList.size, null, tip, null, data).invoke() }
        onSuggestionClick((shown.toLong() + gained).coerceAtMost(Int.MAX_VALUE.toLong()).toInt())
        onAnimationFinish(data)
    }
}
