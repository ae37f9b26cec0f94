/*
 * Holds one journey gift item's image URL, theme name and time text, marked stable for Compose.
 */
package app.gift.ui

import androidx.compose.runtime.Stable

@Stable
internal data class JourneyGiftItemState(
    val giftImageUrl: String,
    val themeName: String,
    val timeDesc: String,
)
