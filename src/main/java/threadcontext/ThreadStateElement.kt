// Written from its callers: the element type of app.background.BannerWrapper cases 21-23 (no file holds it). Those cases are
// kotlinx.coroutines' ThreadContext fold steps (countAll / findOne / updateState) that R8 merged into the hub, so the element is
// kotlinx's ThreadContextElement and updateThreadState is its updateThreadContext.
package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

typealias ThreadStateElement = ThreadContextElement<*>

/** ThreadContextElement.updateThreadContext(context) under the name the hub uses. */
fun ThreadStateElement.updateThreadState(context: CoroutineContext): Any? = updateThreadContext(context)
