// Written from its callers: the app's merged (Int) -> Int offset lambda that AppHelperUtils' default slide transitions pass (no file of the first commit holds it; case 27 from the same tween(500) + { -it } slide pair in DailyTaskDialog2.kt and PlayTips.kt).
package transition

/**
 * Case 27: the slide offset { -it } (the content slides in from / out to its own height above).
 */
class TransitionFunction(private val caseIndex: Int) : (Int) -> Int {
    override fun invoke(size: Int): Int = when (caseIndex) {
        27 -> -size
        else -> throw IllegalArgumentException("unknown case $caseIndex")
    }
}
