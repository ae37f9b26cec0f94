/*
 * Holds the settings screen's SettingUiState and turns each user intent into a state change
 * followed by side effects. For sound and vibration, the new value is copied into SettingsCache,
 * written to its settings store and logged. Content matching is saved through CountryConfig and
 * logged with both country codes. An install-referrer update only asks billing to query its status
 * again. In every branch that changes state, the state update runs before any side effect.
 */
package app.settings

import app.analytics2.AnalyticsFacade
import android.os.Bundle
import app.billing2.BillingSettings
import app.background.UiActionFunction
import app.compose.CountryConfig
import app.marker.StateViewModel
import app.marker.UiStateViewModel

class SettingsViewModel : UiStateViewModel<SettingUiState>() {

    init {
        // Applies UiActionFunction(7) once per instance as a state transform, through an unchecked
        // cast to the transform type.
        updateState(UiActionFunction(7) as (SettingUiState) -> SettingUiState)
    }

    /**
     * Defaults: both switches on, content matching hidden and off, and version text empty.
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

    fun handleIntent(intent: ComposableLambdas) {
        when (intent) {
            is SoundSwitch -> {
                updateState {
                    it.copy(soundSwitch = intent.selected)
                }
                // The value is stored twice: in the in-memory SettingsCache field and in the
                // settings entry under sound_enable.
                SettingsCache.soundEnabled = intent.selected
                SettingsCache.getSettings().putBoolean(
                    "sound_enable",
                    intent.selected,
                )
                // For example, turning sound off logs button Sound with status close.
                AnalyticsFacade.logAnalysis(
                    name = "settings_page_modify",
                    bundle = Bundle().apply {
                        putString("button", "Sound")
                        putString(
                            "status",
                            if (intent.selected) "open" else "close",
                        )
                    },
                )
            }

            is VibrationSwitch -> {
                updateState {
                    it.copy(vibrationSwitch = intent.selected)
                }
                SettingsCache.vibrationEnabled = intent.selected
                // Follows the sound branch, using the vibration_enable key.
                SettingsCache.getSettings().putBoolean(
                    "vibration_enable",
                    intent.selected,
                )
                AnalyticsFacade.logAnalysis(
                    name = "settings_page_modify",
                    bundle = Bundle().apply {
                        putString("button", "Vibration")
                        putString(
                            "status",
                            if (intent.selected) "open" else "close",
                        )
                    },
                )
            }

            is ContentMatching -> {
                updateState {
                    it.copy(contentMatching = intent.selected)
                }
                // Unlike sound and vibration, this choice is stored through CountryConfig rather
                // than SettingsCache.
                CountryConfig.setCountrySwitch(
                    intent.selected,
                )
                // from_country and to_country swap with the choice: enabling logs ipCountryCache
                // to afCountryCache, and disabling logs the reverse.
                AnalyticsFacade.logAnalysis(
                    name = "settings_content_match",
                    bundle = Bundle().apply {
                        putString(
                            "from_country",
                            if (intent.selected) {
                                CountryConfig.ipCountryCache
                            } else {
                                CountryConfig.afCountryCache
                            },
                        )
                        putString(
                            "to_country",
                            if (intent.selected) {
                                CountryConfig.afCountryCache
                            } else {
                                CountryConfig.ipCountryCache
                            },
                        )
                    },
                )
            }

            InstallReferrerUpdate -> {
                // Does nothing when app() returns null.
                BillingSettings.app()?.queryBillingStatus(true)
            }
        }
    }
}
