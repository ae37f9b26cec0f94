/*
 * Pages through JourneyGiftAttr rows, newest modifyTime first, on a read-only connection with no
 * transaction.
 */
package app.db.room

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import com.renleria.puzzle.data.db.entity.JourneyGiftAttr

/**
 * 闯关奖励礼物 DAO
 */
class JourneyGiftAttrDao(val __db: RoomDatabase) {

    val insertAdapter = AttrInsertAdapter(variant = 3)

    /** [limit] gifts from row [offset] on, newest modifyTime first. */
    suspend fun queryAll(limit: Int, offset: Int): List<JourneyGiftAttr> =
        performSuspending(__db, true, false) { connection ->
            connection.prepare("SELECT * FROM `JourneyGiftAttr` ORDER BY `modifyTime` DESC LIMIT ? OFFSET ?").use { statement ->
                statement.bindLong(1, limit.toLong())
                // offset counts rows skipped after sorting, so offset 0 with limit 10 returns the
                // ten most recently modified gifts.
                statement.bindLong(2, offset.toLong())
                // Indexes are resolved by column name, so the column order of SELECT * does not
                // matter. A missing column throws.
                val uuidIndex = getColumnIndexOrThrow(statement, "uuid")
                val giftNameIndex = getColumnIndexOrThrow(statement, "giftName")
                val giftImageUrlIndex = getColumnIndexOrThrow(statement, "giftImageUrl")
                val claimTimeIndex = getColumnIndexOrThrow(statement, "claimTime")
                val modifyTimeIndex = getColumnIndexOrThrow(statement, "modifyTime")
                val result = ArrayList<JourneyGiftAttr>()
                // step returns false after the last row, which ends the loop. If there are no
                // rows, the list stays empty.
                while (statement.step()) {
                    result.add(
                        JourneyGiftAttr(
                            statement.getText(uuidIndex),
                            statement.getText(giftNameIndex),
                            statement.getText(giftImageUrlIndex),
                            statement.getLong(claimTimeIndex),
                            statement.getLong(modifyTimeIndex),
                        )
                    )
                }
                // The list is built fully inside the use block, so the statement is closed before
                // the rows reach the caller.
                result
            }
        }
}
