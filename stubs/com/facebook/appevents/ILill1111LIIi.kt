// Stand-in for the Moloco SDK helper (merged into this class by R8) that writes the mediation request
// headers (events.JourneyLambda case 9); outside SDK code that can't be had here, so no headers are added.
// Also holds the app's rememberLoadMoreController call that R8 merged into the same class (Iililli1lI below).
package com.facebook.appevents

import com.moloco.sdk.publisher.MediationInfo
import io.ktor.http.HeadersBuilder
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composer
import app.compose.invokeComposableValue
import app.loadmore.LoadMoreController
import app.loadmore.rememberLoadMoreController
import kotlinx.coroutines.CoroutineScope

object ILill1111LIIi {
    fun i1lLLiILI(headers: HeadersBuilder, mediationInfo: MediationInfo) {
    }

    /**
     * The app's rememberLoadMoreController (app.loadmore), which R8 merged into this class too: called with the composer in
     * hand as Iililli1lI(key, coroutineScope, gridState, onLoadMore, composer, default) (app/collection/ui2/CollectionScreenKt).
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun Iililli1lI(
        key: Any?,
        coroutineScope: CoroutineScope,
        gridState: LazyGridState,
        onLoadMore: Function1<*, *>,
        composer: Composer,
        default: Int,
    ): LoadMoreController = invokeComposableValue(composer, 0) {
        rememberLoadMoreController(key, coroutineScope, gridState, onLoadMore as (LoadMoreController) -> Unit)
    }
}
