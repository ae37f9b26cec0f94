/*
 * Performs one Room schema migration from startVersion to endVersion, with the flag x choosing
 * which SQL runs. For x equal to 0 it adds a column to an existing table. For any other value it
 * creates three journey tables. Room calls migrate while upgrading between the two versions, so
 * these statements must leave the tables in the shape the database needs at endVersion.
 */
package app.migration

import app.journey.state.AttrType
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class PuzzleMigration(
    startVersion: Int,
    endVersion: Int,
    // 0 adds the "original" column, any other value creates the journey tables
    val x: Int
) : Migration(
    startVersion, endVersion
) {
    override fun migrate(database: SupportSQLiteDatabase) {
        when (x) {
            0 -> {
                val attrType = AttrType.Unknown
                // SQLite refuses to add a NOT NULL column without a default, so DEFAULT 0 is
                // required and also fills every existing row with 0.
                database.execSQL(
                    """
                        ALTER TABLE JigsawAttr ADD COLUMN original INTEGER NOT NULL DEFAULT 0
                    """.trimIndent()
                )

            }
            else -> {
                // IF NOT EXISTS turns each statement into a no-op when the table is already there,
                // so this branch does not fail on a database that already has these tables.
                database.execSQL(
                    """
                CREATE TABLE IF NOT EXISTS JourneyAttr (
                    uuid TEXT NOT NULL PRIMARY KEY,
                    modifyTime INTEGER NOT NULL,
                    currentLevel INTEGER NOT NULL,
                    jsonText TEXT NOT NULL
                )
            """.trimIndent()
                )
                database.execSQL(
                    """
                CREATE TABLE IF NOT EXISTS JourneyLevelAttr (
                    uuid TEXT NOT NULL PRIMARY KEY,
                    journeyUid TEXT NOT NULL,
                    completed INTEGER NOT NULL,
                    isRewardClaimed INTEGER NOT NULL,
                    completedTime INTEGER NOT NULL,
                    modifyTime INTEGER NOT NULL
                )
            """.trimIndent()
                )
                database.execSQL(
                    """
                CREATE TABLE IF NOT EXISTS JourneyGiftAttr (
                    uuid TEXT NOT NULL PRIMARY KEY,
                    giftName TEXT NOT NULL,
                    giftImageUrl TEXT NOT NULL,
                    claimTime INTEGER NOT NULL,
                    modifyTime INTEGER NOT NULL
                )
            """.trimIndent()
                )
            }
        }
    }
}
