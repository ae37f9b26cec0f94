/*
 * Saves the list held in the ObjectRef as JSON to a progress file keyed by the level's uuid and
 * grid size. The two cases serialize and write the same way and differ only in how the file path
 * is formed.
 */
package app.game.events

import com.google.gson.Gson
import app.util2.FileUtils
import kotlin.jvm.internal.Ref
import jigsaw.model.timer.JigsawLevels

/**
 * 进度保存任务：将块组状态序列化为 JSON 后写入进度文件。
 *
 * caseIndex 为 0 时路径为关卡目录加 progress_<cols>x<rows>.json，
 * 其余情况使用 [JigsawLevels.progressPath]。写入失败时忽略。
 */
internal class ProgressSaveTask(
    private val presenter: PuzzleGamePresenter,
    private val listRef: Ref.ObjectRef<List<*>>,
    private val caseIndex: Int
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val uuid = presenter.detail.uuid
                val cols = presenter.rowCol.col
                val rows = presenter.rowCol.row
                // The ref is read when the task runs, so it saves whatever list was last assigned
                // to it.
                val list = listRef.element
                val savedLevels = JigsawLevels.levels
                // With 4 columns and 3 rows the name becomes progress_4x3.json, appended directly
                // to the returned directory with no separator inserted.
                val path = JigsawLevels.getJigsawPath(uuid) + "progress_" + cols + "x" + rows + ".json"
                // The result of runCatching is discarded, so a failed serialization or write is
                // neither reported nor retried.
                runCatching {
                    val data = Gson().toJson(list)
                    FileUtils.writeText(path, data)
                }
            }
            else -> {
                val uuid = presenter.detail.uuid
                val cols = presenter.rowCol.col
                val rows = presenter.rowCol.row
                val list = listRef.element
                // Columns are passed before rows, matching the order used in the file name of case
                // 0.
                val path = JigsawLevels.progressPath(cols, rows, uuid)
                runCatching {
                    val data = Gson().toJson(list)
                    FileUtils.writeText(path, data)
                }
            }
        }
    }
}
