package com.renleria.puzzle.main

import android.content.Intent
import app.cache4.JourneyLocalCache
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

/**
 * The Daily tab from the start: a day's cell draws the server's picture of that day, a date change loads the list again,
 * and a tap opens the picture's select screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DailyTabTest {
    private val server = ContentServer.start().pointAppHere()

    @After
    fun stopServer() = server.stop()

    @Test
    fun aDayShowsItsPictureADateChangeReloadsAndATapOpensIt() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.idle()
            activity.node("Home tab daily").click()
            // p_meadow (150, 200, 60) went online on December 7th.
            assertColour("the 7th's cell", 0x96c83c, activity.drawnColour(activity.node("07")))

            // The list shown was cached yesterday, as it is when the date changes overnight.
            val loads = server.served.count { it == "record/list" }
            JourneyLocalCache.cacheStore.putLong("daily_cache_time", System.currentTimeMillis() - 86_400_000L)
            activity.sendBroadcast(Intent(Intent.ACTION_DATE_CHANGED))
            activity.idle(5)
            assertEquals("a date change loads the daily list again", loads + 1, server.served.count { it == "record/list" })

            activity.node("07").click()
            activity.node("Play")
        }
    }
}
