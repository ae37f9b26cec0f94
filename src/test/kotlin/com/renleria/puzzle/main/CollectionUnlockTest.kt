package com.renleria.puzzle.main

import app.auth.ui.CoinStore
import contentserver.ContentServer
import gems.splitGems
import kotlinx.coroutines.runBlocking
import melneTro.JourneyCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A collection from the start (the Library tab's first page): its detail draws the collection's pictures, the unlock
 * spends the configured gems (the server's collectionUnlockCoins, 30) and saves the collection unlocked, and then a tap
 * on a picture opens it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CollectionUnlockTest {
    private val server = ContentServer.start().pointAppHere()

    @After
    fun stopServer() = server.stop()

    @Test
    fun aCollectionShowsItsPicturesAndUnlocksWithGems() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.idle()
            CoinStore.addCoins(50)
            // A new player's Library opens on "For you"; the Collection tab turns it back.
            activity.forYouTurnedTo()
            activity.node("Home tab collection").click()
            activity.node("Warm colours", "3").click()
            activity.idle(10)
            // The collection's pictures, newest first: p_meadow, p_forest, p_sunset.
            val colours = listOf(0x96c83c, 0x28823c, 0xf08030)
            val pictures = activity.pictures()
            assertEquals(colours.size, pictures.size)
            colours.zip(pictures).forEach { (colour, cell) ->
                assertColour("a picture of the collection", colour, activity.drawnColour(cell))
            }

            activity.nodes().first { it.clickable() && "Collection unlock" in it.texts() }.click()
            activity.idle(10)
            assertEquals("the unlock spent 30 gems", 20, CoinStore.getTotalCoins())
            assertTrue("the unlock bar is gone", activity.nodes().none { "Collection unlock" in it.texts() })
            val saved = runBlocking { JourneyCache.loadCollections(10, 0) }
            assertTrue("the collection is saved unlocked: $saved", saved.any { it.uuid == "c_warm" && it.isClaimed })

            activity.pictures().first().click()
            activity.node("Play")
        }
    }

    @Test
    fun aSmallUnlockCostIsSpentWhole() {
        // The unlock spends its cost in at most ten flying parts (splitGems, as the unlock tap calls it).
        assertEquals(-5, splitGems(-5).sumOf { it.amount })
        assertEquals(0, splitGems(0).sumOf { it.amount })
    }
}

/** The picture cells shown: clickable nodes without text, wider than an icon and narrower than the page, top left first. */
fun android.app.Activity.pictures() = nodes()
    .filter { it.clickable() && it.texts().isEmpty() && it.boundsInRoot.width in 200f..500f && it.boundsInRoot.height > 200f }
    .sortedWith(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left }))
