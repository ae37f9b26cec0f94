package app.deeplink

import android.content.Intent
import android.net.Uri
import app.analytics2.DeepLinkCallback
import app.journey.state.EventSource
import org.json.JSONObject

/**
 * Receives links from the attribution SDKs (deferred links) and from the launching intent, and hands a
 * link's value (a category id) to DeepLinkHandler. The value travels under AppsFlyer's deep_link_value key.
 */
class DeepLinkRouter private constructor() : DeepLinkCallback {

    override fun onDeepLinkData(uri: Uri) {
        uri.getQueryParameter(KEY_VALUE)?.let { route(it) }
    }

    override fun onDeepLinkData(data: String, json: JSONObject) {
        route(data)
    }

    override fun onDeepLinkData(map: Map<String, *>) {
        (map[KEY_VALUE] as? String)?.let { route(it) }
    }

    private fun route(value: String) {
        if (value.isNotEmpty()) DeepLinkHandler.handleDeepLink(value, EventSource.DeepLink)
    }

    companion object {
        private const val KEY_VALUE = "deep_link_value"

        @JvmField val instance = DeepLinkRouter()

        /** A VIEW intent's link, if any. */
        @JvmStatic
        fun handleIntent(intent: Intent?) {
            intent?.data?.let { instance.onDeepLinkData(it) }
        }
    }
}
