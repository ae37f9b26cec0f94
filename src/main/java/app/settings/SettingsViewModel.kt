package app.settings

import analytics.AnalyticsLogger
import android.os.Bundle
import billing.BillingModule
import compose.ActionLambdas
import country.CountryManager
import app.marker.UiStateViewModel

class SettingsViewModel : UiStateViewModel<SettingUiState>() {

    init {
        updateState(ActionLambdas(7))
    }

    /**
     * Sound and vibration start on and matching starts hidden and off, with an empty version
     * string.
     */
    override fun initialState(): SettingUiState {
        return SettingUiState(
            appVersion = "",
            soundSwitch = true,
            vibrationSwitch = true,
            showContentMatching = false,
            contentMatching = false,
        )
    }

    fun handleIntent(intent: SettingsIntent) {
        when (intent) {
            is SettingsIntent.SoundSwitch -> {
                // Each switch updates the UI state, the in-memory SettingsCache value and the
                // stored preference, in that order, so all three agree after the call.
                updateState {
                    it.copy(soundSwitch = intent.selected)
                }
                SettingsCache.soundEnabled = intent.selected
                SettingsCache.prefs().putBoolean(
                    "sound_enable",
                    intent.selected,
                )
                // The status is "open" when the switch is turned on and "close" when it is turned
                // off.
                AnalyticsLogger.doTrack(
                    event = "settings_page_modify",
                    extras = Bundle().apply {
                        putString("button", "Sound")
                        putString(
                            "status",
                            if (intent.selected) "open" else "close",
                        )
                    },
                )
            }

            is SettingsIntent.VibrationSwitch -> {
                updateState {
                    it.copy(vibrationSwitch = intent.selected)
                }
                SettingsCache.vibrationEnabled = intent.selected
                SettingsCache.prefs().putBoolean(
                    "vibration_enable",
                    intent.selected,
                )
                AnalyticsLogger.doTrack(
                    event = "settings_page_modify",
                    extras = Bundle().apply {
                        putString("button", "Vibration")
                        putString(
                            "status",
                            if (intent.selected) "open" else "close",
                        )
                    },
                )
            }

            is SettingsIntent.ContentMatching -> {
                updateState {
                    it.copy(contentMatching = intent.selected)
                }
                // Unlike sound and vibration, this choice is stored through CountryManager rather
                // than SettingsCache.
                CountryManager.setCountrySwitch(
                    intent.selected,
                )
                AnalyticsLogger.doTrack(
                    event = "settings_content_match",
                    extras = Bundle().apply {
                        // Enabling reports a move from the IP country to the af country; disabling
                        // reports the reverse, so from and to always swap.
                        putString(
                            "from_country",
                            if (intent.selected) {
                                CountryManager.ipCountry
                            } else {
                                CountryManager.afCountry
                            },
                        )
                        putString(
                            "to_country",
                            if (intent.selected) {
                                CountryManager.afCountry
                            } else {
                                CountryManager.ipCountry
                            },
                        )
                    },
                )
            }

            SettingsIntent.InstallReferrerUpdate -> {
                // Leaves the UI state unchanged and does nothing when no billing provider is set.
                BillingModule.billingProvider?.queryBillingStatus(true)
            }
        }
    }
}
