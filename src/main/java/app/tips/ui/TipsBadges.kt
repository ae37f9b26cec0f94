// Written from its callers: the tips badge as Java callers (app/ui/compose/TitleRecompose.java) call it, colours as their
// packed longs (ThemeColors holds them so); Kotlin compiles TipsBadge itself under a mangled name Java can't call.
@file:JvmName("TipsBadges")

package app.tips.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import garriria.Alignment2

@Composable
fun TipsBadge(
    modifier: Modifier,
    backgroundRes: Int,
    tipsCount: Int,
    textColor: Long,
    backgroundColor: Long,
    adIconRes: Int,
    highlightAnimation: Boolean,
    showLargeTips: Boolean,
    scene: Alignment2?,
    shouldNotify: Boolean,
    onClick: (() -> Unit)?,
) = TipsBadge(
    modifier, backgroundRes, tipsCount, Color(textColor.toULong()), Color(backgroundColor.toULong()), adIconRes,
    highlightAnimation, showLargeTips, scene, shouldNotify, onClick,
)
