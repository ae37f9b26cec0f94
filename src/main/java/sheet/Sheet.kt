// Written from its callers: the parameterless composable whose restart entry is app.background.BannerWrapper case 4
// (Sheet.Content(changed, composer)); the decompiler named it only there, no file of the first commit holds its body and nothing in
// the tree builds that case. Only the member the case calls; it composes nothing, as no file shows what it drew.
package sheet

import androidx.compose.runtime.Composer

object Sheet {
    fun Content(changed: Int, composer: Composer) {
    }
}
