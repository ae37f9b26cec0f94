/*
 * Lays out the puzzle screen: an optional full-size themed background image, then a column whose
 * board area fills the height left above the piece list. Board geometry comes from JigsawInfo,
 * pixel sizes come from fractions scaled by ScreenMetrics.density, and the state holders are
 * passed through for the child composables to read and update.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import app.callbacks.ResourceImage
import app.game.events.PuzzleGamePresenter
import app.res.dimens.DimenRes
import app.screen.ScreenMetrics
import app.theme3.ThemeBundle
import jigsaw.model.timer.JigsawInfo
import puzzle.drag.DragLayerManager
import app.helpers.VideoPlayerLayout

class LayoutProvider(private val theme: ThemeBundle, private val dragManager: DragLayerManager, private val jigsawInfo: JigsawInfo, private val widthFraction: Float, private val heightState: State<Int>, private val heightFraction: Float, private val offsetState: State<Float>, private val snapPoints: SnapshotStateList<Float>, private val animateOnChange: Boolean, private val items: SnapshotStateList<PieceItem>, private val expandedState: MutableState<Boolean>, private val presenter: PuzzleGamePresenter, private val alphaState: MutableFloatState, private val onDismiss: () -> Unit) {
    @Composable
    fun BoxScope.Content() {
        // A resource id of 0 means there is no background, so the image is skipped.
        if (theme.icons.paddingSmall != 0) {
            ResourceImage(resId = theme.icons.paddingSmall, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        }
        // The dp value is multiplied by density and truncated to whole pixels before it turns back
        // into a Float; for example, 1.5 dp at density 2 gives 3.0.
        val contentHeightDp = (dimensionResource(id = DimenRes.dp_1).value * ScreenMetrics.density).toInt().toFloat()
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            // This is a truncating conversion: fraction 10.5 at density 3 gives 31 px.
            val widthPx = (widthFraction * ScreenMetrics.density).toInt()
            val heightPx = (heightFraction * ScreenMetrics.density).toInt()
            // weight(1f) gives the board all the height the piece list leaves; reading
            // heightState.value here recomposes the layout when it changes.
            VideoPlayerLayout(modifier = Modifier.fillMaxWidth().weight(1f), dragManager = dragManager, width = jigsawInfo.width, height = jigsawInfo.height, offsetX = jigsawInfo.offsetX, offsetY = jigsawInfo.offsetY, scale = jigsawInfo.scale, widthPx = widthPx, heightState = heightState.value, heightPx = heightPx) { PlayBoardContent(dragManager, theme, contentHeightDp, items, expandedState, presenter, alphaState, onDismiss) }
            // The piece list has no weight, so it is measured first and the board takes the rest.
            PieceList(dragManager, offsetState, jigsawInfo.row, jigsawInfo.col, snapPoints, animateOnChange)
        }
    }
}
