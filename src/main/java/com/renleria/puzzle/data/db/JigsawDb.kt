/*
 * Declares the Room database over six entity tables at schema version 1, with one abstract
 * accessor per DAO that JigsawDb_Impl implements. A single shared database is produced lazily:
 * instanceLock is filled once by the ServiceProvider initializer, and instance casts that value to
 * JigsawDb, so callers reach the database through instance.
 */
package com.renleria.puzzle.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.db.room.CollectionAttrDao
import app.db.room.JigsawAttrDao
import app.db.room.JourneyAttrDao
import app.db.room.JourneyGiftAttrDao
import app.db.room.JourneyLevelDao
import app.db.room.ProgressAttrDao
import com.renleria.puzzle.data.db.entity.CollectionAttr
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.db.entity.JourneyAttr
import com.renleria.puzzle.data.db.entity.JourneyGiftAttr
import com.renleria.puzzle.data.db.entity.JourneyLevelAttr
import com.renleria.puzzle.data.db.entity.ProgressAttr
import ads.core.ServiceProvider

@Database(
    entities = [
        JigsawAttr::class,
        ProgressAttr::class,
        CollectionAttr::class,
        JourneyAttr::class,
        JourneyLevelAttr::class,
        JourneyGiftAttr::class
    ], version = 1, exportSchema = false
)
abstract class JigsawDb : RoomDatabase() {
    companion object {
        /**
         * SYNCHRONIZED mode makes concurrent first callers wait while one initialization runs, so
         * only one value is ever produced and later reads return it.
         */
        val instanceLock by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(4))

        /** The database, built by instanceLock on first use. */
        val instance: JigsawDb
            get() = instanceLock as JigsawDb
    }

    abstract fun jigsawDao(): JigsawAttrDao

    abstract fun journeyLevelDao(): ProgressAttrDao

    abstract fun journeyGiftDao(): CollectionAttrDao

    abstract fun progressDao(): JourneyAttrDao

    abstract fun collectionDao(): JourneyLevelDao

    abstract fun journeyDao(): JourneyGiftAttrDao
}
