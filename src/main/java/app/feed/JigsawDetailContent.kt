// Written from its callers: the content of JigsawDetailPanel (app/ui/compose/ListMapper.kt) (no file of the first commit holds it and nothing shows its look; the plainest layout that shows what it is given: the picture of the jigsaw).
package app.feed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage
import com.renleria.puzzle.data.model.JigsawDetail

/** Shows the jigsaw's picture (its thumbnail url) centred in the available space. */
@Composable
fun JigsawDetailContent(detail: JigsawDetail) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        AsyncImage(
            model = detail.bean.thumbUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit,
        )
    }
}
