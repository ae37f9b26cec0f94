/*
 * Holds the settings for an analytics client, with value-based equality over all four fields.
 * requestPeriodSeconds and postAnalyticsUrl can be reassigned after construction.
 */
package com.moloco.sdk.analytics

class ACMConfig(
    @JvmField var requestPeriodSeconds: Long,
    @JvmField val clientOptions: Map<*, *>,
    @JvmField val appId: String,
    @JvmField var postAnalyticsUrl: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ACMConfig) return false

        // clientOptions is compared by map equality, so two configs with equal option entries are
        // equal even when the map instances differ.
        return appId == other.appId &&
            postAnalyticsUrl == other.postAnalyticsUrl &&
            requestPeriodSeconds == other.requestPeriodSeconds &&
            clientOptions == other.clientOptions
    }

    override fun hashCode(): Int {
        // Uses the same four fields as equals, so equal configs hash alike. Reassigning a var
        // field changes the hash, so the config can no longer be found in a hash set that already
        // holds it.
        var result = appId.hashCode()
        result = 31 * result + postAnalyticsUrl.hashCode()
        result = 31 * result + requestPeriodSeconds.hashCode()
        result = 31 * result + clientOptions.hashCode()
        return result
    }

    override fun toString(): String =
        "ACMConfig(" +
            "appId=$appId, " +
            "postAnalyticsUrl=$postAnalyticsUrl, " +
            "requestPeriodSeconds=$requestPeriodSeconds, " +
            "clientOptions=$clientOptions" +
            ")"
}
