/*
 * Supplies the concrete database behind JigsawDb. Each DAO accessor reads a per-DAO lazy holder,
 * created by DaoProvider with this database and a fixed index from 0 to 5, and casts the result to
 * the declared DAO type. Opening is handed to JigsawDbOpenDelegate, which receives this instance.
 * The invalidation tracker, clearAllTables and getRequiredTypeConverterClasses each list the same
 * six tables or DAOs, so adding an entity means updating all three together with the @Database
 * entity list.
 */
package com.renleria.puzzle.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import melneTro.DaoProvider
import melneTro.JigsawDbOpenDelegate
import app.db.room.CollectionAttrDao
import app.db.room.JigsawAttrDao
import app.db.room.JourneyAttrDao
import app.db.room.JourneyGiftAttrDao
import app.db.room.JourneyLevelDao
import app.db.room.ProgressAttrDao
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

class JigsawDb_Impl : JigsawDb() {
    /**
     * Each holder runs its DaoProvider once, on first access, so a DAO object is built only when
     * used and is then reused for the life of this database instance.
     */
    private val jigsawDaoHolder = lazy(DaoProvider(this, 0))
    private val journeyLevelDaoHolder = lazy(DaoProvider(this, 1))
    private val journeyGiftDaoHolder = lazy(DaoProvider(this, 2))
    private val progressDaoHolder = lazy(DaoProvider(this, 3))
    private val collectionDaoHolder = lazy(DaoProvider(this, 4))
    private val journeyDaoHolder = lazy(DaoProvider(this, 5))

    override fun createOpenDelegate(): RoomOpenDelegateMarker {
        return JigsawDbOpenDelegate(this)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps stay empty because there are no shadow-table or view mappings, so change
        // notifications track only the six table names passed below.
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(
            this, shadowTablesMap, viewTables,
            "JigsawAttr",
            "ProgressAttr",
            "CollectionAttr",
            "JourneyAttr",
            "JourneyLevelAttr",
            "JourneyGiftAttr"
        )
    }

    /**
     * Empties every entity table; false because no table declares a foreign key.
     */
    override fun clearAllTables() {
        super.performClear(
            false,
            "JigsawAttr",
            "ProgressAttr",
            "CollectionAttr",
            "JourneyAttr",
            "JourneyLevelAttr",
            "JourneyGiftAttr"
        )
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        // Returns an empty list, so Room applies no auto-migrations to this database.
        return arrayListOf()
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        return mutableSetOf()
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        // Every DAO maps to an empty list, meaning none of them requires a type converter.
        val map = mutableMapOf<KClass<*>, List<KClass<*>>>()
        map[JigsawAttrDao::class] = emptyList()
        map[ProgressAttrDao::class] = emptyList()
        map[CollectionAttrDao::class] = emptyList()
        map[JourneyAttrDao::class] = emptyList()
        map[JourneyLevelDao::class] = emptyList()
        map[JourneyGiftAttrDao::class] = emptyList()
        return map
    }

    /**
     * The cast is unchecked, so the holder's value must be the matching DAO or calling this throws
     * ClassCastException.
     */
    override fun jigsawDao() = jigsawDaoHolder.value as JigsawAttrDao

    override fun journeyLevelDao() = journeyLevelDaoHolder.value as ProgressAttrDao

    override fun journeyGiftDao() = journeyGiftDaoHolder.value as CollectionAttrDao

    override fun progressDao() = progressDaoHolder.value as JourneyAttrDao

    override fun collectionDao() = collectionDaoHolder.value as JourneyLevelDao

    override fun journeyDao() = journeyDaoHolder.value as JourneyGiftAttrDao

    /**
     * Called from the open delegate's onOpen, which cannot reach the protected Room member itself.
     */
    fun intJourneyHolder(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    companion object {
        // The schema version the open delegate declares.
        const val stableVersion = 3
    }
}
