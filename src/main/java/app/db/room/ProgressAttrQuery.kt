/*
 * Runs the filtered, paged ProgressAttr select as a function object, which
 * ProgressAttrDao.queryProgress passes to performSuspending on a read-only connection.
 */
package app.db.room

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.renleria.puzzle.data.db.entity.ProgressAttr

class ProgressAttrQuery(
    val finished: Boolean,
    val limit: Int,
    val offset: Int
) : Function1<SQLiteConnection, List<ProgressAttr>> {
    override fun invoke(_connection: SQLiteConnection): List<ProgressAttr> {
        // The flag becomes 1 or 0, matching how AttrInsertAdapter stores finished. With finished =
        // true, limit 10 and offset 0, the query binds 1, 10 and 0 and returns up to ten finished
        // rows, newest first.
        val _tmp = if (finished) 1L else 0L
        val _stmt =
            _connection.prepare("select * from ProgressAttr where finished =? order by modifyTime desc limit ? offset ?")
        // The finally block closes the statement even when binding, a column lookup or a row read
        // throws.
        try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, _tmp)
            _argIndex = 2
            _stmt.bindLong(_argIndex, limit.toLong())
            _argIndex = 3
            _stmt.bindLong(_argIndex, offset.toLong())
            val _columnIndexOfUuid = getColumnIndexOrThrow(
                _stmt,
                "uuid"
            )
            val _columnIndexOfModifyTime = getColumnIndexOrThrow(
                _stmt,
                "modifyTime"
            )
            val _columnIndexOfFinished = getColumnIndexOrThrow(
                _stmt,
                "finished"
            )
            val _columnIndexOfJsonText = getColumnIndexOrThrow(
                _stmt,
                "jsonText"
            )
            val _result = mutableListOf<ProgressAttr>()
            while (_stmt.step()) {
                val _item: ProgressAttr
                val _tmpUuid: String
                _tmpUuid = _stmt.getText(_columnIndexOfUuid)
                val _tmpModifyTime: Long
                _tmpModifyTime = _stmt.getLong(_columnIndexOfModifyTime)
                val _tmpFinished: Boolean
                val _tmp_1: Int
                // Any non-zero stored value counts as finished.
                _tmp_1 = _stmt.getLong(_columnIndexOfFinished).toInt()
                _tmpFinished = _tmp_1 != 0
                // jsonText may be NULL, so unlike the other columns it is checked with isNull
                // before getText.
                val _tmpJsonText: String?
                if (_stmt.isNull(_columnIndexOfJsonText)) {
                    _tmpJsonText = null
                } else {
                    _tmpJsonText = _stmt.getText(_columnIndexOfJsonText)
                }
                _item = ProgressAttr(_tmpUuid, _tmpModifyTime, _tmpFinished, _tmpJsonText)
                _result.add(_item)
            }
            // Rows come back in the order the query gives, and an empty match returns an empty
            // list.
            return _result
        } finally {
            _stmt.close()
        }
    }
}
