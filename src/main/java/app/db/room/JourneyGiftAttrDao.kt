package app.db.room

import androidx.room.RoomDatabase

/**
 * 闯关奖励礼物 DAO
 */
class JourneyGiftAttrDao(val __db: RoomDatabase) {

    /**
     * Variant 3 selects the JourneyGiftAttr insert, so every entity passed in must be a
     * JourneyGiftAttr.
     */
    val insertAdapter = AttrInsertAdapter(variant = 3)

}
