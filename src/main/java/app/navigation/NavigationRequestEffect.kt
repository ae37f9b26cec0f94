// Written from its callers: the LaunchedEffect block of NavHostKt2.NavHost (no file of the first commit holds this suspend lambda; its body is FileTruncateCoroutine.collectNavigation(flow, activity, navController), whose NavigationCollector(9, activity, navController) is WebViewEventCollector's navigation kind).
package app.navigation

import android.app.Activity
import androidx.navigation.NavHostController
import app.billing.state.WebViewEventCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

/**
 * Collects the navigator's requests ([requests]: NavRouteTarget values) and carries them out on
 * [navController] while [activity] is alive. A null flow collects nothing and returns at once.
 * [kind] is the merged lambda's case number; 4 (this body) is the only one the callers build.
 */
class NavigationRequestEffect(
    private val requests: Flow<*>?,
    private val activity: Activity?,
    private val navController: NavHostController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        (requests as Flow<Any?>?)?.collect(WebViewEventCollector(9, activity, navController))
    }
}
