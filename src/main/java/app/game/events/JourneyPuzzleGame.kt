/*
 * Runs a journey-mode jigsaw level on top of PuzzleGamePresenter: it builds a starting board that
 * depends on the level type once pieces load, and it writes progress and completion back to the
 * journey repository. The init block reads the level type, and any non-zero type enables a
 * one-shot auto setup. onPiecesLoaded runs that setup only while no piece is at place 4 and none
 * is grouped, choosing border fixing, block grouping or piece-hunter hints. Each setup edits the
 * shared pieces list under synchronized(pieces), then calls publishPieceState and showPieces.
 */
package app.game.events

import com.renleria.puzzle.data.model.JourneyLevelDetail
import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2
import app.journey.state.JourneyLevelFinished
import app.journey2.JourneyPreferences
import app.marker.StateViewModel
import melneTro.JourneyCache as JourneyRepository
import jigsaw.model.timer.GridPosition
import jigsaw.model.timer.PieceDragState
import kotlinx.coroutines.launch
import sizing.LevelType
import sizing.SizingPreset
import kotlin.random.Random
import app.util.ops.AppUtils

class JourneyPuzzleGame(detail: JourneyLevelDetail, rowCol: GridPosition, defaultStrategy: LevelType) : PuzzleGamePresenter(detail, rowCol, PuzzleAnalyticsUtils(defaultStrategy.strategyName)) {

    private val levelDetail = detail

    private val pieceNumber = rowCol

    private val levelType: LevelType = defaultStrategy

    /**
     * fixedIndexes and hintIndexes are written only by the piece-hunter setup, and each is
     * replaced as a whole set rather than changed in place.
     */
    private var fixedIndexes = LinkedHashSet<Int>()

    private var hintIndexes = LinkedHashSet<Int>()

    private var enableAutoSolveFixed: Boolean = false

    /**
     * Set after one setup pass, so a later onPiecesLoaded call leaves the board as it is.
     */
    private var autoSolveFixedCompleted: Boolean = false

    /**
     * Recorded only when the level type is non-zero; otherwise it stays 0.
     */
    private var gameStartStamp: Long = 0

    init {
        if (defaultStrategy.type != 0) {
            enableAutoSolveFixed = true
            gameStartStamp = System.currentTimeMillis()
        }
        when (defaultStrategy) {
            LevelType.BlockFitStrategy -> {
                // Block-fit sets the inherited placedThreshold to Int.MAX_VALUE; every other type
                // keeps the superclass value.
                placedThreshold = Int.MAX_VALUE
            }
            else -> {}
        }
    }

    /**
     * Returns a random index from items, a consumed copy of a group's neighbours, or -1 once items
     * is empty. Fixed candidates are dropped. A candidate is also dropped when some later group is
     * starved and has no free neighbour other than that candidate. After each drop the method
     * recurses, so its depth is at most items.size.
     */
    private fun pickNextPiece(pieceSize: SizingPreset, fixedSet: LinkedHashSet<Int>, items: ArrayList<Int>, groups: ArrayList<PieceGroup>, pos: Int): Int {
        if (items.isEmpty()) return -1
        val target = items[Random.nextInt(items.size)]
        if (fixedSet.contains(target)) {
            items.remove(target)
            return pickNextPiece(pieceSize, fixedSet, items, groups, pos)
        }
        // For the last group no later group can be starved, so any unfixed candidate is accepted.
        if (pos == groups.lastIndex) {
            return target
        }
        var nextEnableInsert = false
        for (index in (pos + 1 until groups.size)) {
            val group = groups[index]
            // A group counts as starved only below both 2 and minSpan; with minSpan 3, size 1 is
            // checked and size 2 is not. The flag ends up holding the value from the last group
            // examined.
            if (group.size() < 2 && group.size() < pieceSize.minSpan) {
                nextEnableInsert = false
                for (joinIndex in group.joinIndexList) {
                    if (target != joinIndex && !fixedSet.contains(joinIndex)) {
                        nextEnableInsert = true
                        break
                    }
                }
                if (!nextEnableInsert) {
                    break
                }
                continue
            }
            nextEnableInsert = true
        }
        if (!nextEnableInsert) {
            items.remove(target)
            return pickNextPiece(pieceSize, fixedSet, items, groups, pos)
        }
        return target
    }

    /**
     * 随机添加piece到group中，限制可添加piece区域
     */
    private fun attachPiecesToGroups(leftPiece: ArrayList<PieceItem>, pieceSize: SizingPreset, groups: ArrayList<PieceGroup>, extremeFill: Boolean) {

        // Gives each leftover piece to a random group whose joinIndexList holds its index. On the
        // first pass only groups below maxSpan qualify. Pieces with no eligible group stay in
        // leftPiece for a second call with extremeFill, which ignores maxSpan.
        if (leftPiece.isEmpty()) {
            return
        }
        // The loop runs over a clone because leftPiece loses members inside it.
        val leftPieceClone = ArrayList(leftPiece)
        for (p0 in leftPieceClone) {
            val index = p0.index
            val entries = ArrayList<PieceGroup>()
            groups.forEach { pg ->
                if (pg.joinIndexList.contains(index)) {
                    if (extremeFill || pg.size() < pieceSize.maxSpan) {
                        entries.add(pg)
                    }
                }
            }
            if (entries.isEmpty()) {
                continue
            }
            leftPiece.remove(p0)
            entries[Random.nextInt(entries.size)].addPiece(p0)
        }
        if (leftPiece.isNotEmpty()) {
            attachPiecesToGroups(leftPiece, pieceSize, groups, true)
        }
    }

    /**
     * These three overrides are empty, so base-class calls to them do nothing for journey levels.
     */
    override fun reportLevelType() {

    }

    override fun reportPlacedPiece() {
    }

    override fun addTodayPlacedCount(placedCount: Int) {
    }

    /**
     * After the base behaviour, the level's journey attributes are looked up by uuid. If they are
     * found, the level is marked completed, the journey's currentLevel is set to this level's
     * sort, and the journey is saved and announced with JourneyLevelFinished. A missing attribute
     * or journey skips these steps.
     */
    override fun showSource() {
        super.showSource()
        val levelIdentity = levelDetail.uuid
        val levelSort = levelDetail.levelBean.sort
        val journeyId = JourneyRepository.journeyLevelAttrs[levelIdentity]
        journeyId?.let { levelAttr ->
            JourneyRepository.markLevelCompleted(levelAttr, null)
            val journey = JourneyRepository.query(levelAttr.journeyUid)
            journey ?: return
            journey?.let { journeyAttr ->
                journeyAttr.currentLevel = levelSort
                JourneyRepository.updateJourney(journeyAttr)
                JourneyRepository.eventBus.tryEmit(JourneyLevelFinished(levelSort, journeyAttr.uuid))
            }
        }
    }

    override fun isGuideEnabled(): Boolean {
        val enableGuideEasy = !JourneyPreferences.pieceHunterAnimateGuideShown
        return enableGuideEasy
    }

    /**
     * Returns up to count unplaced pieces in ascending index, or an empty list when every piece is
     * placed. For count 3 and unplaced indexes 7, 2, 9, 4 the result is 2, 4, 7.
     */
    override fun findHintPieces(count: Int, onlyBorderInfo: Boolean): List<PieceItem> {
        synchronized(pieces) {
            val placePieces = pieces.filter {
                !it.isPlaced
            }.toMutableList()

            val trueType: MutableList<PieceItem> = if (placePieces.isNotEmpty()) {
                if (borderOnly) placePieces.filter { it.isBorder }.toMutableList() else placePieces
            } else {
                return listOf()
            }

            trueType.sortBy { it.index }
            val lastIndex = kotlin.math.min(count, trueType.size)
            val pieceList = mutableListOf<PieceItem>()
            // This loop amounts to taking the first lastIndex entries.
            for (i in trueType.indices) {
                if (i < lastIndex) {
                    pieceList.add(trueType[i])
                } else {
                    break
                }
            }
            return pieceList
        }
    }

    /**
     * The attribute goes into the in-memory map under its lock before the asynchronous save is
     * launched. Readers of jigsawAttrs therefore see the new progress before the save finishes.
     */
    override fun saveProgress(duration: Int) {
        // 保存游戏进度
        // 更新关卡信息
        val levelDetailState = levelDetail
        levelDetailState.attr.updateProgress(duration)
        val attrs = JourneyRepository.jigsawAttrs
        synchronized(attrs) {
            attrs[levelDetailState.attr.uuid] = levelDetailState.attr
        }
        JourneyRepository.scope.launch {
            JourneyRepository.saveAttr(levelDetailState.attr)
        }
    }

    /**
     * Removes the piece whose index matches item and re-adds item at the end of the list. Nothing
     * is re-added when item is a placeholder, an empty group, or matched no piece.
     */
    fun replacePiece2(item: PieceItem) {
        synchronized(pieces) {
            val remove = pieces.removeIf { it.index == item.index }
            if (!item.isPlaceHolder) {
                if (item is PieceGroup && item.isEmpty()) {
                    return
                }
                if (remove) {
                    pieces.add(item)
                }
            }
        }
    }

    override suspend fun onPiecesLoaded() {
        // 显示background 图片
        AppUtils.runIfNotEmpty(IIILLlIi1IilI_2.i1iL1ILlll1lL, levelDetail.bean.srcUrl)

        if (enableAutoSolveFixed && !autoSolveFixedCompleted) {
            // A restored board that already has fixed pieces or groups fails this check and keeps
            // its state.
            val noneFixed = synchronized(pieces) {
                pieces.none { (it.place == 4) || (it is PieceGroup) }
            }
            if (noneFixed) {
                when (levelType) {
                    LevelType.FinalTouchStrategy -> {
                        fillBorderPieces()
                    }

                    LevelType.BlockFitStrategy -> {
                        val canvasMatrix = pieceNumber.size
                        val drawablePieces = canvasMatrix
                        val autoPieces = levelDetail.levelBean.difficultyTypeP2
                        // If difficultyTypeP2 is at least the piece count, for example 16 for 16
                        // pieces, the board is only shown and not regrouped.
                        if (autoPieces >= drawablePieces) {
                            replacePiece2Flag()
                        } else {
                            fixedPathSolve(drawablePieces)
                        }
                    }

                    LevelType.PieceHunterStrategy -> {
                        val drawablePieces = pieceNumber.size
                        var autoPieces = levelDetail.levelBean.difficultyTypeP2
                        // Hints are capped when they would exceed half the board; with 9 pieces
                        // and difficultyTypeP2 of 5, 10 > 9, so 4 hints are used.
                        if (autoPieces * 2 > drawablePieces) {
                            autoPieces = 4
                        }
                        // Draws again until a set of hints is accepted; after 1000 draws the last
                        // one is taken, so a hint count near half the board still loads.
                        var draws = 0
                        Loop@ while (true) {
                            val hints = (0 until drawablePieces).toMutableList().shuffled().take(autoPieces)
                            // every hint's neighbours decide whether the draw is accepted
                            var enabled = true
                            for (i in hints) {
                                // A draw is accepted only when no hint lists another hint among
                                // its neighbours. Here pieces[i] is read by list position.
                                enabled = enabled && pieces[i].joinIndexList.none {
                                    hints.contains(it)
                                }
                            }
                            if (enabled || ++draws >= 1000) {
                                hintIndexes = LinkedHashSet<Int>(hints)
                                fixedIndexes = LinkedHashSet((0 until drawablePieces).filterNot{hintIndexes.contains(it)})

                                // Each hint is mapped to a distinct random non-hint cell. Only the
                                // keys are read below, so hintList holds the hint pieces in
                                // hintIndexes order.
                                val mapping = LinkedHashMap<Int, Int>()
                                val shuffleNumber = LinkedHashSet<Int>()
                                for (i in hintIndexes) {
                                    val v = (0 until drawablePieces).filterNot {
                                        hintIndexes.contains(it) || shuffleNumber.contains(it)
                                    }.random()
                                    shuffleNumber.add(v)
                                    mapping[i] = v
                                }

                                synchronized(pieces) {
                                    val hintList = mutableListOf<PieceItem>()
                                    mapping.forEach { t, _ ->
                                        hintList.add(pieces[t])
                                    }

                                    // Non-hint cells are fixed at place 4. Hint cells get Normal
                                    // drag state and place 2.
                                    pieces.forEachIndexed { index, pieceItem ->
                                        if (fixedIndexes.contains(index)) {
                                            pieceItem.updatePlace(4)
                                        } else {
                                            pieceItem.updateDragState(PieceDragState.Normal)
                                            pieceItem.updatePlace(2)
                                        }
                                    }

                                    // Replacing each hint piece with itself moves it to the end of
                                    // pieces.
                                    hintList.forEach {
                                        replacePiece2(it)
                                    }
                                }

                                publishPieceState(true, true)
                                showPieces(isShow = true)
                                break
                            }
                        }
                    }

                    else -> {

                    }
                }
                // Set on every path through the when, including types with no setup.
                autoSolveFixedCompleted = true
            }
        }
    }

    private fun replacePiece2Flag() {
        publishPieceState(true, true)
        showPieces(isShow = true)
    }

    /**
     * Splits the board into blocks and replaces pieces with those groups. It seeds groups on an
     * evenly spaced sub-grid, grows each toward minSpan, attaches the remaining pieces, then
     * submits the non-empty groups in shuffled order at place 0.
     */
    private fun fixedPathSolve(drawablePieces: Int) {
        val canvasMatrix = levelDetail.levelBean.difficultyTypeP1
        val autoPieces = levelDetail.levelBean.difficultyTypeP2
        val pieceSize = LevelType.createSpec(canvasMatrix, autoPieces)

        val tmpPieces: ArrayList<PieceItem>
        synchronized(pieces) {
            tmpPieces = ArrayList(pieces)
        }
        val fixedSet = LinkedHashSet<Int>()

        // Assumes square grids. With 36 pieces and inputHeight 9, columnSize is 6, boundSize is 3
        // and cellStep is 2.5. The seeds are then 0, 2, 5, 15, 17, 20, 30, 32 and 35, corners
        // included.
        val boundSize = Math.sqrt(pieceSize.inputHeight.toDouble()).toInt()
        val columnSize = Math.sqrt(tmpPieces.size.toDouble()).toInt()
        val cellStep: Float = (columnSize - 1).toFloat() / (boundSize - 1).toFloat()

        val groups = ArrayList<PieceGroup>()
        for (i in 0 until boundSize) {
            for (j in 0 until boundSize) {
                val tmpOffset = (i * cellStep * columnSize + j * cellStep).toInt()
                val tmp = tmpPieces.firstOrNull {
                    it.index == tmpOffset
                }
                if (tmp != null) {
                    tmpPieces.remove(tmp)
                    // Seeds are fixed, so no later pick can claim them.
                    fixedSet.add(tmpOffset)
                    val group = PieceGroup()
                    group.addPiece(tmp)
                    groups.add(group)
                }
            }
        }

        // This runs minSpan - 1 rounds, and each round adds at most one piece to every undersized
        // group. Picked cells join fixedSet so two groups never share a cell.
        var extremeCount = pieceSize.minSpan - 1
        while (extremeCount > 0) {
            extremeCount--
            for (index in 0 until groups.size) {
                val pg = groups[index]
                if (pg.size() < pieceSize.minSpan) {
                    val pickIndex = pickNextPiece(pieceSize, fixedSet, ArrayList(pg.joinIndexList), groups, index)
                    if (pickIndex >= 0) {
                        val tmp = tmpPieces.firstOrNull {
                            it.index == pickIndex
                        }
                        if (tmp != null) {
                            fixedSet.add(pickIndex)
                            pg.addPiece(tmp)
                            tmpPieces.remove(tmp)
                        }
                    }
                }
            }
        }
        attachPiecesToGroups(tmpPieces, pieceSize, groups, false)
        val finalGroups = groups.shuffled()
        synchronized(pieces) {
            val submitPieces = mutableListOf<PieceGroup>()
            finalGroups.forEach {
                if (!it.isEmpty()) {
                    it.updatePlace(0)
                    it.updateDragState(PieceDragState.Normal)
                    submitPieces.add(it)
                }
            }
            // After this the list holds only groups.
            pieces.clear()
            pieces.addAll(submitPieces)
        }
        publishPieceState(true, true)
        showPieces(isShow = true)
    }

    /**
     * 边角固定
     */
    fun fillBorderPieces() {
        // Border pieces are always fixed first, and difficultyTypeP2 sets how many interior pieces
        // stay loose; it falls back to 10 when it exceeds the interior count. With too few
        // interior pieces, for example 6 against 10, 4 border pieces are left unfixed at random.
        // Otherwise a scratch group of copies grows from the border by random neighbours until all
        // but the target interior pieces are fixed.
        val autoPieces = levelDetail.levelBean.difficultyTypeP2
        val borderPieces = arrayListOf<PieceItem>()
        val normalPieces = arrayListOf<PieceItem>()
        synchronized(pieces) {
            pieces.forEach {
                if (it.isBorder) {
                    borderPieces.add(it)
                } else {
                    normalPieces.add(it)
                }
            }
        }
        val fixedPieces = if (autoPieces > normalPieces.size) {
            10
        } else {
            autoPieces
        }
        var fixedPositionList = arrayListOf<Int>()
        if ((normalPieces.size) < fixedPieces) {
            val lackSize = fixedPieces - normalPieces.size
            fixedPositionList =
                borderPieces.shuffled().take((borderPieces.size - lackSize).coerceAtLeast(0))
                    .map { it.index } as ArrayList<Int>
        } else {
            val tmpGroup = PieceGroup()
            borderPieces.forEach {
                val tmpPiece = PieceItem()
                tmpPiece.copyFrom(it)
                tmpGroup.addPiece(tmpPiece)
                fixedPositionList.add(it.index)
            }
            // With 30 interior pieces and a target of 8, 22 interior pieces are added and fixed,
            // leaving 8 loose.
            val countSize = normalPieces.size - fixedPieces
            var addedCount = 0
            while (addedCount < countSize) {
                // Draws repeat until a neighbour index matches an interior piece not yet taken.
                val tmpPosition = tmpGroup.joinIndexList.let { it[Random.nextInt(it.size)] }
                val findPiece = normalPieces.firstOrNull { tmp ->
                    tmp.index == tmpPosition
                }
                if (findPiece != null) {
                    val groupPiece = PieceItem()
                    groupPiece.copyFrom(findPiece)
                    tmpGroup.addPiece(groupPiece)
                    addedCount++
                    normalPieces.remove(findPiece)
                    fixedPositionList.add(tmpPosition)
                }
            }
        }

        synchronized(pieces) {
            for (index in 0 until pieces.size) {
                val pItem = pieces[index]
                // Only pieces whose index was chosen are fixed at place 4 and given the alpha
                // state; the scratch copies never touch the live list.
                if (fixedPositionList.contains(pItem.index)) {
                    pItem.updatePlace(4)
                    pItem.enableAlphaState()
                }
            }
        }

        publishPieceState(true, true)
        showPieces(isShow = true)
    }


}
