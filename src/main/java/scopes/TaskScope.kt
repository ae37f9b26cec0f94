// Written from its callers: the scope DeferredRequest / UiEventCollector keep is the screen's CoroutineScope
// (TriggerMode hands DeferredRequest its CoroutineScope, which dispatchTaskAction launches the refresh on).
package scopes

typealias TaskScope = kotlinx.coroutines.CoroutineScope
