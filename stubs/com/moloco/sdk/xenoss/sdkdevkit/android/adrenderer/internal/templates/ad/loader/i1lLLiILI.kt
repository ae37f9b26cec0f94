// Stand-in for the Moloco SDK's template ad loader (the Moloco SDK is not served here); it keeps
// what it was built from and loads nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.loader

class i1lLLiILI(val content: String, val first: Any?, val second: Any?)
