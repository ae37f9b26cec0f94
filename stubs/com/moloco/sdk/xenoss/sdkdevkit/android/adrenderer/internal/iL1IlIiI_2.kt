// Stand-in for the Moloco SDK's ad loader (the Moloco SDK is not served here), under the name the app's
// code uses (SuspendStateMachine kind 16): IiLlLiL prepares a loaded ad for the creative id found in
// Iililli1lI?.IlLL11iiiIlLL?.i1iL1ILlll1lL. The stand-in preparer hands the ad back as it is.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

class iL1IlIiI_2 {
    @JvmField val IiLlLiL = Preparer()

    @JvmField var Iililli1lI: Response? = null

    class Preparer {
        suspend fun prepare(ad: Il1LL1lLLIl_2, creativeId: String?): Il1LL1lLLIl_2 = ad
    }

    class Response(@JvmField val IlLL11iiiIlLL: Bid?)

    class Bid(@JvmField val i1iL1ILlll1lL: String?)
}
