package app.ui.bridge

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import app.ui.compose.ItemSize

/**
 * Graphics-layer blocks of the tray renderer.
 */
object ComposeBlocks {

    /**
     * A piece group is laid out at its source size; this layer scales it by [layout]'s scale from
     * its top-left corner, so it takes the size computePieceLayout gave it.
     */
    class LoadCallback(val layout: ItemSize) : (GraphicsLayerScope) -> Unit {
        override fun invoke(scope: GraphicsLayerScope) {
            scope.scaleX = layout.scale
            scope.scaleY = layout.scale
            scope.transformOrigin = TransformOrigin(0f, 0f)
        }
    }
}
