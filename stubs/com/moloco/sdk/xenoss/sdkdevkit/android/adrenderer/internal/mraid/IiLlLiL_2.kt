// Stand-in for the Moloco SDK's MRAID command (the Moloco SDK is not served here), under the name the
// app's code uses: i1lLLiILI is the command's name (SuspendStateMachine kind 15).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

class IiLlLiL_2(@JvmField val i1lLLiILI: String)
