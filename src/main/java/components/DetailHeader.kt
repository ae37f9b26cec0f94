// Written from its callers: the header slot of the collection detail page (app/ui/state/CollectionDetail.kt: DetailHeader { CollectionHeader(...) }); no file of the first commit holds it and nothing shows its look, so it is the plainest full-width box holding its content (the header sizes itself: CollectionDetailHead's collection_detail_head_height).
package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A full-width box at the top of its parent, holding [content]. */
@Composable
fun DetailHeader(content: @Composable () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth()) {
        content()
    }
}
