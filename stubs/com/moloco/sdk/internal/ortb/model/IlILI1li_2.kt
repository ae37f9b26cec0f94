// Stand-in for the Moloco SDK's ORTB bid extension model (the Moloco SDK is not served here), under the
// name the app's code uses: IlLL11iiiIlLL is an optional string value of the bid.
package com.moloco.sdk.internal.ortb.model

class IlILI1li_2(@JvmField val IlLL11iiiIlLL: String? = null)
