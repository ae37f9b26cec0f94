/*
 * Holds what is needed to start analytics, including an Android Context, with value equality
 * across all five fields. All fields are read-only.
 */
package com.moloco.sdk.analytics

import android.content.Context

class InitConfig(
    @JvmField val appId: String,
    @JvmField val postAnalyticsUrl: String,
    @JvmField val context: Context,
    @JvmField val requestPeriodSeconds: Long,
    @JvmField val clientOptions: Map<*, *>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InitConfig) return false

        // context is compared with its own equals, so configs built with different Context objects
        // differ even when every other field matches.
        return appId == other.appId &&
            postAnalyticsUrl == other.postAnalyticsUrl &&
            context == other.context &&
            requestPeriodSeconds == other.requestPeriodSeconds &&
            clientOptions == other.clientOptions
    }

    override fun hashCode(): Int {
        // Combines the same five fields as equals, each step multiplying by 31, so configs that
        // are equal always share a hash.
        var result = appId.hashCode()
        result = 31 * result + postAnalyticsUrl.hashCode()
        result = 31 * result + context.hashCode()
        result = 31 * result + requestPeriodSeconds.hashCode()
        result = 31 * result + clientOptions.hashCode()
        return result
    }

    override fun toString(): String {
        return "InitConfig(appId=$appId, postAnalyticsUrl=$postAnalyticsUrl, context=$context, requestPeriodSeconds=$requestPeriodSeconds, clientOptions=$clientOptions)"
    }
}
