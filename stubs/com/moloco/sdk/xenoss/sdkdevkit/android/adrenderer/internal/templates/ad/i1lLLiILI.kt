// Stand-in for the Moloco SDK's template ad (the Moloco SDK is not served here): the two values
// its loader is built from.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad

class i1lLLiILI(@JvmField val Iililli1lI: Any?, @JvmField val ILIlLiLl1I: Any?)
