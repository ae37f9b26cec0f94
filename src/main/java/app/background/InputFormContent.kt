// Written from its callers: the composable slots app/background/InputFormComposables.kt takes from InputFormContent (the
// text field's label, the confirm button's and the submit button's content); no file holds them. The label is this package's
// composable-singleton hub BannerWrapper case 8, a plain Text("选择国家") slot with no style of its own, the shape a text-field
// label has [reading: which hub case a slot was is not recorded]. The two button slots are RowScope lambdas, which that hub
// (a (Composer, Int) function) cannot be, and no file shows their text: they say what the buttons do [reading].
package app.background

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object InputFormContent {
    @Suppress("UNCHECKED_CAST")
    val label: @Composable () -> Unit = composableLambdaInstance(-1086129345, false, BannerWrapper(8)) as @Composable () -> Unit

    val confirmContent: @Composable RowScope.() -> Unit = { Text("Confirm") }

    val submitContent: @Composable RowScope.() -> Unit = { Text("Submit") }
}
