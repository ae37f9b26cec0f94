/*
 * Checks that a locked collection cannot be unlocked or played with too few gems. The test gives
 * the player 29 gems, opens the "Warm colours" collection from the Collection tab and taps its
 * unlock bar. It then checks that the gem total is unchanged, that the bar is still there and that
 * the collection's first picture doesn't open.
 */
package com.renleria.puzzle.main

import app.auth.ui.CoinStore
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A locked collection and a player with fewer gems than the unlock costs: nothing is spent, it stays locked. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CollectionLockedTest {
    private val server = ContentServer.start().pointAppHere()

    @After
    fun stopServer() = server.stop()

    @Test
    fun tooFewGemsLeaveTheCollectionLocked() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.idle()
            CoinStore.addCoins(29)
            // A new player's Library opens on "For you"; the Collection tab turns it back.
            activity.forYouTurnedTo()
            activity.node("Home tab collection").click()
            // The match is on the exact texts, the collection's name followed by "3".
            activity.node("Warm colours", "3").click()
            activity.idle(10)
            // The node chosen is the clickable one whose texts contain the unlock label.
            activity.nodes().first { it.clickable() && "Collection unlock" in it.texts() }.click()
            activity.idle(10)
            assertEquals("nothing is spent", 29, CoinStore.getTotalCoins())
            assertTrue("the unlock bar stays", activity.nodes().any { "Collection unlock" in it.texts() })
            activity.pictures().first().click()
            activity.idle(5)
            // No "Play" node appears, so no picture opened.
            assertTrue("a locked picture does not open", activity.nodes().none { it.texts() == listOf("Play") })
        }
    }
}
