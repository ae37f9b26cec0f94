/*
 * Holds one gift's identity plus a Compose-observable amount starting at zero.
 */
package app.journey.state

import androidx.compose.runtime.mutableLongStateOf

/** 礼物状态 */
data class JourneyGiftState(
    val uuid: String, val giftName: String, val giftImageUrl: String
) {
    val amount = mutableLongStateOf(0L)
}
