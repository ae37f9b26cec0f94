package app.home

import android.graphics.Rect
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.jigsaw.actions.JigsawViewModel
import app.jigsaw.actions.ShareCallback
import app.progress.ui.ProgressItem
import com.renleria.puzzle.data.model.ProgressDetail

/**
 * caseIndex 0 builds grid cells by index, and any other value adds one item per detail (and sets
 * its location).
 */
class LoadMoreLayoutContent(val itemsState: State<MutableList<ProgressDetail>>, private val bounds: Rect, private val clickHandler: JigsawViewModel, private val caseIndex: Int) :
    (LazyGridScope) -> Unit {
    override operator fun invoke(lazyGridScope:LazyGridScope) {
        when(caseIndex){
            0 ->{
                lazyGridScope.items(
                    itemsState.value.size,

                    ) { index ->
                    val detail = itemsState.value[index]
                    // A long press asks for this picture's delete dialog (ShareCallback kind 6);
                    // the tap callback does nothing, as in ProgressItemLambda.
                    ProgressItem(detail, bounds, Modifier, ShareCallback(clickHandler, 6), { })

                }
                return
            }
            else ->{
                var index = 0
                for (detail in itemsState.value) {

                    val itemIndex = index++
                    lazyGridScope.item {
                        // Locations count from 1.
                        detail.location = itemIndex + 1
                        ProgressItem(detail, bounds, Modifier, ShareCallback(clickHandler, 6), { })
                    }
                }
                return
            }
        }
    }
}
