/*
 * Builds a version-1 database file by hand with raw SQL, then opens it through Room with the two
 * PuzzleMigration steps. Opening therefore runs 1→2→3 and Room's schema check. The test reads the
 * old rows back, including the migrated `original` column, then writes through the DAOs and reads
 * the results back. Each read runs in performBlocking(db, readOnly = true, inTransaction = false).
 * The write through the insert adapter runs with readOnly false and inside a transaction.
 */
package com.renleria.puzzle.data.db

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.room.util.performBlocking
import app.db.room.ProgressAttrQuery
import app.journey.state.AttrType
import app.migration.PuzzleMigration
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.db.entity.ProgressAttr
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JigsawDbMigrationTest {

    @Test
    fun version1RowsSurviveMigrationTo3AndDaosRoundTrip() {
        val context = RuntimeEnvironment.getApplication()
        // A real file, not an in-memory database, so the raw-SQL stage and Room open the same
        // data.
        val file = context.getDatabasePath("jigsaw-migration-test.db")
        // The databases directory may not exist yet in the sandbox.
        file.parentFile?.mkdirs()
        // Version 1: JigsawAttr without `original`, no journey tables.
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            execSQL("CREATE TABLE `JigsawAttr` (`uuid` TEXT NOT NULL, `modifyTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `finished` INTEGER NOT NULL, `piece` INTEGER NOT NULL, `watermark` INTEGER NOT NULL, `unlock` INTEGER NOT NULL, PRIMARY KEY(`uuid`))")
            execSQL("CREATE TABLE `ProgressAttr` (`uuid` TEXT NOT NULL, `modifyTime` INTEGER NOT NULL, `finished` INTEGER NOT NULL, `jsonText` TEXT, PRIMARY KEY(`uuid`))")
            execSQL("CREATE TABLE `CollectionAttr` (`uuid` TEXT NOT NULL, `modifyTime` INTEGER NOT NULL, `unlock` INTEGER NOT NULL, `jsonText` TEXT NOT NULL, PRIMARY KEY(`uuid`))")
            // Values go in by column position: uuid pic-1, modifyTime 100, duration 5000, progress
            // 40, finished 0, piece 64, watermark 1, unlock 1.
            execSQL("INSERT INTO JigsawAttr VALUES (?,?,?,?,?,?,?,?)", arrayOf<Any>("pic-1", 100L, 5000L, 40, 0, 64, 1, 1))
            // jsonText starts as null, and the assertion after migration expects it to stay null.
            execSQL("INSERT INTO ProgressAttr VALUES (?,?,?,?)", arrayOf<Any?>("prog-1", 200L, 1, null))
            execSQL("INSERT INTO CollectionAttr VALUES (?,?,?,?)", arrayOf<Any>("coll-1", 300L, 1, "{}"))
            // This sets the file's user_version, which Room reads to pick 1 as the starting point
            // of the migration path.
            version = 1
            // The handle is closed before Room opens the same file.
            close()
        }

        // Both steps are needed. Room opens lazily, on the first query, and fails if it finds no
        // chain from 1 to 3.
        val db = Room.databaseBuilder(context, JigsawDb::class.java, file.absolutePath)
            .addMigrations(PuzzleMigration(1, 2, 0), PuzzleMigration(2, 3, 1))
            .allowMainThreadQueries()
            .build()
        try {
            // Opening runs 1->2->3 and Room's schema check; the old rows must still be there.
            val jigsaw = performBlocking(db, true, false) { conn ->
                conn.prepare("SELECT uuid, progress, piece, original FROM JigsawAttr").use {
                    // The statement has to be stepped onto the single row before any column can be
                    // read.
                    it.step()
                    listOf(it.getText(0), it.getLong(1), it.getLong(2), it.getLong(3))
                }
            }
            // The pre-existing row gets AttrType.Unknown's value in the new `original` column.
            assertEquals(listOf<Any>("pic-1", 40L, 64L, AttrType.Unknown.value.toLong()), jigsaw)
            val collectionCount = performBlocking(db, true, false) { conn ->
                conn.prepare("SELECT count(*) FROM CollectionAttr").use { it.step(); it.getLong(0) }
            }
            assertEquals(1L, collectionCount)
            // This reads the progress rows through ProgressAttrQuery on the migrated schema,
            // before any new writes.
            val oldProgress = performBlocking(db, true, false, ProgressAttrQuery(true, 10, 0))
            assertEquals(listOf("prog-1"), oldProgress.map { it.uuid })
            assertNull(oldProgress[0].jsonText)

            // DAO round trip: insert through the DAOs' adapters, read back newest first.
            performBlocking(db, false, true) { conn ->
                db.journeyLevelDao().insertAdapter.insert(conn, arrayOf(ProgressAttr("prog-2", 900L, true, "{\"a\":1}")))
            }
            val page = performBlocking(db, true, false, ProgressAttrQuery(true, 10, 0))
            // Newest first: prog-2 (modifyTime 900) comes before prog-1 (200).
            assertEquals(listOf("prog-2", "prog-1"), page.map { it.uuid })
            assertEquals("{\"a\":1}", page[0].jsonText)

            // The DAO's insert is a suspend call, so runBlocking waits for it. The other
            // JigsawAttr fields keep their defaults.
            runBlocking { db.jigsawDao().insert(arrayOf(JigsawAttr("pic-2", original = AttrType.Daily.value))) }
            val original = performBlocking(db, true, false) { conn ->
                conn.prepare("SELECT original FROM JigsawAttr WHERE uuid = ?").use {
                    // Bind indexes start at 1.
                    it.bindText(1, "pic-2")
                    it.step()
                    it.getLong(0)
                }
            }
            assertEquals(AttrType.Daily.value.toLong(), original)
        } finally {
            // Closing in finally releases the file even when an assertion fails.
            db.close()
        }
    }
}
