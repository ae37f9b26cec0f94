// Written from its callers: the play screen's Viewer overlay that ComposeLambda2 cases 1 and 6 call as
// ViewerOverlayKt.ViewerOverlay(modifier, detail, visible, dragLayerManager, composer, changed) (case 1 aligns it TopEnd in the
// board's BoxScope; BannerWrapper builds case 1 with the hint/viewer visibility state). No file shows its content. Readings, not
// certainties: while the state holds true it shows the puzzle's picture (the detail's thumbnail); its bounds go to the drag layer
// as the Viewer source (DrawableResult mode 8 is that layout callback and nothing else builds it).
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import coil3.compose.AsyncImage
import app.compose.invokeComposable
import app.game.events.DrawableResult
import com.renleria.puzzle.data.model.JigsawDetail
import puzzle.drag.DragLayerManager

object ViewerOverlayKt {
    /** The explicit-composer form ComposeLambda2 calls. */
    fun ViewerOverlay(
        modifier: Modifier,
        detail: JigsawDetail,
        visible: MutableState<*>,
        manager: DragLayerManager,
        composer: Composer,
        changed: Int,
    ) {
        invokeComposable(composer, changed) { ViewerOverlayContent(modifier, detail, visible, manager) }
    }
}

@Composable
private fun ViewerOverlayContent(
    modifier: Modifier,
    detail: JigsawDetail,
    visible: MutableState<*>,
    manager: DragLayerManager,
) {
    if (visible.value != true) return
    val onPositioned = remember(manager) { DrawableResult(manager, 8) }
    AsyncImage(
        model = detail.bean.thumbUrl,
        contentDescription = null,
        modifier = modifier.onGloballyPositioned { coordinates: LayoutCoordinates -> onPositioned(coordinates) },
    )
}
