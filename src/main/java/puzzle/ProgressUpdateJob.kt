package puzzle

import java.io.File
import jigsaw.model.timer.JigsawLevels
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Run when the player starts picture [puzzleId] with another piece count than its saved board:
 * the board saved for the old size ([rows] x [columns], the file ProgressSaveTask writes) is
 * deleted on the IO dispatcher. [completion] is the original lambda's continuation slot.
 */
class ProgressUpdateJob(
    val puzzleId: String,
    val rows: Int,
    val columns: Int,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            // A file that is missing or can't be deleted is left as it is.
            runCatching { File(JigsawLevels.progressPath(columns, rows, puzzleId)).delete() }
        }
    }
}
