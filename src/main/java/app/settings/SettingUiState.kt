/*
 * Immutable settings-screen state: sound, vibration and content-matching switches, plus version
 * text.
 */
package app.settings

import app.marker.Tagged

data class SettingUiState(
    val soundSwitch: Boolean,
    val vibrationSwitch: Boolean,
    val showContentMatching: Boolean,
    val contentMatching: Boolean,
    val appVersion: String,
) : Tagged
