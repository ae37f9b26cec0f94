/*
 * Builds MainActivity twice in one test, so both openings share the same process and stored
 * preferences. The first opening visits the Daily tab and checks that no permission was requested
 * and that the stored opening count is 1. The second opening must request exactly
 * POST_NOTIFICATIONS.
 */
package com.renleria.puzzle.main

import android.Manifest
import contentserver.ContentServer
import usage.AppUsage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The notification permission is not asked on the app's first opening and is asked on its second. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NotificationPermissionTest {
    private val server = ContentServer.start().pointAppHere()

    @After
    fun stopServer() = server.stop()

    @Test
    fun thePermissionIsAskedOnTheSecondOpening() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            controller.get().idle()
            // Switching tabs and idling gives the first opening time to ask, so the null check
            // below is not satisfied just by checking too early.
            controller.get().node("Home tab daily").click()
            controller.get().idle(5)
            assertNull("asked on the first opening", shadowOf(controller.get()).lastRequestedPermission)
            // The openings are counted once each, whatever the home screen's own starts.
            assertEquals(1, AppUsage.store.getInt("into_app_count", 0))
        }
        // A new activity in the same process starts with the stored opening count of 1 from the
        // first block.
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            controller.get().idle()
            val asked = shadowOf(controller.get()).lastRequestedPermission
            // The whole requested list must equal the single permission; a null request yields
            // null, which fails the comparison.
            assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked?.requestedPermissions?.toList())
        }
    }
}
