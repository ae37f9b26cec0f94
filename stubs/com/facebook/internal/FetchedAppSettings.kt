// Stand-in for the Facebook SDK's fetched app settings (com.facebook.internal.FetchedAppSettings,
// facebook-core), which can't be had here.
package com.facebook.internal

class FetchedAppSettings(
    /** The app's error classification. */
    val errorClassification: FacebookRequestErrorClassification?,
)
