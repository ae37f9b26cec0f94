/*
 * Adds one lazy item for each element of pieces to a LazyListScope, each drawn by
 * PieceItemLazyContent with the given width, height and spacing; the list is read once per invoke,
 * and a ListMapper over the same list is passed as the content type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package app.ui.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.renleria.puzzle.game.core.PieceItem

class PieceRowContent(
    pieces: PersistentList<*>,
    val itemWidth: Float,
    val itemHeight: Float,
    val itemSpacing: Float
) : (LazyListScope) -> Unit {
    val pieces: List<*> = pieces

    override fun invoke(scope: LazyListScope) {
        val list = pieces
        val size = list.size
        val keyMapper = ListMapper(list, 0)
        val itemContent = PieceItemLazyContent(list as List<PieceItem>, itemWidth, itemHeight, itemSpacing)
        scope.items(size, contentType = keyMapper) { index -> itemContent(this, index) }
    }
}
