package com.moloco.sdk.internal.services

import android.content.Context

internal class AppInfoProvider(private val context: Context) {

    private var cachedAppInfo: AppInfo? = null

    /**
     * Retrieves basic information about an app.
     *
     * @return AppInfo object containing basic app information. Returns an empty AppInfo object if no information could be obtained.
     */
    fun getAppInfo(): AppInfo {
        // Only a successful lookup is cached. After a failure the empty AppInfo is returned
        // uncached, so every later call retries the lookup.
        return cachedAppInfo ?: try {
            val name: String = context.packageManager
                .getApplicationLabel(context.applicationInfo)
                .toString()
            val packageInfo = PackageInfoUtils.getPackageInfo(context)
            val bundleID = packageInfo.packageName
            val version = packageInfo.versionName

            AppInfo(
                name = name,
                bundleID = bundleID,
                version = version
            ).also {
                // Caching happens only after the label and the package info have both been read
                // without throwing.
                cachedAppInfo = it
            }
        } catch (e: Throwable) {
            null
        } ?: AppInfo(
            name = "",
            bundleID = "",
            version = ""
        )
    }
}
