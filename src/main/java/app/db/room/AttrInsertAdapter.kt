/*
 * Builds and binds the INSERT OR REPLACE statements for six attribute tables, so each DAO in this
 * package can hold one adapter chosen by an integer variant. Room's EntityInsertAdapter calls
 * createQuery for the SQL text and bind once per entity to fill the ? placeholders. Both methods
 * switch on the same variant, so one instance always pairs a table's column list with that table's
 * binding code. Booleans are stored as 1 or 0, and the DAO readers turn them back with a != 0
 * test.
 */
package app.db.room

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.renleria.puzzle.data.db.entity.CollectionAttr
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.db.entity.JourneyAttr
import com.renleria.puzzle.data.db.entity.JourneyGiftAttr
import com.renleria.puzzle.data.db.entity.JourneyLevelAttr
import com.renleria.puzzle.data.db.entity.ProgressAttr

/**
 * variant picks the table: 0 is CollectionAttr, 1 JigsawAttr, 2 JourneyAttr, 3 JourneyGiftAttr and
 * 4 JourneyLevelAttr. Any other value, including 5 or a negative number, selects ProgressAttr.
 */
class AttrInsertAdapter(val variant: Int) : EntityInsertAdapter<Any>() {
    /**
     * With OR REPLACE, a row that breaks a unique or primary-key constraint is deleted and the new
     * row is stored, so saving the same key again acts as an update.
     */
    override fun createQuery(): String =
        when (variant) {
            0 ->
                "INSERT OR REPLACE INTO `CollectionAttr` (`uuid`,`modifyTime`,`unlock`,`jsonText`) VALUES (?,?,?,?)"

            1 ->
                "INSERT OR REPLACE INTO `JigsawAttr` (`uuid`,`modifyTime`,`duration`,`progress`,`finished`,`piece`,`watermark`,`unlock`,`original`) VALUES (?,?,?,?,?,?,?,?,?)"

            2 ->
                "INSERT OR REPLACE INTO `JourneyAttr` (`uuid`,`currentLevel`,`modifyTime`,`jsonText`) VALUES (?,?,?,?)"

            3 ->
                "INSERT OR REPLACE INTO `JourneyGiftAttr` (`uuid`,`giftName`,`giftImageUrl`,`claimTime`,`modifyTime`) VALUES (?,?,?,?,?)"

            4 ->
                "INSERT OR REPLACE INTO `JourneyLevelAttr` (`uuid`,`journeyUid`,`completed`,`isRewardClaimed`,`completedTime`,`modifyTime`) VALUES (?,?,?,?,?,?)"

            else ->
                "INSERT OR REPLACE INTO `ProgressAttr` (`uuid`,`modifyTime`,`finished`,`jsonText`) VALUES (?,?,?,?)"
        }

    /**
     * Parameter indexes are 1-based and follow the column order of the matching query, so adding
     * or reordering a column means changing createQuery and this branch together.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (variant) {
            0 -> {
                // The cast throws ClassCastException when the entity does not match the variant,
                // for example when a JigsawAttr is handed to a variant 0 adapter.
                val _tmpEntity = entity as CollectionAttr
                statement.bindText(1, _tmpEntity.uuid)
                statement.bindLong(2, _tmpEntity.modifyTime)
                val _tmp_1: Int = if (_tmpEntity.unlock) 1 else 0
                statement.bindLong(3, _tmp_1.toLong())
                statement.bindText(4, _tmpEntity.jsonText)
            }

            1 -> {
                val _tmpEntity = entity as JigsawAttr
                statement.bindText(1, _tmpEntity.uuid)
                statement.bindLong(2, _tmpEntity.modifyTime)
                statement.bindLong(3, _tmpEntity.duration)
                statement.bindLong(4, _tmpEntity.progress.toLong())
                // For finished = true and watermark = false, parameters 5 and 7 receive 1 and 0.
                val _tmp: Int = if (_tmpEntity.finished) 1 else 0
                statement.bindLong(5, _tmp.toLong())
                statement.bindLong(6, _tmpEntity.piece.toLong())
                val _tmp_1: Int = if (_tmpEntity.watermark) 1 else 0
                statement.bindLong(7, _tmp_1.toLong())
                val _tmp_2: Int = if (_tmpEntity.unlock) 1 else 0
                statement.bindLong(8, _tmp_2.toLong())
                statement.bindLong(9, _tmpEntity.original.toLong())
            }

            2 -> {
                val _tmpEntity = entity as JourneyAttr
                statement.bindText(1, _tmpEntity.uuid)
                statement.bindLong(2, _tmpEntity.currentLevel.toLong())
                statement.bindLong(3, _tmpEntity.modifyTime)
                statement.bindText(4, _tmpEntity.jsonText)
            }

            3 -> {
                val _tmpEntity = entity as JourneyGiftAttr
                statement.bindText(1, _tmpEntity.uuid)
                statement.bindText(2, _tmpEntity.giftName)
                statement.bindText(3, _tmpEntity.giftImageUrl)
                statement.bindLong(4, _tmpEntity.claimTime)
                statement.bindLong(5, _tmpEntity.modifyTime)
            }

            4 -> {
                val _tmpEntity = entity as JourneyLevelAttr
                statement.bindText(1, _tmpEntity.uuid)
                statement.bindText(2, _tmpEntity.journeyUid)
                val _tmp: Int = if (_tmpEntity.completed) 1 else 0
                statement.bindLong(3, _tmp.toLong())
                val _tmp_1: Int = if (_tmpEntity.isRewardClaimed) 1 else 0
                statement.bindLong(4, _tmp_1.toLong())
                statement.bindLong(5, _tmpEntity.completedTime)
                statement.bindLong(6, _tmpEntity.modifyTime)
            }

            else -> {
                val _tmpEntity = entity as ProgressAttr
                statement.bindText(1, _tmpEntity.uuid)
                statement.bindLong(2, _tmpEntity.modifyTime)
                val _tmp: Int = if (_tmpEntity.finished) 1 else 0
                statement.bindLong(3, _tmp.toLong())
                // jsonText is the only nullable value bound here. A null becomes SQL NULL through
                // bindNull, and ProgressAttrQuery checks isNull before reading it back.
                val _tmpJsonText: String? = _tmpEntity.jsonText
                if (_tmpJsonText == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpJsonText)
                }
            }
        }
    }
}
