package app.db.room

import androidx.room.RoomDatabase

class ProgressAttrDao(val __db: RoomDatabase) {

    /**
     * Variant 5 is not listed in the adapter, so it falls through to the ProgressAttr insert.
     */
    val insertAdapter = AttrInsertAdapter(variant = 5)

}
