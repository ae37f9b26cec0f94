/*
 * Registers the app's Play Store listing URL with the OpenWrap SDK when the adapter is
 * initialized, after the base adapter's own init has run.
 */
package app.pubmatic

import ads.core.AdsAdapter
import ads.AdsConfig
import android.content.Context
import com.pubmatic.sdk.common.OpenWrapSDK
import com.pubmatic.sdk.common.models.POBApplicationInfo
import java.net.MalformedURLException
import java.net.URL

class OpenWrapInitializer : AdsAdapter() {

    // 使用 Context 初始化应用
    override fun init(context: Context, adsConfig: AdsConfig) {
        super.init(context, adsConfig)
        val applicationInfo = POBApplicationInfo()
        // For package com.example.app this gives ...details?id=com.example.app; if parsing throws,
        // the SDK still receives the application info, just without a store URL.
        val appPackageUrl = "https://play.google.com/store/apps/details?id=${context.packageName}"
        try {
            val applicationUrl = URL(appPackageUrl)
            applicationInfo.storeURL = applicationUrl
        } catch (e: MalformedURLException) {
            // 地址无效时不设置商店地址
        }

        // Set POBApplicationInfo instance.
        OpenWrapSDK.setApplicationInfo(applicationInfo)
    }
}
