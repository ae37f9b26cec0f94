package app.ui.compose

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Offset
import app.collection.viewmodel.ProgressScreen
import app.compose.invokeComposable
import app.functions.QuadFunction
import app.home.HomeContent
import app.puzzle.tabs.EmptyStateInfo
import app.puzzle.tabs.ConditionType
import puzzle.drag.AnimationSource
import puzzle.drag.DragLayerManager

/**
 * caseId 0 forwards a transform gesture, and any other value renders one pager page from items.
 */
class PagerLambda(
    val items: Any?,
    val caseId: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (caseId) {

            0 -> {
                // Forwards a transform gesture (centroid, pan, zoom) to the container's handler
                val localDragLayerManager = items as DragLayerManager
                val localOffset = p1 as Offset
                val localOffset2 = p2 as Offset
                val distance = p3 as Float
                val currentCompositeKeyHash = AnimationSource.Container
                // packedValue holds both coordinates of the Offset in one Long, the form
                // that is unpacked again for the handler below.
                val l = localOffset.packedValue
                val l2 = localOffset2.packedValue
                // While dragEnabled is false, the gesture is dropped rather than queued.
                if (localDragLayerManager.dragEnabled) {
                    val sourceHandler = localDragLayerManager.getSourceHandler(currentCompositeKeyHash)
                    sourceHandler.onFling(localDragLayerManager.coroutineScope, Offset(l), Offset(l2), distance)
                }
                return Unit
            }

            else -> {
                val pagerState = items as List<EmptyStateInfo>
                val scope = p1 as PagerScope
                val index = p2 as Int
                val composer = p3 as Composer
                // index must be valid for pagerState. Each branch passes its own key constant to
                // startReplaceGroup, paired with endReplaceGroup, so keep the constants distinct and
                // the pairs intact.
                if (pagerState[index].type == ConditionType.Collection) {
                    composer.startReplaceGroup(-1266938455)
                    invokeComposable(composer, 0) { HomeContent(pagerState[index]) }
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1266864179)
                    invokeComposable(composer, 0) { ProgressScreen(pagerState[index]) }
                    composer.endReplaceGroup()
                }
                return Unit
            }
        }
    }
}
