/*
 * Each invocation increments the shared x counter, the y counter, or both, as the pair's flags
 * say.
 */
package app.collection

import kotlin.jvm.internal.Ref

class OffsetCounterFunction(
    private val xCounter: Ref.IntRef,
    private val yCounter: Ref.IntRef
) : Function1<Pair<Boolean, Boolean>, Unit> {
    /**
     * Both flags are checked independently.
     */
    override fun invoke(p1: Pair<Boolean, Boolean>) {
        if (p1.first) {
            this.xCounter.element++
        }
        if (p1.second) {
            this.yCounter.element++
        }
    }
}
