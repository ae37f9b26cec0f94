// Written from its callers: the parameterless composable whose restart entry is app.background.BannerWrapper case 25
// (Block.Content(changed, composer)); the decompiler named it only there, no file of the first commit holds its body and nothing in
// the tree builds that case. Only the member the case calls; it composes nothing, as no file shows what it drew.
package block

import androidx.compose.runtime.Composer

object Block {
    fun Content(changed: Int, composer: Composer) {
    }
}
