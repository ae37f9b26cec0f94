/*
 * Supplies the state page content as a three-argument lambda that takes a BoxScope, a composer and
 * change flags. It first shows the load-more status pinned to the bottom start of the box. It then
 * emits a single-column LoadMoreGrid driven by the same LoadMoreController, with its items coming
 * from a remembered LoadMoreGridContent built from the bounds and item state. The navigation bar
 * height is used as bottom padding for the status and as the grid's load-more offset.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.collection.ui2

import android.graphics.Rect
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValues as PaddingValuesImpl
import app.compose.shim.SizeKt
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.shim.DimenResources as PrimitiveResources_androidKt
import callbacks.TriFunction
import app.compose.shim.LoadMoreStatusCalls as ShowItemsLambda
import kotlin.jvm.functions.Function1
import app.loadmore.LoadMoreController
import app.loadmore.LoadMoreGrid
import app.dimen.DimenIds

/**
 * index is reduced to 0 or 1 when the grid content is built, with any nonzero value becoming 1.
 * bounds and itemsState are passed on unchanged.
 */
class StatePageContentLambda(
    val index: Int,
    val bounds: Rect,
    val itemsState: State<*>,
    val pageState: LoadMoreController
) : TriFunction {
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = scopeArg as BoxScope
        val composer = composerArg as Composer
        var changed = changedArg as Int
        // Bits 1 and 2 hold the scope's change slot. When they are 0 the caller gave no
        // information, so the composer is asked and the slot is set to 4 for changed or 2 for
        // unchanged.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        // Mask 19 keeps bits 0, 1 and 4. The first argument is false only when those bits equal
        // 18. For example, changed 22 gives 18 and 20 gives 16.
        if (composer.shouldExecute((changed and 19) != 18, changed and 1)) {
            // The alignment comes from the BoxScope, so this modifier only takes effect on a
            // direct child of that box.
            val gridPadding = with(scope) { Modifier.align(Alignment.Companion.BottomStart) }.padding(
                bottom = PrimitiveResources_androidKt.dimensionResource(
                    DimenIds.home_bottom_nav_height,
                    composer
                )
            )
            // The status renderer receives the controller and the bottom-aligned modifier before
            // the grid is emitted.
            ShowItemsLambda.render(pageState, gridPadding, composer, 0)
            val columns = GridCells.Fixed(1)
            // The grid fills the box, inset on both sides by the default horizontal margin.
            val gridModifier = Modifier.fillMaxSize().padding(
                horizontal = PrimitiveResources_androidKt.dimensionResource(
                    DimenIds.default_horizontal_margin,
                    composer
                )
            )
            val contentPadding: PaddingValuesImpl = PaddingValues(
                bottom = PrimitiveResources_androidKt.dimensionResource(
                    DimenIds.collection_page_padding_bottom,
                    composer
                )
            )
            val loadMoreOffset: PaddingValuesImpl = PaddingValues(
                bottom = PrimitiveResources_androidKt.dimensionResource(
                    DimenIds.home_bottom_nav_height,
                    composer
                )
            )
            val rect = bounds
            // The grid content is rebuilt only on first composition or when a different Rect
            // instance is passed. A new itemsState or index with the same Rect keeps the old
            // content.
            val boundsChanged = composer.changedInstance(rect)
            var content = composer.rememberedValue()
            if (boundsChanged || content === Composer.Companion.Empty) {
                content = LoadMoreGridContent(if (index == 0) 0 else 1, rect, itemsState)
                composer.updateRememberedValue(content)
            }
            // The grid gets one fixed column, the shared controller for loading more pages, and
            // the navigation-height offset, and its items come from the remembered content.
            LoadMoreGrid(
                columns,
                gridModifier,
                contentPadding,
                null,
                null,
                null,
                false,
                pageState,
                0,
                loadMoreOffset,
                content as Function1<*, *>,
                composer,
                0,
                0,
                760
            )
        } else {
            // Skipping leaves the status, the grid and the remembered content as they were.
            composer.skipToGroupEnd()
        }
        // Unit is returned because the TriFunction invoke signature returns Any?.
        return Unit
    }
}
