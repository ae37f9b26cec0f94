/*
 * Starts the app against the local content server, presses back twice on home, claims the reward
 * from the dialog that appears, then presses back twice more and checks that the app now finishes
 * without a second dialog. The order matters: the second pair of presses comes after the claim, so
 * the reward already counts as given that day.
 */
package com.renleria.puzzle.main

import app.auth.ui.CoinStore
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Two back presses on home give the daily reward (its gems, the tipsGuideLevels amount of the server's init config, here 3)
 * instead of leaving; the same day two more leave the app.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DailyBonusTest {
    private val server = ContentServer.start().pointAppHere()

    @After
    fun stopServer() = server.stop()

    @Test
    fun twoBackPressesOnHomeGiveTheDailyRewardOnceADay() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.idle()
            // The total is read before the back presses so the check measures only the claim; a
            // total of 50 here must read 53 afterwards.
            val gems = CoinStore.getTotalCoins()
            repeat(2) { activity.onBackPressedDispatcher.onBackPressed() }
            activity.node("Daily bonus")
            activity.node("Claim").click()
            activity.idle(10)
            assertEquals("the server's tipsGuideLevels gems", gems + 3, CoinStore.getTotalCoins())
            // The first pair of presses opened the dialog in place of leaving, so the activity
            // must still be running.
            assertFalse(activity.isFinishing)

            repeat(2) { activity.onBackPressedDispatcher.onBackPressed() }
            activity.idle(2)
            assertTrue("no second reward today", activity.nodes().none { "Daily bonus" in it.texts() })
            // With the reward already claimed, the same two presses now close the activity.
            assertTrue(activity.isFinishing)
        }
    }
}
