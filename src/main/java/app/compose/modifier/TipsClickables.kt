// Written from its callers: the two click modifiers app/tips/ui/TipsComponent.kt imports under names no file holds. Other
// callers import clickableWithoutIndication under both names (GridItemLambda, JigsawDetailScreens); these follow them.
package app.compose.modifier

import androidx.compose.ui.Modifier

/** A click without indication that ignores repeats within 500 ms. */
fun Modifier.singleClickable(onClick: () -> Unit): Modifier = clickableWithoutIndication(onClick = onClick)

/** A click without indication that ignores repeats within 500 ms. */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = clickableWithoutIndication(onClick = onClick)
