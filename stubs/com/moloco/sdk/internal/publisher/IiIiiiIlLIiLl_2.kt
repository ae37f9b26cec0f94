// Stand-in for the Moloco SDK's full-screen ad's owner data (the Moloco SDK is not served here),
// under the name the app's code uses: ILIlLiLl1I is the ad unit id (SuspendStateMachine kind 10).
package com.moloco.sdk.internal.publisher

class IiIiiiIlLIiLl_2(@JvmField val ILIlLiLl1I: String)
