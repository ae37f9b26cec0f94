/*
 * Describes the schema of a Room database with six tables keyed by a TEXT `uuid` and checks it.
 * Room calls the delegate's hooks on a live SQLiteConnection: createAllTables builds the tables
 * and writes the identity hash on a fresh file, and dropAllTables removes the six tables.
 * onPreMigrate runs before migration steps, onValidateSchema compares each table on disk against
 * the expected layout, and onOpen passes the connection to the owning JigsawDb_Impl. The CREATE
 * statements and the TableInfo expectations describe the same columns, so changing one without the
 * other makes validation fail.
 */
package melneTro

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.renleria.puzzle.data.db.JigsawDb_Impl

/**
 * The super constructor gets schema version 3 and two hash strings. The first hash is the same
 * literal that createAllTables stores in room_master_table, so the two must change together.
 * `database` is the generated database instance that onOpen calls back into.
 */
class JigsawDbOpenDelegate(@JvmField val database: JigsawDb_Impl) : RoomOpenDelegate(
    3, "c4981fdbf3db68f4c1097031b8f79af1", "421877508f06a5abe31fe00e7d8a40b4"
) {
    /**
     * Each statement uses IF NOT EXISTS, so running it against a file that already has a table
     * leaves that table and its rows untouched and does not raise an error. Column order and NOT
     * NULL flags here must match the TableInfo.Column entries in onValidateSchema.
     */
    public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `JigsawAttr` (`uuid` TEXT NOT NULL, `modifyTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `finished` INTEGER NOT NULL, `piece` INTEGER NOT NULL, `watermark` INTEGER NOT NULL, `unlock` INTEGER NOT NULL, `original` INTEGER NOT NULL, PRIMARY KEY(`uuid`))",
        )
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `ProgressAttr` (`uuid` TEXT NOT NULL, `modifyTime` INTEGER NOT NULL, `finished` INTEGER NOT NULL, `jsonText` TEXT, PRIMARY KEY(`uuid`))",
        )
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `CollectionAttr` (`uuid` TEXT NOT NULL, `modifyTime` INTEGER NOT NULL, `unlock` INTEGER NOT NULL, `jsonText` TEXT NOT NULL, PRIMARY KEY(`uuid`))",
        )
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `JourneyAttr` (`uuid` TEXT NOT NULL, `currentLevel` INTEGER NOT NULL, `modifyTime` INTEGER NOT NULL, `jsonText` TEXT NOT NULL, PRIMARY KEY(`uuid`))",
        )
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `JourneyLevelAttr` (`uuid` TEXT NOT NULL, `journeyUid` TEXT NOT NULL, `completed` INTEGER NOT NULL, `isRewardClaimed` INTEGER NOT NULL, `completedTime` INTEGER NOT NULL, `modifyTime` INTEGER NOT NULL, PRIMARY KEY(`uuid`))",
        )
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `JourneyGiftAttr` (`uuid` TEXT NOT NULL, `giftName` TEXT NOT NULL, `giftImageUrl` TEXT NOT NULL, `claimTime` INTEGER NOT NULL, `modifyTime` INTEGER NOT NULL, PRIMARY KEY(`uuid`))",
        )
        // room_master_table holds the identity hash that Room compares on later opens to detect a
        // schema that differs from this delegate's.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
        )
        // The fixed id 42 together with INSERT OR REPLACE keeps a single row, so running this
        // again overwrites the hash rather than adding a second row.
        connection.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c4981fdbf3db68f4c1097031b8f79af1')",
        )
    }

    /**
     * Only the six entity tables are dropped, in the same order they are created;
     * room_master_table is left in place. No table has foreign keys, so the drop order cannot fail
     * on a reference.
     */
    public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `JigsawAttr`")
        connection.execSQL("DROP TABLE IF EXISTS `ProgressAttr`")
        connection.execSQL("DROP TABLE IF EXISTS `CollectionAttr`")
        connection.execSQL("DROP TABLE IF EXISTS `JourneyAttr`")
        connection.execSQL("DROP TABLE IF EXISTS `JourneyLevelAttr`")
        connection.execSQL("DROP TABLE IF EXISTS `JourneyGiftAttr`")
    }

    public override fun onCreate(connection: SQLiteConnection) {
    }

    /**
     * Runs on every open with the same connection Room used for setup, handing it to
     * intJourneyHolder on the owning database.
     */
    public override fun onOpen(connection: SQLiteConnection) {
        database.intJourneyHolder(connection)
    }

    /**
     * Removes Room's FTS sync triggers before any migration statements run, so the migration does
     * not collide with them.
     */
    public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    public override fun onPostMigrate(connection: SQLiteConnection) {
    }

    /**
     * Checks the six tables in creation order and returns on the first mismatch, so a failure
     * message names only one table even if later ones also differ. A result of true is returned
     * only after all six match.
     */
    public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val columnsJigsawAttr = mutableMapOf<String, TableInfo.Column>()
        // In each Column the third argument is the NOT NULL flag, the fourth is the position in
        // the primary key, and the fifth is the default value. For example, `uuid` has position 1
        // as the sole key column, and every other column has 0.
        columnsJigsawAttr.put(
            "uuid", TableInfo.Column("uuid", "TEXT", true, 1, null, 1),
        )
        columnsJigsawAttr.put(
            "modifyTime", TableInfo.Column("modifyTime", "INTEGER", true, 0, null, 1),
        )
        columnsJigsawAttr.put(
            "duration", TableInfo.Column("duration", "INTEGER", true, 0, null, 1),
        )
        columnsJigsawAttr.put(
            "progress", TableInfo.Column("progress", "INTEGER", true, 0, null, 1),
        )
        columnsJigsawAttr.put(
            "finished", TableInfo.Column("finished", "INTEGER", true, 0, null, 1),
        )
        columnsJigsawAttr.put(
            "piece", TableInfo.Column("piece", "INTEGER", true, 0, null, 1),
        )
        columnsJigsawAttr.put(
            "watermark", TableInfo.Column("watermark", "INTEGER", true, 0, null, 1),
        )
        columnsJigsawAttr.put(
            "unlock", TableInfo.Column("unlock", "INTEGER", true, 0, null, 1),
        )
        columnsJigsawAttr.put(
            "original", TableInfo.Column("original", "INTEGER", true, 0, null, 1),
        )
        // No foreign keys or indices are declared, so these empty sets only match if the table on
        // disk also has none. Adding an index in createAllTables without listing it here would
        // fail validation.
        val foreignKeysJigsawAttr = mutableSetOf<TableInfo.ForeignKey>()
        val indicesJigsawAttr = mutableSetOf<TableInfo.Index>()
        val infoJigsawAttr = TableInfo(
            "JigsawAttr", columnsJigsawAttr, foreignKeysJigsawAttr, indicesJigsawAttr,
        )
        // TableInfo.read builds the same structure from SQLite's own metadata for the named table,
        // so equals compares like with like.
        val existingJigsawAttr = TableInfo.read(connection, "JigsawAttr")
        // The failure message prints the expected and found TableInfo one after the other, so a
        // maintainer can read the differing column, key or index directly from it.
        if (!infoJigsawAttr.equals(existingJigsawAttr)) {
            return ValidationResult(
                false,
                "JigsawAttr(com.renleria.puzzle.data.db.entity.JigsawAttr).\n Expected:\n${infoJigsawAttr}\n Found:\n${existingJigsawAttr}",
            )
        }
        val columnsProgressAttr = mutableMapOf<String, TableInfo.Column>()
        columnsProgressAttr.put(
            "uuid", TableInfo.Column("uuid", "TEXT", true, 1, null, 1),
        )
        columnsProgressAttr.put(
            "modifyTime", TableInfo.Column("modifyTime", "INTEGER", true, 0, null, 1),
        )
        columnsProgressAttr.put(
            "finished", TableInfo.Column("finished", "INTEGER", true, 0, null, 1),
        )
        // This is the only column built with notNull false. It matches `jsonText TEXT` in the
        // ProgressAttr CREATE statement, which has no NOT NULL. CollectionAttr and JourneyAttr
        // declare `jsonText TEXT NOT NULL`, and their entries pass true.
        columnsProgressAttr.put(
            "jsonText", TableInfo.Column("jsonText", "TEXT", false, 0, null, 1),
        )
        val foreignKeysProgressAttr = mutableSetOf<TableInfo.ForeignKey>()
        val indicesProgressAttr = mutableSetOf<TableInfo.Index>()
        val infoProgressAttr = TableInfo(
            "ProgressAttr", columnsProgressAttr, foreignKeysProgressAttr, indicesProgressAttr,
        )
        val existingProgressAttr = TableInfo.read(connection, "ProgressAttr")
        if (!infoProgressAttr.equals(existingProgressAttr)) {
            return ValidationResult(
                false,
                "ProgressAttr(com.renleria.puzzle.data.db.entity.ProgressAttr).\n Expected:\n${infoProgressAttr}\n Found:\n${existingProgressAttr}",
            )
        }
        val columnsCollectionAttr = mutableMapOf<String, TableInfo.Column>()
        columnsCollectionAttr.put(
            "uuid", TableInfo.Column("uuid", "TEXT", true, 1, null, 1),
        )
        columnsCollectionAttr.put(
            "modifyTime", TableInfo.Column("modifyTime", "INTEGER", true, 0, null, 1),
        )
        columnsCollectionAttr.put(
            "unlock", TableInfo.Column("unlock", "INTEGER", true, 0, null, 1),
        )
        // If this flag were false while the table was created with NOT NULL, equals would fail and
        // the message would show `notNull=true` under Found.
        columnsCollectionAttr.put(
            "jsonText", TableInfo.Column("jsonText", "TEXT", true, 0, null, 1),
        )
        val foreignKeysCollectionAttr = mutableSetOf<TableInfo.ForeignKey>()
        val indicesCollectionAttr = mutableSetOf<TableInfo.Index>()
        val infoCollectionAttr = TableInfo(
            "CollectionAttr", columnsCollectionAttr, foreignKeysCollectionAttr, indicesCollectionAttr,
        )
        val existingCollectionAttr = TableInfo.read(connection, "CollectionAttr")
        if (!infoCollectionAttr.equals(existingCollectionAttr)) {
            return ValidationResult(
                false,
                "CollectionAttr(com.renleria.puzzle.data.db.entity.CollectionAttr).\n Expected:\n${infoCollectionAttr}\n Found:\n${existingCollectionAttr}",
            )
        }
        val columnsJourneyAttr = mutableMapOf<String, TableInfo.Column>()
        columnsJourneyAttr.put(
            "uuid", TableInfo.Column("uuid", "TEXT", true, 1, null, 1),
        )
        columnsJourneyAttr.put(
            "currentLevel", TableInfo.Column("currentLevel", "INTEGER", true, 0, null, 1),
        )
        columnsJourneyAttr.put(
            "modifyTime", TableInfo.Column("modifyTime", "INTEGER", true, 0, null, 1),
        )
        columnsJourneyAttr.put(
            "jsonText", TableInfo.Column("jsonText", "TEXT", true, 0, null, 1),
        )
        val foreignKeysJourneyAttr = mutableSetOf<TableInfo.ForeignKey>()
        val indicesJourneyAttr = mutableSetOf<TableInfo.Index>()
        val infoJourneyAttr = TableInfo(
            "JourneyAttr", columnsJourneyAttr, foreignKeysJourneyAttr, indicesJourneyAttr,
        )
        val existingJourneyAttr = TableInfo.read(connection, "JourneyAttr")
        if (!infoJourneyAttr.equals(existingJourneyAttr)) {
            return ValidationResult(
                false,
                "JourneyAttr(com.renleria.puzzle.data.db.entity.JourneyAttr).\n Expected:\n${infoJourneyAttr}\n Found:\n${existingJourneyAttr}",
            )
        }
        // JourneyLevelAttr stores `journeyUid` as a plain TEXT column, with no foreign key to
        // JourneyAttr; the empty foreignKeys set below has to stay empty to match the CREATE
        // statement.
        val columnsJourneyLevelAttr = mutableMapOf<String, TableInfo.Column>()
        columnsJourneyLevelAttr.put(
            "uuid", TableInfo.Column("uuid", "TEXT", true, 1, null, 1),
        )
        // Two non-key TEXT NOT NULL columns here means a row with a null journeyUid is rejected by
        // SQLite on insert rather than by this check.
        columnsJourneyLevelAttr.put(
            "journeyUid", TableInfo.Column("journeyUid", "TEXT", true, 0, null, 1),
        )
        columnsJourneyLevelAttr.put(
            "completed", TableInfo.Column("completed", "INTEGER", true, 0, null, 1),
        )
        columnsJourneyLevelAttr.put(
            "isRewardClaimed", TableInfo.Column("isRewardClaimed", "INTEGER", true, 0, null, 1),
        )
        columnsJourneyLevelAttr.put(
            "completedTime", TableInfo.Column("completedTime", "INTEGER", true, 0, null, 1),
        )
        columnsJourneyLevelAttr.put(
            "modifyTime", TableInfo.Column("modifyTime", "INTEGER", true, 0, null, 1),
        )
        val foreignKeysJourneyLevelAttr = mutableSetOf<TableInfo.ForeignKey>()
        val indicesJourneyLevelAttr = mutableSetOf<TableInfo.Index>()
        val infoJourneyLevelAttr = TableInfo(
            "JourneyLevelAttr", columnsJourneyLevelAttr, foreignKeysJourneyLevelAttr, indicesJourneyLevelAttr,
        )
        val existingJourneyLevelAttr = TableInfo.read(connection, "JourneyLevelAttr")
        if (!infoJourneyLevelAttr.equals(existingJourneyLevelAttr)) {
            return ValidationResult(
                false,
                "JourneyLevelAttr(com.renleria.puzzle.data.db.entity.JourneyLevelAttr).\n Expected:\n${infoJourneyLevelAttr}\n Found:\n${existingJourneyLevelAttr}",
            )
        }
        // JourneyGiftAttr is the last table checked, so a mismatch here is reported only after the
        // other five have passed.
        val columnsJourneyGiftAttr = mutableMapOf<String, TableInfo.Column>()
        columnsJourneyGiftAttr.put(
            "uuid", TableInfo.Column("uuid", "TEXT", true, 1, null, 1),
        )
        columnsJourneyGiftAttr.put(
            "giftName", TableInfo.Column("giftName", "TEXT", true, 0, null, 1),
        )
        columnsJourneyGiftAttr.put(
            "giftImageUrl", TableInfo.Column("giftImageUrl", "TEXT", true, 0, null, 1),
        )
        columnsJourneyGiftAttr.put(
            "claimTime", TableInfo.Column("claimTime", "INTEGER", true, 0, null, 1),
        )
        columnsJourneyGiftAttr.put(
            "modifyTime", TableInfo.Column("modifyTime", "INTEGER", true, 0, null, 1),
        )
        val foreignKeysJourneyGiftAttr = mutableSetOf<TableInfo.ForeignKey>()
        val indicesJourneyGiftAttr = mutableSetOf<TableInfo.Index>()
        val infoJourneyGiftAttr = TableInfo(
            "JourneyGiftAttr", columnsJourneyGiftAttr, foreignKeysJourneyGiftAttr, indicesJourneyGiftAttr,
        )
        val existingJourneyGiftAttr = TableInfo.read(connection, "JourneyGiftAttr")
        if (!infoJourneyGiftAttr.equals(existingJourneyGiftAttr)) {
            return ValidationResult(
                false,
                "JourneyGiftAttr(com.renleria.puzzle.data.db.entity.JourneyGiftAttr).\n Expected:\n${infoJourneyGiftAttr}\n Found:\n${existingJourneyGiftAttr}",
            )
        }
        // Reached only when every table's expected TableInfo equals what is on disk; the null
        // message means there is nothing to report.
        return ValidationResult(true, null)
    }
}
