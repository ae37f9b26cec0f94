package app.db.room

import androidx.room.RoomDatabase

class CollectionAttrDao(val __db: RoomDatabase) {

    /**
     * Variant 0 selects the CollectionAttr insert, so every entity passed in must be a
     * CollectionAttr.
     */
    val insertAdapter = AttrInsertAdapter(variant = 0)

}
