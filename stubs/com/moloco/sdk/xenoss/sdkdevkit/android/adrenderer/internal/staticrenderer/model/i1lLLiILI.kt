// Stand-in for the Moloco SDK's static ad click data (the Moloco SDK is not served here), under the
// name the app's code uses; passed through (SuspendStateMachine kind 17).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.model

class i1lLLiILI
