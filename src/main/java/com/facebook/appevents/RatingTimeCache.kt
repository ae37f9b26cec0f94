// Written for app/billing/state/StartupPromptCoroutine.kt's RatingTimeCache.firstRatingTime: the cached time of the
// first rating prompt that app/background/ActionLambda 8 keeps as iLIIIIilI1ilI.i1lLLiILI_2 (-1 until read).
package com.facebook.appevents

object RatingTimeCache {
    var firstRatingTime: Long
        get() = iLIIIIilI1ilI.i1lLLiILI_2
        set(value) { iLIIIIilI1ilI.i1lLLiILI_2 = value }
}
