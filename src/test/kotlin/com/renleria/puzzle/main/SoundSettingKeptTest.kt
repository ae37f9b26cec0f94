package com.renleria.puzzle.main

import app.settings.SettingUiState
import app.settings.SettingsCache
import app.settings.SettingsViewModel
import app.settings.SoundSwitch
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sound switched off in Settings is read back on the next start, before the remote config's default (on). */
@RunWith(RobolectricTestRunner::class)
class SoundSettingKeptTest {
    @Test
    fun soundOffOutlivesTheProcess() {
        SettingsViewModel().handleIntent(SoundSwitch(false))
        SettingsCache.soundEnabled = null // as in a new process
        assertFalse((SettingsViewModel().stateFlow.value as SettingUiState).soundSwitch)
    }
}
