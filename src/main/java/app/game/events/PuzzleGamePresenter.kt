/*
 * Runs one jigsaw play session by keeping an ordered list of pieces and groups, applying each
 * incoming DragEvents intent to it, and publishing the board and tray lists as UI events. The
 * place code splits the list: 0 for pieces in the movable tray list, 2 for pieces dropped on the
 * board, and 4 for correctly placed ones. collectPlacedPieces and getMovablePieces filter on these
 * codes, and borderOnly narrows both to border pieces. A correct placement goes through
 * onFinishedPiece, which recomputes the border flag and progress, saves through JourneyCache, and
 * sends at most one of the completion, border, milestone or combo events. Loading starts in
 * onLoadPicture and ends in the companion's refreshBoard, which replaces the whole list; every
 * change to pieces is made inside synchronized(pieces).
 */
package app.game.events

import app.home.ui.ActionDispatcher
import jigsaw.JigsawEventListener as GameAnalytics
import app.board.BoardStateReducer
import app.debug.DebugSettings
import app.settings.ActionTask
import app.hints.HintManager
import app.imageshare.PlaySoundCoroutine
import app.imageshare.FeedbackType
import app.imageshare.SoundPlayer
import melneTro.JigsawDbWriteTask
import melneTro.JourneyCache
import app.journey.state.AttrType as LevelSource
import app.marker.LoadResult as LoadStatus
import app.marker.StateViewModel
import app.order.HintOrder
import app.imageshare.TaskScheduler
import app.storage.UserIdTracker
import jigsaw.res.PicProgressStats
import jigsaw.res.PieceAnalyticsParams
import app.storage.KeyValueStore
import app.util3.AppUtils
import com.renleria.puzzle.data.model.JigsawDetail
import com.renleria.puzzle.data.model.JourneyLevelDetail
import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem
import jigsaw.model.timer.GridPosition
import jigsaw.model.timer.JigsawInfo
import jigsaw.model.timer.JigsawLevels
import jigsaw.model.timer.PieceDragState
import jigsaw.ui.layout.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * rowCol supplies the total piece count (size) and the leftover count (difficulty) that
 * updateProgress2 uses, and detail.attr holds the progress and finished flags read throughout.
 */
open class PuzzleGamePresenter(
    val detail: JigsawDetail,
    val rowCol: GridPosition,
    private val analytics: GameAnalytics
) : StateViewModel() {

    /**
     * Set by onLoadPicture and read by refreshBoard, which pads loading out to at least 700 ms
     * from this moment.
     */
    private var startTimeMillis: Long = 0
    /**
     * Order matters: onFinishedPiece moves placed items to the front, replacePiece and tap
     * handling move items to the end, and onDragDone inserts at a position derived from the tray
     * index.
     */
    internal val pieces = arrayListOf<PieceItem>()
    /**
     * When true, the board list, tray list and hint candidates are limited to border pieces;
     * updateBorderFlag forces it back to false once no unplaced border piece remains.
     */
    protected var borderOnly = false
    /**
     * Latched to true once by updateProgress2 and never reset here, so the near-complete handling
     * runs at most once per presenter.
     */
    private var nearlyComplete = false
    /**
     * Starts true so that onFinishedPiece can detect the true-to-false change that sends
     * BorderCompletedEvent.
     */
    private var hasBorderPiece = true
    /**
     * Thresholds (20, 60, 85) already reached; checkMilestone may add the same value more than
     * once, which is harmless because only contains is checked.
     */
    private val milestones = ArrayList<Int>()

    init {
        com.google.android.play.core.appupdate.IIILLlIi1IilI_2.iIll1i11(null, PlaySoundCoroutine(2, 4, null), 3)
    }

    /**
     * Starts idle with no loaded info, then copies in the image cache debug flag from
     * DebugSettings.
     */
    override fun initialState(): PlayUiState {
        val state = PlayUiState(PlayState.Idle, null, true, false, false)
        return state.copy(debugMode = DebugSettings.imageCacheDebug)
    }

    /**
     * Cancels both pending progress saves under their task keys, then schedules the download
     * cleanup for this uuid 300 ms later, after the presenter is gone.
     */
    override fun onCleared() {
        TaskScheduler.cancelTask(PieceAnalyticsParams.trayProgressSave, true)
        TaskScheduler.cancelTask(PieceAnalyticsParams.boardProgressSave, true)
        val uuid = detail.uuid
        TaskScheduler.schedule(PieceAnalyticsParams.downloadCleanup, 300L, ActionTask(uuid, 1) as () -> Unit)
        com.google.android.play.core.appupdate.IIILLlIi1IilI_2.iIll1i11(null, PlaySoundCoroutine(2, 5, null), 3)
    }

    /**
     * Object intents are matched by equality and the rest by type; onClickHint calls back into
     * this method to merge and refresh after building a hint group.
     */
    fun handleIntent(intent: DragEvents) {
        when (intent) {
            LoadPictureIntent -> onLoadPicture()
            is HintIntent -> onClickHint(intent)
            is UpdateTheme -> {
                intent.theme.let {
                    // Only the theme id is stored, under "play_theme_id"; no UI state is changed
                    // here.
                    UserIdTracker.COMMON.putInt("play_theme_id", it.info.themeId)
                }
            }

            RefreshIntent -> refreshPuzzle()
            is ReorderIntent -> shuffleWithSeed(intent.pieces)
            is DisableWindowPadding -> publishPieceState(intent.flagA, intent.flagB)
            is DismissDraggingLayout -> showPieces(isShow = intent.flag)
            is BorderModeIntent -> toggleEdgeMode(intent.flag)
            is TapInLayout -> {
                // Moves the tapped piece to the end of the list, then republishes the board and
                // schedules a board save.
                replacePiece(intent.tapItem)
                publishPieceState(true, true)
            }

            is DragStart -> finishGame(intent.isLayout)
            is PieceDropEvent -> onFinishedPiece(intent.item, intent.flag)
            is ShowDraggingLayout -> onPiecePickedUp(intent.dragItem, intent.intoIndex, intent.isDragOver)
            is DropInContainer -> onPieceDraggedToTop(intent.item, intent.flag)
            is ShowContainerDraggingLayout -> onShowPiece(intent.dragItem, intent.intoIndex, intent.isDragOver)
            is DropInBottomList -> onDragDone(intent.dragItem, intent.intoIndex, intent.isDragOver)
            is MergeGroupIntent -> onSelectGroupFinished(intent.group, intent.list)
            EnterFullScreenIntent -> onEnterFullScreen()
            ExitFullScreenIntent -> onExitFullScreen()
            is ShowPlayGuide -> onClickGuide(intent.guideItem)
        }
    }

    /**
     * Moves every listed piece that is still in pieces to the end, keeping the given order;
     * unknown items are skipped. Example: pieces [A,B,C,D] with list [B,X,A] gives [C,D,B,A]. A
     * duplicate in the list moves only once, because its second removeIf finds nothing.
     */
    private fun shuffleWithSeed(pieceList: List<PieceItem>) {
        // 把列表中仍在 pieces 里的拼图块移到末尾
        synchronized(pieces) {
            val moved = ArrayList<PieceItem>()
            pieceList.forEach { item ->
                if (pieces.removeIf { oPiece -> (oPiece == item) }) {
                    moved.add(item)
                }
            }
            pieces.addAll(moved)
        }
        publishPieceState(true, true)
    }

    /**
     * 交换拼图方式
     */
    private fun toggleEdgeMode(asGroup: Boolean) {
        // The board is republished without a save, then the tray is rebuilt for the new mode, also
        // without a save.
        borderOnly = asGroup
        publishPieceState(true, false)
        showPieces(isShow = false)
    }

    /**
     * An unfinished picture is kept in JourneyCache.detail; a finished one clears that slot only
     * when the slot holds this same uuid, so another picture's cached detail is left alone. The
     * attribute map is written under its own lock, and the database write runs on
     * JourneyCache.scope rather than on this presenter.
     */
    open fun saveProgress(progress: Int) {
        detail.attr.updateProgress(progress)
        if (!detail.attr.finished) {
            JourneyCache.detail = detail
            JourneyCache.loading = false
        } else if (detail.uuid == JourneyCache.detail?.uuid) {
            JourneyCache.detail = null
            JourneyCache.loading = true
        }
        val attrCache = JourneyCache.jigsawAttrs
        synchronized(attrCache) {
            attrCache[detail.attr.uuid] = detail.attr
        }
        JourneyCache.scope.launch { JigsawDbWriteTask(detail, 1)() }
    }

    /**
     * 拼图正确放置，更新数据
     */
    private fun onFinishedPiece(item: PieceItem, fromAuto: Boolean) {
        // Marked as placed (4) before the list is touched, so collectPlacedPieces in the later
        // publish includes it.
        item.inProcessing = false
        item.updatePlace(4)
        synchronized(pieces) {
            val item = item
            // The item goes to the front only if it was already in the list; placeholders and
            // empty groups are removed and not put back.
            val contains = pieces.removeIf { itemIn -> itemIn == item }
            if (!item.isPlaceHolder && (item !is PieceGroup || !item.isEmpty())) {
                if (contains) {
                    pieces.add(0, item)
                }
            }
        }
        // A piece whose group is not placed is detached, and the group itself is dropped from
        // pieces if this leaves it empty.
        if (item.parent?.isPlaced == false) {
            removeFromParent(item)
        }
        // Leaf count of the placed item, so a placed group of six pieces counts 6 here and in
        // today's count.
        val pieceCount = countPieces(item)
        // Old values are kept so transitions can be detected after updateBorderFlag changes them.
        val oldBorderOnly = borderOnly
        val oldHasBorderPiece = hasBorderPiece
        updateBorderFlag()
        // Saves the new progress; the milestone and completion checks below read detail.attr after
        // this save.
        updateProgress2()//进度刷新
        // Once near completion, each newly placed piece also gets the alpha state that
        // updateProgress2 gave earlier ones.
        if (nearlyComplete && !detail.attr.finished) {
            item.enableAlphaState()
        }
        // updateBorderFlag has already cleared borderOnly here, so the tray is rebuilt with all
        // remaining pieces.
        if (!hasBorderPiece && oldBorderOnly) {
            showPieces(isShow = false)
        }
        publishPieceState(true, true)
        addTodayPlacedCount(pieceCount)
        sendUiEvent(PiecePlaced(item))
        // Called on every placement so thresholds are recorded even when another event wins below.
        val milestoneHit = checkMilestone()
        // Only one event is sent, in priority order: completion, border done, milestone, then
        // combo when pieceCount reaches placedThreshold (5 by default, so a group of 6 qualifies).
        if (detail.attr.finished) {
            reportLevelType()
            analytics.onPictureCompleted(detail)
            updateState(ActionDispatcher(7))
            showSource()
        } else if (!hasBorderPiece && oldHasBorderPiece) {
            sendUiEvent(BorderCompletedEvent)
        } else if (milestoneHit) {
            sendUiEvent(MilestoneEvent)
        } else if (pieceCount >= placedThreshold) {
            sendUiEvent(ComboPlacedEvent)
        }
        if (fromAuto) {
            SoundPlayer.play(FeedbackType.Placed, 1.0f, 1.0f)
        }
        analytics.onPiecePlaced(detail, false)
    }

    /**
     * With the flag set, a placeholder preview is shown at index and pieces is not changed;
     * otherwise the item moves to the end and the board is republished without a save.
     */
    private fun onPiecePickedUp(item: PieceItem, index: Int, fromHint: Boolean) {
        if (fromHint) {
            onInsertPiece(item, index)
        } else {
            replacePiece(item)
            publishPieceState(true, false)
        }
    }

    /**
     * The item joins the board: moved to the end, detached from its group, given place 2, and the
     * board is saved; the tray is refreshed and saved only when the flag is set.
     */
    private fun onPieceDraggedToTop(item: PieceItem, autoPlaced: Boolean) {
        replacePiece(item)
        removeFromParent(item)
        item.updateDragState(PieceDragState.Normal)
        item.updatePlace(2)
        publishPieceState(true, true)
        if (autoPlaced) {
            showPieces(isShow = true)
        }
    }

    /**
     * Same two paths as onPiecePickedUp, with the meaning of the flag swapped.
     */
    private fun onShowPiece(item: PieceItem, index: Int, fromHint: Boolean) {
        if (fromHint) {
            replacePiece(item)
            publishPieceState(true, false)
            showPieces(isShow = false)
        } else {
            onInsertPiece(item, index)
        }
    }

    /**
     * A negative index means the drop had no tray slot: the tray is refreshed and saved without
     * moving the item.
     */
    private fun onDragDone(item: PieceItem, index: Int, fromHint: Boolean) {
        item.updateDragState(PieceDragState.Normal)
        if (index < 0) {
            showPieces(isShow = true)
            if (fromHint) {
                publishPieceState(true, true)
            }
        } else {
            item.updatePlace(0)
            // The target is looked up in the tray list without the item. Example: tray [A,B,C],
            // index 3 gives target C and move 1, so the item goes after C; index 1 gives target B
            // and move 0, so it goes before B.
            val cache = ArrayList(getMovablePieces(borderOnly))
            cache.removeIf { cacheItem -> (cacheItem == item) }
            synchronized(pieces) {
                if (cache.isNotEmpty()) {
                    var target: PieceItem
                    var move = 0
                    if (index == 0) {
                        move = 0
                        target = cache[0]
                    } else if (index >= cache.size) {
                        move = 1
                        target = cache[cache.lastIndex]
                    } else {
                        move = 0
                        target = cache[index]
                    }
                    pieces.removeIf { oPiece -> (oPiece == item) }
                    // Position is found by matching the index field in the full list, which also
                    // holds board pieces; a missing target gives -1 plus move.
                    val toIndex = (pieces.indexOfFirst { oPiece ->
                        (oPiece.index == target.index)
                    } + move)
                    // Appended when toIndex is smaller than the tray index or past the end (for
                    // example -1 with index 0), otherwise inserted at toIndex.
                    if (toIndex < index) {
                        pieces.add(item)
                    } else if (toIndex >= pieces.size) {
                        pieces.add(item)
                    } else {
                        pieces.add(toIndex, item)
                    }
                } else {
                    // No other tray pieces exist, so the item becomes the first entry.
                    pieces.removeIf { oPiece -> (oPiece == item) }
                    pieces.add(0, item)
                }
            }
            // The tray is always refreshed and saved here; the board is saved too only when the
            // flag is set.
            showPieces(isShow = true)
            if (fromHint) {
                publishPieceState(true, true)
            }
        }
    }

    /**
     * Builds a preview tray list with a placeholder at index and sends it without changing pieces
     * or saving. Out-of-range indexes just resend the tray. Example: tray [A,B,item] with index 1
     * gives [A,P,B,item], then [A,P,B] once the item is removed.
     */
    private fun onInsertPiece(item: PieceItem, index: Int) {
        val cache = ArrayList(getMovablePieces(borderOnly))
        if (index < 0 || index > cache.size) {
            showPieces(cache, false)
            return
        }
        val placeholder = PieceItem().apply {
            // A new index from the shared PieceItem.baseIndex counter keeps the placeholder
            // distinct from real pieces by index; its geometry is copied from the dragged item.
            this.index = PieceItem.baseIndex++
            sortIndex = this.index
            sLeft = item.sLeft
            sRight = item.sRight
            sTop = item.sTop
            sBottom = item.sBottom
            sWidth = item.sWidth
            sHeight = item.sHeight
            sCenterX = item.sCenterX
            sCenterY = item.sCenterY


            isPlaceHolder = true
            updateDragState(PieceDragState.Normal)
        }
        if (index == cache.size) {
            cache.add(placeholder)
        } else {
            cache.add(index, placeholder)
        }
        cache.removeIf { oPiece -> (oPiece == item) }
        showPieces(cache, false)
    }

    /**
     * playCountCache always grows. Today's count adds on only if the first picture was opened
     * today, otherwise it restarts: a cache of 10 plus 3 today stores 13, but on a new day stores
     * 3.
     */
    open fun addTodayPlacedCount(count: Int) {
        PicProgressStats.playCountCache += count
        if (com.moloco.sdk.internal.publisher.isToday(PicProgressStats.todayFirstPicOpenedTime())) {
            val todayCount = PicProgressStats.placedPieceCountCache + count
            PicProgressStats.placedPieceCountCache = todayCount
            PicProgressStats.store.putInt("today_placed_piece_count", todayCount)
        } else {
            PicProgressStats.placedPieceCountCache = count
            PicProgressStats.store.putInt("today_placed_piece_count", count)
        }
    }

    /**
     * Returns true only the first time the highest band reached is hit, and records all lower
     * bands too. Example: progress jumping from 10 to 65 adds 60 and 20 and returns true; 70 later
     * returns false; 85 returns true. refreshBoard calls it to record loaded progress, ignoring
     * the result.
     */
    private fun checkMilestone(): Boolean {
        val milestones = milestones
        val progress = detail.attr.progress
        if (progress >= 85) {
            val containsMileston = milestones.contains(85)
            milestones.add(85)
            milestones.add(60)
            milestones.add(20)
            return !containsMileston
        } else if (progress >= 60) {
            val containsMileston = milestones.contains(60)
            milestones.add(60)
            milestones.add(20)
            return !containsMileston
        } else if (progress >= 20) {
            val containsMileston = milestones.contains(20)
            milestones.add(20)
            return !containsMileston
        }
        return false
    }

    /**
     * Board list: every placed piece (4), plus board pieces (2) that, in border mode, must be
     * border pieces; anything still being dragged is skipped.
     */
    private fun collectPlacedPieces(borderOnly: Boolean): ArrayList<PieceItem> {
        val result = ArrayList<PieceItem>()
        synchronized(pieces) {
            pieces.forEach { piece ->
                val isPlaced = (piece.place == 4)
                val isBorderGroup = { if (borderOnly) piece.place == 2 && piece.isBorder else piece.place == 2 }()
                if (isPlaced || isBorderGroup) {
                    if (piece.dragState == PieceDragState.Normal) {
                        result.add(piece)
                    }
                }
            }
            return@synchronized result
        }
        return result
    }

    /**
     * Tray list: pieces with place 0 that are not being dragged, and only border pieces when
     * borderOnly is true.
     */
    private fun getMovablePieces(borderOnly: Boolean): ArrayList<PieceItem> {
        val result = ArrayList<PieceItem>()
        synchronized(pieces) {
            pieces.forEach { piece ->
                val isEmpty = (piece.place == 0)
                if (!borderOnly) {
                    if (isEmpty && piece.dragState == PieceDragState.Normal) {
                        result.add(piece)
                    }
                } else {
                    if (isEmpty && piece.dragState == PieceDragState.Normal && piece.isBorder) {
                        result.add(piece)
                    }
                }
            }
            return@synchronized result
        }
        return result
    }

    open fun isGuideEnabled(): Boolean {
        return PicProgressStats.isGameGuideEnabled()
    }

    /**
     * Called from refreshBoard after updateProgress2 has set attr.piece to rowCol.size.
     */
    open fun reportPlacedPiece() {
        PicProgressStats.recordPicOpen(detail.attr.piece)
    }

    /**
     * Sends the picture's source for display; called on completion and when a finished picture is
     * loaded.
     */
    open fun showSource() {
        sendUiEvent(PieceFinished(detail.source))
    }

    // 拼图块载入后的扩展点
    open suspend fun onPiecesLoaded() {
    }

    /**
     * 放置、拖拽流程结束后，刷新所有拼图块
     */
    protected fun publishPieceState(isShow: Boolean, setDragLayout: Boolean) {
        // With isShow false nothing is sent, and the empty list makes the save below fall back to
        // the full board.
        val showPieces = if (isShow)
            collectPlacedPieces(borderOnly).also {
                sendUiEvent(UpdateLayoutList(it))
            }
        else emptyList()
        if (setDragLayout) {
            var k = showPieces
            // The saved progress falls back to every board and placed item when the shown list is
            // filtered or empty.
            if (borderOnly || showPieces.isEmpty()) {
                k = collectPlacedPieces(false)
            }
            val listRef = Ref.ObjectRef<List<*>>().apply { element = k }
            // Scheduled under boardProgressSave with no delay; onCleared cancels this same key.
            TaskScheduler.schedule(PieceAnalyticsParams.boardProgressSave, 0L, ProgressSaveTask(this, listRef, 0))
        }

    }

    /**
     * Moves an existing item to the end; placeholders and empty groups are only removed, and an
     * item not in the list is not added.
     */
    private fun replacePiece(item: PieceItem) {
        synchronized(pieces) {
            val item = item
            val replaced = pieces.removeIf { oPiece -> (oPiece == item) }
            if (!item.isPlaceHolder) {
                if (item is PieceGroup && item.isEmpty()) {
                    return
                }
                if (replaced) {
                    pieces.add(item)
                }
            }
        }
    }

    /**
     * Clears the link from both sides, and drops the parent from pieces once its pieceList is
     * empty.
     */
    private fun removeFromParent(item: PieceItem) {
        val parent = item.parent
        if (parent != null) {
            item.parent = null
            parent.removePiece(item)
            if (parent.pieceList.isEmpty()) {
                synchronized(pieces) {
                    pieces.removeIf { oPiece -> (oPiece == parent) }
                }
            }
        }
    }

    /**
     * An empty list means "use the current tray", so an empty preview can never be sent as is.
     */
    fun showPieces(list: List<PieceItem> = emptyList(), isShow: Boolean) {
        var items = list
        if (items.isEmpty()) {
            items = getMovablePieces(borderOnly)
        }
        sendUiEvent(MovablePiecesEvent(items))
        if (isShow) {
            var k = items
            // As in publishPieceState, the saved progress covers all movable pieces when the tray
            // list is filtered or empty.
            if (items.isEmpty() || borderOnly) {
                k = getMovablePieces(borderOnly = false)
            }
            val listRef = Ref.ObjectRef<List<*>>().apply { element = k }
            // Scheduled under trayProgressSave, the key cancelled in onCleared, with a different
            // last argument from the board save.
            TaskScheduler.schedule(PieceAnalyticsParams.trayProgressSave, 0L, ProgressSaveTask(this, listRef, 1))
        }
    }


    /**
     * The root group replaces its own members and the selected items at the top level and is added
     * at the end; the last pass removes any top-level item whose parent still lists it.
     */
    private fun mergeGroup(
        rootGroup: PieceGroup,
        subGroup: List<PieceItem>
    ) {
        synchronized(pieces) {
            subGroup.forEach { it ->
                val item = it
                pieces.removeIf { itemInner -> (itemInner == item) }
            }
            rootGroup.pieceList.forEach { it ->
                val item = it
                pieces.removeIf { itemInner -> (itemInner == item) }
            }
            rootGroup.updateDragState(PieceDragState.Normal)
            pieces.add(rootGroup)
            pieces.toList().forEach { it ->
                val item = it
                item.parent?.let {
                    if (it.pieceList.contains(item)) {
                        pieces.removeIf { itemInner -> (itemInner == item) }
                    }
                }
            }
        }
        publishPieceState(true, true)
        sendUiEvent(GroupJoinedEvent)
        SoundPlayer.play(FeedbackType.JoinGroup, 1.0f, 1.0f)
        analytics.onPiecePlaced(detail, true)
    }

    /**
     * Candidates are all unplaced top-level items, sorted by HintOrder(3). The single-hint count
     * comes from totalSize, taken before border filtering: 75 unplaced gives 3. The result is
     * capped by the candidates left, so in border mode with 2 border pieces it returns 2. With
     * multiple set, count is used as given.
     */
    open fun findHintPieces(count: Int, multiple: Boolean): List<PieceItem> {
        synchronized(pieces) {
            val placeCache = ArrayList<PieceItem>()
            pieces.forEach {
                if (!it.isPlaced) {
                    placeCache.add(it)
                }
            }
            var placeCacheShuffle = placeCache.toMutableList()
            if (!placeCacheShuffle.isEmpty()) {
                val totalSize = placeCacheShuffle.size
                if (borderOnly) {
                    val list = ArrayList<PieceItem>()
                    placeCacheShuffle.forEach {
                        if (it.isBorder) {
                            list.add(it)
                        }
                    }
                    placeCacheShuffle = list.toMutableList()
                }
                if (placeCacheShuffle.size > 1) {
                    placeCacheShuffle.sortWith(HintOrder(3))
                }
                val percentShowCount = if (!multiple) {
                    if (totalSize in 0..1) {
                        1
                    } else if (totalSize in 2..59) {
                        2
                    } else if (totalSize in 60..99) {
                        3
                    } else if (totalSize in 100..129) {
                        4
                    } else if (totalSize in 130..164) {
                        5
                    } else if (totalSize in 165..199) {
                        6
                    } else {
                        7
                    }
                } else {
                    count
                }
                val showCount = Math.min(percentShowCount, placeCacheShuffle.size)
                val list = arrayListOf<PieceItem>()
                for (i in 0 until placeCacheShuffle.size) {
                    if (i < showCount) {
                        list.add(placeCacheShuffle[i])
                    }
                }
                return list
            }
            return emptyList()
        }
    }

    /**
     * Counts leaf pieces through nested groups: a group holding 2 pieces and a sub-group of 3
     * gives 5, and an empty group gives 0.
     */
    private fun countPieces(item: PieceItem): Int {
        if (item is PieceGroup) {
            var count = 0
            item.pieceList.forEach {
                if (it !is PieceGroup) {
                    count++
                } else {
                    count += countPieces(it)
                }
            }
            return count
        }
        return 1
    }

    /**
     * 检查是否还有边缘的拼图块未放置
     */
    private fun updateBorderFlag() {
        // True while any top-level item is both an unplaced and a border piece.
        synchronized(pieces) {
            hasBorderPiece = pieces.firstOrNull { it ->
                val item = it
                (!item.isPlaced && item.isBorder)
            } != null
        }
        // Runs each time no border piece remains, not only on the change, so state 8 is sent again
        // after later placements.
        if (!hasBorderPiece) {
            borderOnly = false

            updateState(ActionDispatcher(8))
        }
    }

    /**
     * The stored guide flag is turned off once, but GuideFinishedEvent is sent on each call while
     * isGuideEnabled returns true.
     */
    private fun finishGame(containsPlaceHolder: Boolean) {
        if (isGuideEnabled()) {
            if (PicProgressStats.guideEnabledCache == true) {
                PicProgressStats.guideEnabledCache = false
                PicProgressStats.store.putBoolean("game_guide_enable", false)
            }
            sendUiEvent(GuideFinishedEvent)
        }
        analytics.onPieceDragged(detail, containsPlaceHolder)
    }

    private fun onExitFullScreen() {
        launchSafely {
            delay(250L)
        }
    }

    private fun onEnterFullScreen() {
        launchSafely {
        }
    }

    /**
     * Guide piece events are dropped once the guide is off.
     */
    private fun onClickGuide(item: PieceItem) {
        if (!isGuideEnabled()) {
            return
        }
        sendUiEvent(GuidePieceEvent(item))
    }


    /**
     * startTimeMillis is set first so refreshBoard can measure the loading time. A stored jigsaw
     * file is loaded directly; otherwise a download starts only when one is not already in
     * progress.
     */
    private fun onLoadPicture() {
        startTimeMillis = System.currentTimeMillis()
        analytics.onPictureLoadStart(detail)
        updateState(ActionDispatcher(6))
        if (JigsawLevels.hasJigsawFile(detail.uuid, detail.bean.srcUrl)) {
            launchSafely {
                refreshBoard(this@PuzzleGamePresenter, JigsawLevels.loadJigsaw(detail))
            }
            return
        }
        val isGiftLevel = detail is JourneyLevelDetail && detail.levelBean.isGiftLevel
        if (state != LoadStatus.Loading) {
            analytics.onImagesLoadStart()
            state = LoadStatus.Loading
            // Throws if srcUrl is null; the temporary file name carries the current time so
            // repeated downloads do not collide.
            val srcUrl = detail.bean.srcUrl!!
            val tmpPath = JigsawLevels.getDownloadPath(detail.uuid) + System.currentTimeMillis() + ".tmp"
            launchSafely(Dispatchers.IO) {
                saveJourneyGift(isGiftLevel, this@PuzzleGamePresenter, srcUrl, tmpPath)
            }
        }
    }

    /**
     * Nothing happens once the picture is finished. A normal hint needs HintManager.totalHints
     * above zero and uses one only when pieces are found.
     */
    private fun onClickHint(intent: HintIntent) {
        val hintCount = intent.level
        val useEdge = intent.borderOnly
        val isDefault = intent.flag
        if (!detail.attr.finished) {
            if (!useEdge) {
                if (HintManager.totalHints <= 0) {
                    sendUiEvent(NoHintEvent)
                } else {
                    val hintList: List<PieceItem> =
                        findHintPieces(hintCount, multiple = false)
                    if (!hintList.isEmpty()) {
                        HintManager.useHint()
                        sendUiEvent(TipsPlacePiece(hintList))
                        if (hintList.isNotEmpty()) {
                            SoundPlayer.play(FeedbackType.Hint, 1.0f, 1.0f)
                        }
                    }
                }
            } else {
                HintManager.useHint()
                val hintList: List<PieceItem> =
                    findHintPieces(hintCount, multiple = true)
                if (isDefault) {
                    sendUiEvent(TipsPlacePiece(hintList))
                } else {
                    // The found non-group pieces are gathered into a new board group (place 2),
                    // merged into the list first, and only then are the tray and board refreshed
                    // and saved.
                    val tempGroup = PieceGroup()
                    tempGroup.updatePlace(2)
                    hintList.forEach { piece ->
                        if (piece !is PieceGroup) {
                            tempGroup.addPiece(piece)
                        }
                    }
                    if (!tempGroup.isEmpty()) {
                        handleIntent(MergeGroupIntent(tempGroup, emptyList()))
                        handleIntent(DismissDraggingLayout(true))
                        handleIntent(DisableWindowPadding(true, true))
                    }
                }

                if (hintList.isNotEmpty()) {
                    SoundPlayer.play(FeedbackType.Hint, 1.0f, 1.0f)
                }
            }
        }
    }


    /**
     * Placed counts top-level placed items, adding a group's direct children. Example: 48 of 50
     * gives 96; all 50 placed while an unplaced item remains gives 99. A result of 0 is saved as
     * 1.
     */
    private fun updateProgress2() {
        var isFinished = true
        var placed = 0
        synchronized(pieces) {
            pieces.forEach {
                if (it.isPlaced) {
                    placed += if (it is PieceGroup) it.pieceList.size else 1
                } else {
                    isFinished = false
                }
            }
        }
        var percent = 0
        if (placed > 0) {
            percent = (placed * 100) / rowCol.size
            if (!isFinished && percent >= 100) {
                percent = 99
            }
            // Fires once per presenter, when the placed count plus rowCol.difficulty reaches the
            // total, and only before completion.
            if (percent < 100 && !nearlyComplete && placed + rowCol.difficulty >= rowCol.size) {
                nearlyComplete = true
                synchronized(pieces) {
                    pieces.forEach {
                        if (it.isPlaced) {
                            // Example: size 100 and difficulty 5 trigger this at 95 placed, giving
                            // every placed item the alpha state.
                            it.enableAlphaState()
                        }
                    }
                }
                updateState(ActionDispatcher(10))
                sendUiEvent(NearlyCompleteEvent)
            }
        }
        if (percent <= 0) {
            percent = 1
        }
        // attr.piece is set to the grid size on every recompute, so reportPlacedPiece and
        // reportLevelType read that total.
        detail.attr.piece = rowCol.size
        saveProgress(percent)
    }

    open fun reportLevelType() {
        val pieceSize = detail.attr.piece
        // Maps the stored origin code 1 to 4 to a source; any other value is reported as Unknown.
        val type = when (detail.attr.original) {
            1 -> {
                LevelSource.Library
            }

            2 -> {
                LevelSource.Daily
            }

            3 -> {
                LevelSource.Collection
            }

            4 -> {
                LevelSource.Journey
            }

            else -> {
                LevelSource.Unknown
            }
        }

        PicProgressStats.recordPieceCompleted(pieceSize, type)
    }

    private fun onSelectGroupFinished(group: PieceGroup, selectedList: List<PieceItem>) {
        mergeGroup(group, selectedList)
    }

    /**
     * Board pieces that are not placed are moved to the end and sent in ClearLayout, and empty
     * groups among them are removed instead.
     */
    private fun refreshPuzzle() {
        var isNormal: Boolean
        val resetList = arrayListOf<PieceItem>()
        val placedPieces = collectPlacedPieces(borderOnly)
        placedPieces.forEach { piece ->
            if (!piece.isPlaced) {
                if (piece is PieceGroup && piece.isEmpty()) {
                    synchronized(pieces) {
                        pieces.removeIf { oPiece -> (oPiece == piece) }
                    }
                } else {
                    synchronized(pieces) {
                        isNormal = pieces.removeIf { oPiece -> (oPiece == piece) }
                        if (isNormal) {
                            pieces.add(piece)
                            resetList.add(piece)
                        }
                    }
                }
            }
        }
        sendUiEvent(ClearLayout(resetList))
    }

    companion object {
        /**
         * Leaf-count threshold for ComboPlacedEvent in onFinishedPiece.
         */
        internal var placedThreshold = 5

        /**
         * Loads a board into the presenter: replaces pieces, runs the onPiecesLoaded hook, then
         * sends state 9 and PlayInit with the board and tray lists.
         */
        internal suspend fun refreshBoard(
            viewModel: PuzzleGamePresenter,
            info: JigsawInfo
        ) {
            //距开始加载不足700ms时，补足剩余的等待时间
            val endAnimDelay =
                Math.abs(System.currentTimeMillis() - viewModel.startTimeMillis)
            // Example: loading that took 250 ms waits 450 ms more; 900 ms waits nothing.
            val skipDelay = (700 - endAnimDelay)
            if (skipDelay > 0) {
                delay(skipDelay)
            }
            // The whole list is replaced under the lock, so no other method sees a half-filled
            // list.
            synchronized(viewModel.pieces) {
                viewModel.pieces.clear()
                val pieceList = info.pieceList
                viewModel.pieces.addAll(pieceList)
            }
            viewModel.onPiecesLoaded()

            val placedPieces = viewModel.collectPlacedPieces(viewModel.borderOnly)
            val movablePieces = viewModel.getMovablePieces(viewModel.borderOnly)
            viewModel.updateState(BoardStateReducer(info, 9))
            viewModel.sendUiEvent(PlayInit(placedPieces, movablePieces))
            // The border flag and progress are recomputed from the loaded list, which also saves
            // the progress again, and the milestones reached so far are recorded so they are not
            // reported as new.
            viewModel.updateBorderFlag()
            viewModel.updateProgress2()
            viewModel.checkMilestone()
            viewModel.reportPlacedPiece()
            viewModel.analytics.onPictureLoadingEnter(viewModel.detail)
            viewModel.analytics.onPictureLoadEnd()
            // A finished picture goes straight to state 11 and shows its source.
            if (viewModel.detail.attr.finished) {
                viewModel.updateState(ActionDispatcher(11))
                viewModel.showSource()
            }
        }
    }
}
