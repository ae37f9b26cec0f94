/*
 * Immutable screen state: the chosen period plus the display price text for each period.
 */
package events

import app.marker.Tagged

data class SubsUiState(
    val selectedType: SubscriptionType,
    val weeklyPrice: String,
    val monthlyPrice: String,
    val yearlyPrice: String
) : Tagged
