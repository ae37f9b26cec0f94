// Stand-in for the Moloco SDK's VAST ad display options (the Moloco SDK is not served here), under the
// name the app's code uses; passed through to the VAST presenting step (SuspendStateMachine kind 12,
// tasks.SuspendTask 6, which reads iLlll1lIIL).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

class ILIi1L11I1l(@JvmField val iLlll1lIIL: Any? = null)
