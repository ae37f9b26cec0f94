// Stand-in for the Moloco SDK's successful result (the Moloco SDK is not served here), under the name
// the app's code uses: i1lLLiILI holds the value (SuspendStateMachine kinds 12 and 15).
package com.moloco.sdk.internal

class i1i1I11iii1_2(@JvmField val i1lLLiILI: Any?)
