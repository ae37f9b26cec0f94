/*
 * Holds only the variant 2 adapter, which writes JourneyAttr rows.
 */
package app.db.room

import androidx.room.RoomDatabase

/**
 * 闯关属性 DAO
 */
class JourneyAttrDao(val __db: RoomDatabase) {

    val insertAdapter = AttrInsertAdapter(variant = 2)

}
