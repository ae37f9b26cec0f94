package app.deeplink

import android.content.Intent
import android.net.Uri
import app.analytics2.DeepLinkCallback
import app.journey.state.EventSource
import org.json.JSONObject

/**
 * Receives links from the attribution SDKs (deferred links) and from the launching intent, and hands them to
 * DeepLinkHandler. A link's value travels under AppsFlyer's deep_link_value key. With a deep_link_sub1 beside it
 * the value is an action and sub1 its detail, as a push message has them: "category" opens that category,
 * "level" that picture; a value alone is a category id.
 */
class DeepLinkRouter private constructor() : DeepLinkCallback {

    override fun onDeepLinkData(uri: Uri) {
        uri.getQueryParameter(KEY_VALUE)?.let { route(it, uri.getQueryParameter(KEY_DETAIL)) }
    }

    override fun onDeepLinkData(data: String, json: JSONObject) {
        route(data, json.optString(KEY_DETAIL, "").ifEmpty { null })
    }

    override fun onDeepLinkData(map: Map<String, *>) {
        (map[KEY_VALUE] as? String)?.let { route(it, map[KEY_DETAIL] as? String) }
    }

    private fun route(value: String, detail: String?) {
        if (value.isEmpty()) return
        when {
            detail.isNullOrEmpty() -> DeepLinkHandler.handleDeepLink(value, EventSource.DeepLink)
            value == "category" -> DeepLinkHandler.handleDeepLink(detail, EventSource.DeepLink)
            value == "level" -> DeepLinkHandler.enqueueCategory(detail, true, EventSource.DeepLink)
        }
    }

    companion object {
        private const val KEY_VALUE = "deep_link_value"
        private const val KEY_DETAIL = "deep_link_sub1"

        @JvmField val instance = DeepLinkRouter()

        /** A VIEW intent's link, if any. */
        @JvmStatic
        fun handleIntent(intent: Intent?) {
            intent?.data?.let { instance.onDeepLinkData(it) }
        }
    }
}
