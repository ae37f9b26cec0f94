// Written from its callers: the app's suspend-lambda hub that InitDataLoader runs in coroutineScope before the init load (no file of the first commit holds it; behaviour from its caller InitDataLoader and the load-status readers CategoryLoadCheck / AppInitViewModel.loadIfCacheExpired).
package androidx.compose.foundation.text

import app.marker.LoadResult
import app.startup3.AppInitViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Case 2: marks the init load of [target] (an AppInitViewModel) as started, so CategoryLoadCheck
 * can tell a load in progress from one that has settled. [flag] is InitDataLoader's third
 * argument; no reader of it is known (its only caller passes false), so it is kept and not read.
 */
class iilLiILi_2(
    private val caseIndex: Int,
    private val target: Any?,
    private val flag: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            2 -> (target as AppInitViewModel).state = LoadResult.Loading
            else -> throw IllegalArgumentException("unknown case $caseIndex")
        }
    }
}
