// Stand-in for the Facebook SDK's fetched app settings (FetchedAppSettings, R8 name
// com.facebook.internal.Il1LL1lLLIl_2), which can't be had here.
package com.facebook.internal

class Il1LL1lLLIl_2(
    /** The app's error classification. */
    @JvmField val iLlll1lIIL: FacebookRequestErrorClassification?,
)
