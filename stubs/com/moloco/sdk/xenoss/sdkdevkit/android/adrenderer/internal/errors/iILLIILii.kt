// Stand-in for the Moloco SDK's VAST ad errors (the Moloco SDK is not served here), under the name the
// app's code uses; only the error the app's code names is here (SuspendStateMachine kind 12).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

enum class iILLIILii : IIILLlIi1IilI_2 {
    VAST_AD_EXOPLAYER_SET_MEDIA_FILE_NOT_EXISTS_ERROR,
}
