package app.request

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Runs the attribution reporter's background work (batch uploads, the advertising-id lookup) off
 * the main thread. One failing task does not cancel the others.
 */
object EventRequest {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun launch(task: suspend (CoroutineScope) -> Unit): Job = scope.launch { task(this) }
}
