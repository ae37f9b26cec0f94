/*
 * Holds an audio focus type value, which defaults to 3 when omitted.
 */
package com.chartboost.sdk.impl

data class InterruptionConfig(val audioFocusType: Int = 3)
