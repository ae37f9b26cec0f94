package app.db.room

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import com.renleria.puzzle.data.db.entity.ProgressAttr

class ProgressAttrDao(val __db: RoomDatabase) {

    /**
     * Variant 5 is not listed in the adapter, so it falls through to the ProgressAttr insert.
     */
    val insertAdapter = AttrInsertAdapter(variant = 5)

    /** Writes [progress], replacing the row with the same uuid. */
    suspend fun upsert(progress: ProgressAttr) {
        performSuspending(__db, false, true) { connection ->
            insertAdapter.insert(connection, progress)
        }
    }

    /** Deletes the progress row of [uuid]. */
    suspend fun deleteProgress(uuid: String) {
        performSuspending(__db, false, true) { connection ->
            connection.prepare("DELETE FROM `ProgressAttr` WHERE `uuid` = ?").use { statement ->
                statement.bindText(1, uuid)
                statement.step()
            }
        }
    }

    /** [limit] progress rows from row [offset] on with the given [finished] flag, newest first. */
    suspend fun queryProgress(limit: Int, offset: Int, finished: Boolean): List<ProgressAttr> =
        performSuspending(__db, true, false, ProgressAttrQuery(finished, limit, offset))
}
