/*
 * Reads CollectionAttr rows page by page and deletes them by uuid, with each call running as a
 * suspending block on its own Room connection.
 */
package app.db.room

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import com.renleria.puzzle.data.db.entity.CollectionAttr

class CollectionAttrDao(val __db: RoomDatabase) {

    val insertAdapter = AttrInsertAdapter(variant = 0)

    /** [limit] collections from row [offset] on, newest modifyTime first. */
    suspend fun queryAll(limit: Int, offset: Int): List<CollectionAttr> =
        performSuspending(__db, true, false) { connection ->
            connection.prepare("SELECT * FROM `CollectionAttr` ORDER BY `modifyTime` DESC LIMIT ? OFFSET ?").use { statement ->
                statement.bindLong(1, limit.toLong())
                // With limit 20 and offset 40, the query skips the 40 newest rows and returns at
                // most the next 20.
                statement.bindLong(2, offset.toLong())
                // Each index is looked up once before stepping, and a missing column throws
                // instead of yielding wrong data.
                val uuidIndex = getColumnIndexOrThrow(statement, "uuid")
                val modifyTimeIndex = getColumnIndexOrThrow(statement, "modifyTime")
                val unlockIndex = getColumnIndexOrThrow(statement, "unlock")
                val jsonTextIndex = getColumnIndexOrThrow(statement, "jsonText")
                val result = ArrayList<CollectionAttr>()
                while (statement.step()) {
                    // unlock was stored as 1 or 0, so any non-zero value reads back as true.
                    result.add(
                        CollectionAttr(
                            statement.getText(uuidIndex),
                            statement.getLong(modifyTimeIndex),
                            statement.getLong(unlockIndex) != 0L,
                            statement.getText(jsonTextIndex),
                        )
                    )
                }
                // An empty table or an offset past the end gives an empty list.
                result
            }
        }

    /** Deletes the collection row of [uuid] (the delete dialog's confirm, BackgroundTask mode 27). */
    suspend fun deleteCollection(uuid: String) {
        performSuspending(__db, false, true) { connection ->
            connection.prepare("DELETE FROM `CollectionAttr` WHERE `uuid` = ?").use { statement ->
                statement.bindText(1, uuid)
                // One step runs the delete. A uuid with no matching row removes nothing and raises
                // no error.
                statement.step()
            }
        }
    }
}
