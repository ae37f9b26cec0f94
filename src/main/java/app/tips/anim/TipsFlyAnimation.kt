// Written from its callers: the tips twin of GemExplodeAnimation (no file of the first commit holds it; ComposeLambda2 case 22 calls it as (size, 2 x size, 500 ms, target centre) where tips land, with no count, as RewardBurstContent's TipsExplosion).
package app.tips.anim

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import app.dimen.DrawableRes
import app.ui.animation.IconBurst

object TipsFlyAnimation {
    /** Small tips icons bursting out of [center] (root coordinates) for [durationMillis]. */
    @Composable
    fun TipsFly(
        minSize: Dp,
        maxSize: Dp,
        durationMillis: Int,
        center: Offset,
        onFinished: (() -> Unit)?,
    ) {
        // No count is passed; the gems burst of the same place uses 10.
        IconBurst(DrawableRes.tips_icon_small, minSize, maxSize, durationMillis, center, 10, onFinished)
    }
}
