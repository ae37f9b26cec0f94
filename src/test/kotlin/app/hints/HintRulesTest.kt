package app.hints

import android.os.VibratorManager
import app.billing2.BillingSettings
import app.remoteconfig.RemoteConfigApplier
import app.settings.SettingsCache
import app.tips.ui.DualCallbackAction
import garriria.Alignment2
import garriria.GarriRiaData
import garriria.SceneNode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVibrator

/** HintManager's rules: bought hints go before the free ones, none is spent while subscribed; today's use count starts again each day. A gained tip vibrates unless switched off. */
@RunWith(RobolectricTestRunner::class)
class HintRulesTest {
    @Test
    fun boughtHintsGoBeforeFreeOnesAndNoneWhileSubscribed() {
        RemoteConfigApplier.newbieTipsCount = 1 // a new user's free hints, read on first use
        HintManager.freeHintCount = -1
        HintManager.addPayedHints(1)
        val used = HintManager.consumeHints
        HintManager.useHint()
        assertEquals(listOf(0, 1), listOf(HintManager.payedHints, HintManager.freeHints))
        BillingSettings.setEnabled(true) // a subscription bought
        HintManager.useHint()
        assertEquals(listOf(0, 1), listOf(HintManager.payedHints, HintManager.freeHints))
        BillingSettings.setEnabled(false)
        HintManager.useHint()
        HintManager.useHint() // none left: nothing is spent or counted
        assertEquals(listOf(0, 0, 3), listOf(HintManager.payedHints, HintManager.freeHints, HintManager.consumeHints - used))
    }

    @Test
    fun todaysUseCountStartsAgainTheNextDay() {
        val today = HintManager.consumeHintsTodayCount
        HintManager.consumeHint()
        HintManager.consumeHint()
        assertEquals(today + 2, HintManager.consumeHintsTodayCount)
        // Read in a new process the next day: today's first use was yesterday.
        HintManager.storage.putLong("consume_hints_today_time", System.currentTimeMillis() - 86_400_000L)
        HintManager.todayConsumeTime = -1L
        assertEquals(0, HintManager.consumeHintsTodayCount)
        HintManager.consumeHint()
        assertEquals(1, HintManager.consumeHintsTodayCount)
    }

    @Test
    fun aGainedTipVibratesUnlessSettingsSwitchedItOff() {
        val vibrator = RuntimeEnvironment.getApplication().getSystemService(VibratorManager::class.java)!!.defaultVibrator
        val gain = GarriRiaData(Alignment2.TopEnd, arrayListOf(SceneNode(1)))
        DualCallbackAction(0, 1, null, gain.itemList[0], null, gain).invoke()
        assertEquals("on by default", 40L, shadowOf(vibrator).milliseconds)
        ShadowVibrator.reset()
        // Switched off in Settings, read in a new process.
        SettingsCache.getSettings().putBoolean("vibration_enable", false)
        SettingsCache.vibrationEnabled = null
        DualCallbackAction(0, 1, null, gain.itemList[0], null, gain).invoke()
        assertEquals("off", 0L, shadowOf(vibrator).milliseconds)
    }
}
