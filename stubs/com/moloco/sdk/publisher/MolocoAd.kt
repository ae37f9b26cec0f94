// Stand-in for the Moloco SDK's public ad info (MolocoAd) and its createAdInfo helper (the Moloco SDK
// is not served here): an ad unit id with an optional revenue.
package com.moloco.sdk.publisher

data class MolocoAd(val adUnitId: String, val revenue: Float? = null)

fun createAdInfo(adUnitId: String, revenue: Float? = null): MolocoAd = MolocoAd(adUnitId, revenue)
