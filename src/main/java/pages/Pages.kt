// Written from its callers: the parameterless composables whose restart entries are app.background.BannerWrapper cases 11
// (Pages.Header), 12 (Body), 17 (Footer) and 18 (Content); the decompiler named them only there, no file of the first commit holds
// their bodies and nothing in the tree builds those cases. Only the members the cases call; they compose nothing, as no file shows
// what they drew.
package pages

import androidx.compose.runtime.Composer

object Pages {
    fun Header(changed: Int, composer: Composer) {
    }

    fun Body(changed: Int, composer: Composer) {
    }

    fun Footer(changed: Int, composer: Composer) {
    }

    fun Content(changed: Int, composer: Composer) {
    }
}
