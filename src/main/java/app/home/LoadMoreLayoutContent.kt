/*
 * Fills a lazy grid with progress items from a list held in State, using one of two layouts chosen
 * by caseIndex. Case 0 registers a counted block of items that reads the list by index; any other
 * case registers one item per detail in the list as it is at that moment. Both draw nothing for
 * details without an imageUrl. Both make each click update the JigsawViewModel in order: start
 * from the progress, set the current collection, then set the current detail.
 */
package app.home

import android.graphics.Rect
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import app.jigsaw.actions.JigsawViewModel
import com.renleria.puzzle.data.model.ProgressDetail

class LoadMoreLayoutContent(val itemsState: State<MutableList<ProgressDetail>>, private val bounds: Rect, private val clickHandler: JigsawViewModel, private val caseIndex: Int) :
    (LazyGridScope) -> Unit {
    override operator fun invoke(lazyGridScope:LazyGridScope) {
        when(caseIndex){
            0 ->{
                // The count is read when the grid content is built, but each cell reads
                // itemsState.value[index] only when it composes.
                lazyGridScope.items(
                    itemsState.value.size,

                    ) { index ->
                    val detail = itemsState.value[index]
                    // A detail with no imageUrl still takes a grid slot but draws nothing in it.
                    if (detail.imageUrl != null) {
                        ProgressItem(
                            searchBounds = bounds,
                            detail = detail, // 传递特定的 detail 对象
                            onClick = {
                                clickHandler.initFromProgress(detail)
                                clickHandler.currentCollection = detail.imageKeyJson ?: ""
                                clickHandler.setCurrentDetail(detail)
                            },
                            imageScale = if(detail.imageKey == "image001kmGetV07lTnFwJcGeOosadLsb") 1f else
                                0.8f,

                            )

                    }

                }
                return
            }
            else ->{
                var index = 0
                // Iterates the list as it is now; later changes show up only when this content is
                // built again.
                for (detail in itemsState.value) {

                    val itemIndex = index++
                    lazyGridScope.item {
                        if (detail.imageUrl != null) {
                            ProgressItem(
                                searchBounds = bounds,
                                detail = detail, // 传递特定的 detail 对象
                                onClick = {
                                    clickHandler.initFromProgress(detail)
                                    clickHandler.currentCollection = detail.imageKeyJson?:""
                                    clickHandler.setCurrentDetail(detail)
                                },
                                imageScale = if(detail.imageKey== "image001kmGetV07lTnFwJcGeOosadLsb") 1f else
                                    0.8f
                            )                    }
                    }
                }
                return
            }
        }
    }
}
