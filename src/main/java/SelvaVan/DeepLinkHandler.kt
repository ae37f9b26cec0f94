/*
 * Handles AppsFlyer deep-link results and passes a found link's value and click event to the
 * adapter's deepLinkCallback. It shares isLaunched with AppsFlyerConversionHandler, so a deferred
 * link whose first-launch conversion data was already delivered is not delivered again. NOT_FOUND
 * and ERROR results deliver nothing.
 */
package SelvaVan

import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult

class DeepLinkHandler(val adapter: AppsFlyerAnalytics) : DeepLinkListener {
    override fun onDeepLinking(result: DeepLinkResult) {
        when (result.status) {
            DeepLinkResult.Status.FOUND -> {
                val link = result.deepLink
                try {
                    link.toString()
                } catch (_: Exception) {
                    return
                }

                // Only an explicit true counts as deferred; null is treated as a direct link.
                val isFirstLaunch = link.isDeferred == true

                // Non-deferred links skip this check and are passed on regardless of isLaunched.
                if (isFirstLaunch && adapter.isLaunched) {
                    adapter.isLaunched = false
                    return
                }

                link.toString()

                try {
                    val value = link.deepLinkValue
                    val json = result.deepLink.clickEvent

                    // A null clickEvent makes the non-null assertion throw, and the catch then
                    // skips both the callback and setting isLaunched.
                    adapter.deepLinkCallback?.onDeepLinkData(value, json!!)
                    // This is set once the call returns, even when deepLinkCallback is null.
                    adapter.isLaunched = true
                } catch (_: Exception) {
                }
            }
            DeepLinkResult.Status.NOT_FOUND -> {}
            DeepLinkResult.Status.ERROR -> {
                result.error?.toString()
            }
        }
    }
}
