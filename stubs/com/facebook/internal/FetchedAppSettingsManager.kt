// Stand-in for the Facebook SDK's app settings manager
// (com.facebook.internal.FetchedAppSettingsManager, facebook-core), which can't be had here.
// Nothing is fetched, so no application has settings.
package com.facebook.internal

object FetchedAppSettingsManager {
    private val fetchedAppSettings = HashMap<String, FetchedAppSettings>()

    @JvmStatic
    fun getAppSettingsWithoutQuery(applicationId: String?): FetchedAppSettings? =
        if (applicationId == null) null else fetchedAppSettings[applicationId]
}
