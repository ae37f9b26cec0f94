package com.facebook.appevents

/**
 * The shared base the app's code names under this class: the intents its view models take in
 * handleIntent (app.startup2.InitData, PieceSelection, RowSelectedEvent, the DORDEVIK gain
 * intents) and the image-source data holders (app.image.io).
 */
abstract class iLIIIIilI1ilI {
    companion object {
        /**
         * When the first rating prompt was recorded, cached from the "first_rating_time" pref
         * (app.background.ActionLambda case 8); -1 means not read yet.
         */
        @JvmField
        var i1lLLiILI_2: Long = -1L

        /**
         * Called from the catch of AppInitTask case 22 (opening the Play subscriptions page): the
         * failure is absorbed there and the caller shows nothing, so this does nothing [a reading:
         * no file shows its body].
         */
        @JvmStatic
        fun ii11Iii1LII1l() {
        }
    }
}
