/*
 * Zero-argument function over a Transition. Selector 0 returns whether work remains: the states
 * differ, a start time is set, or children need updating. Any other selector returns the total
 * duration in nanoseconds.
 */
package androidx.compose.animation.core



class II1IlLi1iL_2(val Iililli1lI: Transition<*>, val IiiiiI1li: Int) : () -> Any {
    // IiiiiI1li selects which lambda body runs
    override fun invoke(): Any =
        when (IiiiiI1li) {
            0 -> Iililli1lI.run {
                targetState != currentState ||
                    startTimeNanos != AnimationConstants.UnspecifiedTime ||
                    updateChildrenNeeded
            }
            else -> Iililli1lI.calculateTotalDurationNanos()
        }
}
