// Written from its callers: CategoryHelpers.CollectionPage(changed, composer), the no-parameter composable that
// app/banner/ui/CategoryItemContent.java shows in the library pager for a category whose bean isCollection(), and whose
// restart lambda is app/collection/ui2/ComposeLambda variant 0 (no file of the first commit holds it; V1's reading of the
// restart). Reading, not certainty: the collections entry of the library shows the Collections screen of this package,
// so the page runs CollectionScreen with the same explicit composer.
package app.collection.ui2

import androidx.compose.runtime.Composer

fun CategoryHelpers.CollectionPage(changed: Int, composer: Composer) {
    CollectionScreen(composer, changed)
}
