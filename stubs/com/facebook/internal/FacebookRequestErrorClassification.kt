// Stand-in for the Facebook SDK's com.facebook.internal.FacebookRequestErrorClassification,
// which can't be had here: the error codes (and their subcodes, null for all) of each kind.
package com.facebook.internal

class FacebookRequestErrorClassification(
    val otherErrors: Map<Int, Set<Int>?>?,
    val transientErrors: Map<Int, Set<Int>?>?,
    val loginRecoverableErrors: Map<Int, Set<Int>?>?,
    val otherRecoveryMessage: String?,
    val transientRecoveryMessage: String?,
    val loginRecoverableRecoveryMessage: String?,
) {
    companion object {
        /**
         * The default classification, made once (see PuzzleEventReporter, which inlines
         * getDefaultErrorClassification). Private in the SDK; public in the stand-in.
         */
        @JvmField
        var defaultInstance: FacebookRequestErrorClassification? = null
    }
}
