/*
 * Runs a delayed hint that picks one puzzle piece, wraps it in a guide item sized and placed from
 * its drag-layer state, and plays a looping chain of guide steps over it. getDataStore schedules
 * the hint task, showGuide builds the item and starts the chain, and dismissGuide cancels the task
 * and tears down the selection and chain. isGuideAllowed gates both scheduling and showing. The
 * stopped flag is cleared on each scheduling and set on each dismissal.
 */
package game.hint

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import app.callbacks.IndexedInvoker
import kotlinx.coroutines.CoroutineScope
import app.guide.hint.OverlapHintGuide
import hint.PieceAnimation
import app.guide2.PlayGuideItem
import app.journey2.JourneyPreferences
import app.imageshare.TaskScheduler
import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem
import jigsaw.model.timer.PieceDragState
import jigsaw.res.PicProgressStats
import jigsaw.res.PieceAnalyticsParams
import puzzle.drag.DragLayerManager
import sizing.LevelType

class HintController(
    val playState: DragLayerManager,
    val coroutineScope: CoroutineScope,
    val strategy: LevelType?
) {
    /**
     * Must be true for getDataStore to schedule anything.
     */
    var enabled = false
    /**
     * Head of the running step chain; dismissGuide stops it with stopChain and drops the
     * reference.
     */
    var activeGuide: PieceAnimation? = null

    @Volatile
    var stopped = false

    init {
        // Registers this controller on the drag layer as soon as it is built.
        playState.listItems = this
    }

    /**
     * The piece being hinted with its on-screen size and position; null while no hint shows.
     */
    val selectedItem: MutableState<PlayGuideItem?> = mutableStateOf(null)

    fun getDataStore() {
        val isEnabled = enabled
        if (isEnabled && isGuideAllowed()) {
            this.stopped = false
            // The fixed task id lets dismissGuide cancel exactly this pending task; the invoker
            // fires only after the 3000 ms delay.
            TaskScheduler.schedule(PieceAnalyticsParams.hintTaskId, 3000L) { IndexedInvoker(this, 13).invoke() }
        }
    }

    fun dismissGuide() {
        this.stopped = true
        val id = PieceAnalyticsParams.hintTaskId
        // Cancelling first keeps a still-pending hint from firing after dismissal.
        TaskScheduler.cancelTask(id, false)
        val selection = this.selectedItem
        selection.value = null
        val current = this.activeGuide
        current?.stopChain()
        this.activeGuide = null
    }

    fun showGuide(item: PieceItem) {
        if (!isGuideAllowed()) {
            return
        }

        val starState = playState.getItem(item)
        // Pieces with no drag-layer state get no hint.
        val fValue = starState ?: return
        val scale = fValue.scale

        with(item) {
            updateDragState(PieceDragState.Normal)
        }

        // Width goes into the high 32 bits, height into the low 32 bits
        val offset: Long = strategy?.takeIf { it == LevelType.PieceHunterStrategy }?.let {
            // Piece hunter levels scale both sides by the layer's single dragScale; other levels
            // use the per-axis scale Offset of the piece's state, e.g. sWidth 100 with scale x 0.5
            // gives width 50.
            val width = with(item) { sWidth }
            val dragScale = playState.dragScale
            val widthVal = width * dragScale
            val heightVal = with(item) { sHeight }
            val ratio2 = heightVal * playState.dragScale
            widthVal.toRawBits().toLong() shl 32 or (ratio2.toRawBits().toLong() and 0xFFFFFFFFL)
        } ?: run {
            with(item) {
                if (this is PieceGroup) {
                    val width = with(item) { sWidth }
                    val value = (scale.value as Offset).packedValue
                    val widthVal = width * Float.fromBits((value shr 32).toInt())
                    val heightVal = with(item) { sHeight }
                    val value2 = (scale.value as Offset).packedValue
                    val ratio2 = heightVal * Float.fromBits((value2 and 0xFFFFFFFFL).toInt())
                    widthVal.toRawBits().toLong() shl 32 or (ratio2.toRawBits().toLong() and 0xFFFFFFFFL)
                } else {
                    val width = with(item) { sWidth }
                    val value = (scale.value as Offset).packedValue
                    val ratio = value shr 32
                    val widthVal = width * Float.fromBits(ratio.toInt())
                    val heightVal = with(item) { sHeight }
                    val value2 = (scale.value as Offset).packedValue
                    val ratio2 = heightVal * Float.fromBits((value2 and 0xFFFFFFFFL).toInt())
                    widthVal.toRawBits().toLong() shl 32 or (ratio2.toRawBits().toLong() and 0xFFFFFFFFL)
                }
            }
        }

        // Size(offset) reads the packed Long directly, so the bits above must keep Size's
        // width-high, height-low layout.
        val guideItem = PlayGuideItem(pieceItem = item, pieceSize = Size(offset))
        val translation = fValue.translate.value
        guideItem.translate.value = translation


        this.selectedItem.value = guideItem

        val guide = PieceAnimation(this, guideItem, false, 1)
        val pieceAnim = PieceAnimation(this, guideItem, false, 0)
        val guidedPiece = PieceAnimation(this, guideItem, false, 2)
        val overlapGuide = OverlapHintGuide(this, guideItem, fValue)

        // The four steps form a loop
        guide.parent = pieceAnim
        pieceAnim.parent = guidedPiece
        guidedPiece.parent = overlapGuide
        overlapGuide.parent = guide

        // Parent links run from the index-1 step to index 0, then index 2, then the overlap guide,
        // then back to index 1.
        this.activeGuide = guide
        guide.show()
    }

    fun isGuideAllowed(): Boolean {
        // No strategy defers to the global game-guide setting; piece hunter levels allow the guide
        // only until its animated guide is marked shown; any other strategy allows none.
        val levelType = strategy ?: return PicProgressStats.isGameGuideEnabled()
        if (levelType == LevelType.PieceHunterStrategy) {
            return !JourneyPreferences.pieceHunterAnimateGuideShown
        } else {
            return false
        }

    }


}
