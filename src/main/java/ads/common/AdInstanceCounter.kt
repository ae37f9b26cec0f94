package ads.common

/**
 * The shared counter that gives every interstitial and rewarded ad manager its own instance id.
 */
object AdInstanceCounter {
    @JvmField
    var nextId: Int = 0
}
