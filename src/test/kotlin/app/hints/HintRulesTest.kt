package app.hints

import app.billing2.BillingSettings
import app.remoteconfig.RemoteConfigApplier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** HintManager's rules: bought hints go before the free ones, none is spent while subscribed; today's use count starts again each day. */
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
}
