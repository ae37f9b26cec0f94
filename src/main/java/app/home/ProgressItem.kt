// Written from its callers: the My tab's progress cell (no file of the first commit holds app.home.ProgressItem; parameters from its caller LoadMoreLayoutContent, look from its sibling app.progress.ui.ProgressItem: thumbnail and progress badge in a square tile).
package app.home

import android.graphics.Rect
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.dimensionResource
import app.callbacks.JigsawThumbnail
import app.callbacks.ProgressLayout
import app.dimen.DimenIds
import com.renleria.puzzle.data.model.ProgressDetail

/**
 * A square tile with [detail]'s thumbnail drawn at [imageScale] of the tile, and its progress
 * badge when there is progress. A tap calls [onClick]. [searchBounds] are the visible bounds the
 * thumbnail is given.
 */
@Composable
fun ProgressItem(
    searchBounds: Rect,
    detail: ProgressDetail,
    onClick: () -> Unit,
    imageScale: Float,
) {
    Box(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(dimensionResource(DimenIds.my_progress_item_padding))
            .fillMaxWidth()
            .aspectRatio(1f),
        contentAlignment = Alignment.Center,
    ) {
        JigsawThumbnail(
            modifier = Modifier.fillMaxSize().scale(imageScale),
            jigsawDetail = detail,
            isLandscape = true,
            contentDescription = searchBounds,
        )
        val progress = detail.attr.progress
        if (progress > 0) {
            ProgressLayout(
                modifier = Modifier.align(Alignment.BottomEnd),
                progressProvider = { progress },
            )
        }
    }
}
