// Written from its callers: the retry action of app/settings/CategoryPageScreen kind 7's retry page, StateHolderAction(holder, onRetry, 1) (no file of the first commit holds it; behaviour from that caller: the page's ResultStateHolder and its reload callback, as LoadMoreGrid's retry sets Loading before reloading).
package loading

import app.loading.LoadState
import app.loading.ResultStateHolder

/**
 * Retry of a result page: shows the loading view again ([holder] -> Loading) and runs [onRetry],
 * which reloads the page. [kind] is the merged lambda's case number; 1 (this body) is the only one
 * the callers build.
 */
class StateHolderAction(
    private val holder: ResultStateHolder,
    private val onRetry: () -> Unit,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        holder.state.value = LoadState.Loading
        onRetry()
    }
}
