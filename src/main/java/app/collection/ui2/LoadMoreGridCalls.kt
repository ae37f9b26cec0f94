// Written from its callers: the positional explicit-composer form of app.loadmore.LoadMoreGrid that this package's hub bodies call
// (LoadMoreGrid(columns, modifier, contentPadding, vArrangement, hArrangement, fling, userScrollEnabled, layoutState, footerHeight,
// footerContentPadding, content, composer, changed, changed1, default)); it forwards through invokeComposable. As the other call
// sites show, the $default masks do not match the written LoadMoreGrid's order, so the values the calls really pass are used
// (layout state, footer padding, content) and a null slot keeps the parameter's default. Also Composer.shouldExecute in that order.
package app.collection.ui2

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable
import app.loadmore.LoadMoreController
import app.loadmore.LoadMoreGrid

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
internal fun LoadMoreGrid(
    columns: GridCells.Fixed,
    modifier: Modifier,
    contentPadding: PaddingValues,
    verticalArrangement: Arrangement.Vertical?,
    horizontalArrangement: Arrangement.Horizontal?,
    flingBehavior: FlingBehavior?,
    userScrollEnabled: Boolean,
    layoutState: LoadMoreController,
    footerHeight: Int,
    footerContentPadding: PaddingValues,
    content: Any,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int,
) {
    invokeComposable(composer, changed) {
        LoadMoreGrid(
            columns = columns,
            modifier = modifier,
            contentPadding = contentPadding,
            verticalArrangement = verticalArrangement ?: Arrangement.Top,
            horizontalArrangement = horizontalArrangement ?: Arrangement.Start,
            layoutState = layoutState,
            footerContentPadding = footerContentPadding,
            content = content as LazyGridScope.() -> Unit,
        )
    }
}


/** The cell's 1-based grid position, kept in CollectionItemState.location (the name GridItemLambda case 1 writes). */
internal var app.journey.state.CollectionItemState.position: Int
    get() = location
    set(value) { location = value }
