/*
 * Holds a key, modifier, BottomSettle scope and composable lambda together; the suppression lets
 * it name Compose's internal ComposableLambdaImpl type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.richmedia.compose

import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import app.mvi.BottomSettle

data class ComposePagerContentBean(
    val key: Int,
    val paramModifier: Modifier,
    val paramScope: BottomSettle,
    val function: ComposableLambdaImpl
)
