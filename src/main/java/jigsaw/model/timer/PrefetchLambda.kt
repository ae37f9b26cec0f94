package jigsaw.model.timer

import PointerChangeSource.AppDatabaseProvider
import androidx.compose.foundation.lazy.LazyListState
import app.util2.FileUtils

class PrefetchLambda {

    // Scrolls the list to the item just before the given index
    suspend fun prefetch(input: LazyListState, index:Int) {
        // For index 0 this passes -1.
        input.scrollToItem(index - 1)
    }

    // Deletes both cached files kept for this id at the given size
    fun prefetch(input: String, currentWid: Int, currentHei: Int ) {

        // Only the files for this exact width and height are deleted; files cached at other sizes
        // stay.
        FileUtils.deletePath(AppDatabaseProvider.getPrimaryCachePath(currentWid,currentHei, input))
        FileUtils.deletePath(AppDatabaseProvider.getSecondaryCachePath(currentWid,currentHei, input))

    }

}
