/*
 * Opens the Library's "New" category and counts the category list requests the server has answered
 * so far. It then backdates the category's cache time and the init data's cache time by one day
 * and sends the date-change broadcast. It expects exactly one more list request and an init cache
 * time newer than the backdated one. Both timestamps are moved before the broadcast, so the app
 * sees both caches as made on a previous day.
 */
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

/** A date change while the app runs reloads the Library category's pictures and refreshes the init data cached yesterday. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DateChangeRefreshTest {
    private val server = ContentServer.start().pointAppHere()

    @After
    fun stopServer() = server.stop()

    @Test
    fun aDateChangeRefreshesTheLibraryAndInitData() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.idle()
            activity.forYouTurnedTo()
            activity.node("New").click()
            activity.idle()
            // The count is taken after the category has loaded, so the single extra request can
            // only come from the broadcast.
            val loads = server.served.count { it == "jigsaw/list" }
            // Both were cached yesterday, as they are when the date changes overnight.
            val yesterday = System.currentTimeMillis() - 86_400_000L
            JourneyLocalCache.cacheStore.putLong("library_cache_new_time", yesterday)
            // 86,400,000 ms is one day; both keys get the same backdated value.
            JourneyLocalCache.cacheStore.putLong("init_data_cache_time", yesterday)

            activity.sendBroadcast(Intent(Intent.ACTION_DATE_CHANGED))
            activity.idle(5)
            assertEquals("the category's pictures are loaded again", loads + 1, server.served.count { it == "jigsaw/list" })
            // A cache time later than the backdated value shows the init data was written again
            // after the broadcast.
            assertTrue("the init data is cached again", JourneyLocalCache.getCacheTime(JourneyLocalCache.cacheStore, "init_data_cache") > yesterday)
        }
    }
}
