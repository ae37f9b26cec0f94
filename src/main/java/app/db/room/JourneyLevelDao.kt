package app.db.room

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import com.renleria.puzzle.data.db.entity.JourneyLevelAttr

/**
 * 闯关关卡详情 DAO
 */
class JourneyLevelDao(val __db: RoomDatabase) {

    /**
     * Variant 4 selects the JourneyLevelAttr insert, so every entity passed in must be a
     * JourneyLevelAttr.
     */
    val insertAdapter = AttrInsertAdapter(variant = 4)

    /** Writes [attr], replacing the row with the same uuid. */
    suspend fun insert(attr: JourneyLevelAttr) {
        performSuspending(__db, false, true) { connection ->
            insertAdapter.insert(connection, attr)
        }
    }
}
