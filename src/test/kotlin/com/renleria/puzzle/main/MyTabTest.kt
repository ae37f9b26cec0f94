/*
 * Saves a picture with progress directly through the repository and the database write task, then
 * opens the My tab and checks that the picture's one cell draws that picture's colour. It taps the
 * cell to reach the select screen and goes back. Then it long-presses the cell, confirms the
 * delete dialog, and checks both the page and the database. The save happens before the tab is
 * opened, so the tab's first load already finds the picture.
 */
package com.renleria.puzzle.main

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.renleria.puzzle.data.db.JigsawDb
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.model.LibraryDetail
import contentserver.ContentServer
import kotlinx.coroutines.runBlocking
import melneTro.JigsawDbWriteTask
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import outcome.JigsawRepository
import outcome.Result

/**
 * The My tab from the start: a picture saved in progress (as the play screen saves it) shows on its first page, a tap
 * resumes it (the select screen), and a long press asks before its progress is deleted.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MyTabTest {
    private val server = ContentServer.start().pointAppHere()

    @After
    fun stopServer() = server.stop()

    @Test
    fun aPictureInProgressShowsResumesAndIsDeletedAfterAsking() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.idle()
            runBlocking {
                // The cast fails the test with a ClassCastException when the fetch does not return
                // a Success.
                val cat = (JigsawRepository.fetchJigsaw("p_cat") as Result.Success).data
                // A progress of 40 makes the saved attribute a picture in progress rather than an
                // untouched one.
                val detail = LibraryDetail(cat.uuid, cat, 2, "Animals", JigsawAttr(cat.uuid, progress = 40))
                JigsawDbWriteTask(detail, JigsawDbWriteTask.ONLY_UPDATE_IMAGE)()
            }
            activity.node("Home tab my").click()
            activity.idle(10)
            // p_cat is (130, 130, 140).
            val picture = activity.pictures().single()
            // 0x82828c is the expected colour written in hex: 0x82 = 130, 0x82 = 130, 0x8c = 140.
            assertColour("the picture in progress", 0x82828c, activity.drawnColour(picture))

            picture.click()
            activity.node("Play")
            // Back leaves the select screen and returns to the My tab, where the cell is looked up
            // again.
            activity.onBackPressedDispatcher.onBackPressed()
            activity.idle(10)

            // The long press runs the node's OnLongClick semantics action directly; the !! fails
            // the test if that action has no handler.
            activity.pictures().single().config[SemanticsActions.OnLongClick].action!!.invoke()
            activity.node("Delete text")
            activity.node("Delete").click()
            activity.idle(10)
            assertTrue("the picture left the page", activity.pictures().isEmpty())
            // An empty progress query shows the row itself was deleted, not just the cell hidden.
            assertEquals("its progress is deleted", 0, runBlocking { JigsawDb.instance.journeyLevelDao().queryProgress(10, 0, false) }.size)
        }
    }
}
