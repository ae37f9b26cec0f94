/*
 * Saves and deletes JigsawAttr rows. insert passes the whole array to a DaoCallback inside a write
 * transaction, and clearPuzzleData removes one row by uuid.
 */
package app.db.room

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.callbacks.DaoCallback
import com.renleria.puzzle.data.db.entity.JigsawAttr

class JigsawAttrDao(val __db: RoomDatabase) {

    val insertAdapter = AttrInsertAdapter(variant = 1)

    suspend fun insert(attrs: Array<JigsawAttr>) {
        // writable connection, run inside a transaction
        performSuspending(
            this@JigsawAttrDao.__db, false, true,
            DaoCallback(21, this@JigsawAttrDao, attrs)
        )
    }

    /** Deletes the attributes row of [uuid]. */
    suspend fun clearPuzzleData(uuid: String) {
        performSuspending(__db, false, true) { connection ->
            connection.prepare("DELETE FROM `JigsawAttr` WHERE `uuid` = ?").use { statement ->
                statement.bindText(1, uuid)
                // A single step executes the delete, and an unknown uuid leaves the table
                // unchanged.
                statement.step()
            }
        }
    }
}
