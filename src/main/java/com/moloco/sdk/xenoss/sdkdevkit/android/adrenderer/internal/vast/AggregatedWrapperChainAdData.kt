/*
 * Plain value type bundling impression URLs, error URLs and per-wrapper creative entries.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

internal data class AggregatedWrapperChainAdData(
    val impressions: List<String>,
    val errorUrls: List<String>,
    val creativesPerWrapper: List<Any>
)
