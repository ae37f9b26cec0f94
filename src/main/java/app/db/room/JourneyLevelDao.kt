package app.db.room

import androidx.room.RoomDatabase

/**
 * 闯关关卡详情 DAO
 */
class JourneyLevelDao(val __db: RoomDatabase) {

    /**
     * Variant 4 selects the JourneyLevelAttr insert, so every entity passed in must be a
     * JourneyLevelAttr.
     */
    val insertAdapter = AttrInsertAdapter(variant = 4)

}
