// Written from its callers: the parameterless composable whose restart entry is app.background.BannerWrapper case 7
// (Pane.Content(changed, composer)); the decompiler named it only there, no file of the first commit holds its body and nothing in
// the tree builds that case. Only the member the case calls; it composes nothing, as no file shows what it drew.
package pane

import androidx.compose.runtime.Composer

object Pane {
    fun Content(changed: Int, composer: Composer) {
    }
}
