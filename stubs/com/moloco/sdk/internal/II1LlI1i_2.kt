// Stand-in for the Moloco SDK's failed result (the Moloco SDK is not served here), under the name the
// app's code uses: i1lLLiILI holds the error (SuspendStateMachine kind 12).
package com.moloco.sdk.internal

class II1LlI1i_2(@JvmField val i1lLLiILI: Any?)
