// Written from its callers: ResultScaffold.showResultScaffold(resultState, onRetry, padding) { } as DailyScreenKt calls it (no file of the first commit holds it); the same result page JourneyMainScreen/JourneyScreen are joined to, app.loading.StatePage.
package app.loading

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

object ResultScaffold {
    /** StatePage under the daily screen's parameter names: [onRetry] reloads, [padding] keeps the state views clear of bars. */
    @Composable
    fun showResultScaffold(
        resultState: ResultStateHolder,
        onRetry: () -> Any?,
        padding: PaddingValues,
        content: @Composable BoxScope.() -> Unit,
    ) {
        StatePage(resultState = resultState, onReload = onRetry, contentPadding = padding, content = content)
    }
}

/**
 * The same result page under the parameter names app.ui.banner.GridContent's CategoryPage passes (contentPadding, cnt); that
 * caller imports it as a top-level app.loading.showResultScaffold.
 */
@Composable
fun showResultScaffold(
    resultState: ResultStateHolder,
    onRetry: () -> Any?,
    contentPadding: PaddingValues,
    cnt: @Composable BoxScope.() -> Unit,
) {
    StatePage(resultState = resultState, onReload = onRetry, contentPadding = contentPadding, content = cnt)
}
