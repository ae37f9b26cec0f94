// Stand-in for the Moloco SDK's ad renderer error type (the Moloco SDK is not served here), under the
// name the app's code uses (SuspendStateMachine kind 12 reports one to the show listener).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

interface IIILLlIi1IilI_2
