// Stand-in for the Facebook SDK's app settings manager (FetchedAppSettingsManager, R8 name
// com.facebook.internal.IlILI1li_2), which can't be had here. Nothing is fetched, so no
// application has settings.
package com.facebook.internal

object IlILI1li_2 {
    private val fetchedAppSettings = HashMap<String, Il1LL1lLLIl_2>()

    /** getAppSettingsWithoutQuery(applicationId). */
    @JvmStatic
    fun i1iL1ILlll1lL(applicationId: String?): Il1LL1lLLIl_2? =
        if (applicationId == null) null else fetchedAppSettings[applicationId]
}
