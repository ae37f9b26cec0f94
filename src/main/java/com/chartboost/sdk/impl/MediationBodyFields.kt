/*
 * Carries a mediation name with library and adapter version strings.
 */
package com.chartboost.sdk.impl

data class MediationBodyFields(
    val mediationName: String,
    val libraryVersion: String,
    val adapterVersion: String,
)
