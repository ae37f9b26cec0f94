/*
 * Supplies the content of one lazy grid cell. It looks up the item at the cell's index in the
 * shared itemsState list, sets its 1-based position and draws it with CollectionItemView.Content
 * inside bounds. The two variants differ only in the remembered ItemActionLambda passed as the
 * event callback: 5 for variant 0 and 6 for every other value.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.collection.ui2

import android.graphics.Rect
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.compose.shim.dimensionResourceWith as dimensionResource
import app.collection.actions.ItemActionLambda
import app.compose.shim.CollectionItemCalls as CollectionItemView
import app.functions.QuadFunction
import app.dimen.DimenIds
import app.journey.state.CollectionItemState

class GridItemContent(
    @JvmField val variant: Int,
    @JvmField val bounds: Rect,
    @JvmField val itemsState: State<List<CollectionItemState>>
) : QuadFunction {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val empty = Composer.Empty
        when (variant) {
            0 -> {
                p1 as LazyGridItemScope
                val index = p2 as Int
                val composer = p3 as Composer
                var changed = p4 as Int
                // When the caller left both index bits unset, the composer compares index with its
                // last value and adds 32 if it changed or 16 if not. For example, the same index
                // with changed 0 becomes 16. That masks to 16, not 144, so the body still runs.
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changed(index)) 32 else 16
                }
                // The first argument is false only when the masked bits equal 144, for example
                // changed = 16 + 128 with bit 0 clear.
                if (composer.shouldExecute((changed and 0x91) != 144, changed and 1)) {
                    // Reading itemsState.value during composition records a read, so list changes
                    // recompose this cell. The index must be below the list size, or the lookup
                    // throws IndexOutOfBoundsException.
                    val item = itemsState.value[index]
                    val padding = dimensionResource(DimenIds.collection_item_padding, composer)
                    val modifier = Modifier.padding(top = padding)
                    // items are numbered from 1
                    item.position = index + 1
                    // The lambda is created once per cell on first composition and reused
                    // afterwards, so Content gets the same callback object each time.
                    var onEvent = composer.rememberedValue()
                    if (onEvent === empty) {
                        onEvent = ItemActionLambda(5)
                        composer.updateRememberedValue(onEvent)
                    }
                    val function = onEvent as (Any?) -> Unit
                    CollectionItemView.Content(modifier, bounds, item, null, function, composer, 24576, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                p1 as LazyGridItemScope
                val index = p2 as Int
                val composer = p3 as Composer
                var changed = p4 as Int
                // Same flow as variant 0; only the ItemActionLambda variant stored as onEvent
                // differs.
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changed(index)) 32 else 16
                }
                if (composer.shouldExecute((changed and 0x91) != 144, changed and 1)) {
                    val item = itemsState.value[index]
                    val padding = dimensionResource(DimenIds.collection_item_padding, composer)
                    val modifier = Modifier.padding(top = padding)
                    item.position = index + 1
                    var onEvent = composer.rememberedValue()
                    if (onEvent === empty) {
                        onEvent = ItemActionLambda(6)
                        composer.updateRememberedValue(onEvent)
                    }
                    val function = onEvent as (Any?) -> Unit
                    CollectionItemView.Content(modifier, bounds, item, null, function, composer, 24576, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
