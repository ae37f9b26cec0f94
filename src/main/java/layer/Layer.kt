// Written from its callers: the parameterless composable whose restart entry is app.background.BannerWrapper case 26
// (Layer.Content(changed, composer)); the decompiler named it only there, no file of the first commit holds its body and nothing in
// the tree builds that case. Only the member the case calls; it composes nothing, as no file shows what it drew.
package layer

import androidx.compose.runtime.Composer

object Layer {
    fun Content(changed: Int, composer: Composer) {
    }
}
