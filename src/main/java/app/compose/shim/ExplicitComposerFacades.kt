// Written from its callers: Kotlin-side facades for decompiled Kotlin hub bodies that call composables with the composer in hand
// (Foo(args, composer, changed)); each forwards through app.compose.invokeComposable(Value), so the hub's call lines stay as they are
// behind an import alias (as the Java shims in this folder do for javac). Library composables keep their real names; app composables are
// named after the class each is joined to.
package app.compose.shim

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import app.callbacks.LogoWatermark
import app.compose.invokeComposableValue
import app.compose.invokeComposable
import app.loadmore.LoadMoreController
import android.graphics.Rect
import app.collection.ui.CollectionItem
import app.journey.state.CollectionItemState

/** PrimitiveResources_androidKt.dimensionResource(id, composer) for Kotlin callers (gives a Dp, unlike the Java shim's Float). */
object DimenResources {
    fun dimensionResource(id: Int, composer: Composer): Dp = invokeComposableValue(composer, 0) { dimensionResource(id) }
}

/** The load-more status of a paged grid (joined as LoadMoreStatus = app.callbacks.LogoWatermark(controller, modifier)). */
object LoadMoreStatusCalls {
    fun render(controller: LoadMoreController, modifier: Modifier, composer: Composer, changed: Int) {
        invokeComposable(composer, changed) { LogoWatermark(controller, modifier) }
    }
}

/** dimensionResource(id, composer) (unqualified, two arguments) for Kotlin hub bodies. */
fun dimensionResourceWith(id: Int, composer: Composer): Dp = invokeComposableValue(composer, 0) { dimensionResource(id) }

/**
 * CollectionItemView.Content(modifier, rect, item, onItemClick, onClickItem, composer, changed, default): the collection
 * cell app.collection.ui.CollectionItem (bit 3 of [default] leaves onItemClick, the long press, at its default null).
 */
object CollectionItemCalls {
    @Suppress("UNCHECKED_CAST")
    fun Content(
        modifier: Modifier,
        visibleRect: Rect,
        data: CollectionItemState,
        onItemClick: ((CollectionItemState) -> Unit)?,
        onClickItem: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val longPress = if (default and 8 != 0) null else onItemClick
        invokeComposable(composer, changed) { CollectionItem(modifier, visibleRect, data, longPress, onClickItem as (CollectionItemState) -> Unit) }
    }
}
