// Stand-in for the Moloco SDK's VAST ad event type (the Moloco SDK is not served here), under the
// name the app's code uses: the events without a value (i1lLLiILI) and the one with a value
// (i1iL1ILlll1lL_2).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

interface IIILLlIi1IilI_2
