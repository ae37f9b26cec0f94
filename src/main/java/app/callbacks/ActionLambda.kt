package app.callbacks

import analytics.EventLogger
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.SlotTableKt
import androidx.compose.runtime.State
import androidx.compose.runtime.tooling.ComposeStackTraceBuilderKt
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.runtime.tooling.ObjectLocation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.compose.DialogNavigator
import board.BoardAnimator
import board.HintMove
import board.PieceEffects
import board.ProgressAnimator
import collection.CollectionDetailViewModel
import collection.Wallet
import com.renleria.puzzle.data.db.entity.CollectionAttr
import com.renleria.puzzle.data.model.CollectionDetail
import com.renleria.puzzle.data.model.JigsawDetail
import com.renleria.puzzle.data.model.LibraryDetail
import com.moloco.sdk.publisher.MolocoInitStatus
import com.moloco.sdk.publisher.MolocoInitializationListener
import config.GameConstants
import game.PuzzleViewModel
import game.PuzzleViewModelImpl
import gameevents.PiecePlacedEvent
import gameevents.TipEvent
import gems.GemChanges
import gems.GemSpendRequest
import gems.GemUsage
import generated.EnumTypeDescriptor
import items.CollectionItem
import items.JourneyProgress
import journeybutton.JourneyButtonState
import journeybutton.JourneyStartState
import jsonformat.AlternativeNames
import jsonformat.JsonFormat
import kinds.SerialKinds
import kotlin.collections.CollectionsKt
import kotlinx.serialization.descriptors.SerialDescriptor
import loader.ContentLoader
import loading.LoadPhase
import loading.PageLoadState
import namechecks.NameChecks
import nav.AppNavigator
import paging.LoadStatus
import paging.PagedListState
import progress.ProgressStore
import requests.LoadRequest
import resources.R
import rewards.RewardTable
import screens.GameDestination
import screens.GameEnterTransition
import screens.GameExitTransition
import serialinternal.EnumValuesSerializer
import serialinternal.SerialFormatException
import session.LevelSession
import stats.PlayStats
import tasks.TaskScope
import tasks.Tasks
import tips.TipState
import tracking.DefaultEntry
import tracking.PicTracker
import ui.AppTips

/**
 * One callable type serves many call sites: caseIndex picks the body, and firstArg and secondArg
 * are cast to whatever that case expects, so a mismatched pair throws ClassCastException when
 * invoked.
 */
class ActionLambda(
    @JvmField val caseIndex: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        // Any caseIndex outside 0..28 falls through to the else branch, which spends gems on a
        // collection unlock, so indices must match their call sites exactly.
        return when (caseIndex) {
            0 -> {
                val pagedList = firstArg as PagedListState
                (secondArg as State<Boolean>).value && pagedList.loadState.value == LoadStatus.NoMore
            }
            1 -> {
                (firstArg as (Any?) -> Unit).invoke(secondArg)
                Unit
            }
            2 -> kotlin.collections.II1LlI1i_2.IIILLlIi1IilI(Pair(firstArg, secondArg))
            3 -> {
                val viewModel = secondArg as PuzzleViewModel
                (firstArg as TipState).topTipState()
                viewModel.removeFromParent(TipEvent(GameConstants.tipAmount, false, true))
                Unit
            }
            4 -> {
                val detail = secondArg as JigsawDetail
                (firstArg as MutableState<Boolean>).value = true
                PlayStats.add(1, DefaultEntry, false)
                GameDestination.open(detail, false)
                Unit
            }
            5 -> {
                // Unlike case 3, this case requires a PuzzleViewModelImpl and throws for other
                // PuzzleViewModel types.
                val viewModel: PuzzleViewModel = secondArg as PuzzleViewModelImpl
                (firstArg as TipState).topTipState()
                viewModel.removeFromParent(TipEvent(GameConstants.tipAmount, false, true))
                Unit
            }
            6 -> {
                (firstArg as (Any?) -> Unit).invoke(secondArg)
                Unit
            }
            7 -> {
                val journey = firstArg as JourneyProgress?
                val state = secondArg as JourneyButtonState
                // A null journey, or a journey with no current level, makes the click do nothing.
                if (journey != null) {
                    val level = journey.currentLevel()
                    if (level != null) {
                        val bean = level.bean
                        PicTracker.recordPicClick(level.toJourneyLevelDetail())
                        // The state's type alone decides whether the event is logged as "start" or
                        // "continue".
                        val type = if (state is JourneyStartState) "start" else "continue"
                        val detail = level.toJourneyLevelDetail()
                        val bundle = com.amazon.device.ads.iILLIILii.IIILLlIi1IilI("type", type)
                        bundle.putString("journey_theme", detail.themeName)
                        bundle.putString("location_tracking", detail.location.toString())
                        bundle.putString("level_type", detail.levelBean.gameTypeAnalyticsName)
                        bundle.putInt("block_number", detail.levelBean.difficultyTypeP2)
                        bundle.putInt("piece_number", detail.levelBean.difficultyTypeP1)
                        EventLogger.logEvent("journey_button_click", bundle)
                        // The level is marked started before navigation, even if the game screen
                        // is never reached.
                        ProgressStore.markLevelStarted(journey.uuid, bean)
                        LevelSession.setJourneyLevel(level.toJourneyLevelDetail())
                        val gameDetail = level.toJourneyLevelDetail()
                        // The reward is null when the table has no entry for this piece count.
                        val reward = RewardTable.forPieceCount(bean.difficultyTypeP1)?.withAward(bean.awardNum)
                        // These pending values are set before navigate is called.
                        GameDestination.pendingDetail = gameDetail
                        GameDestination.pendingReward = reward
                        GameDestination.pendingJourney = journey
                        AppNavigator.navigate(
                            GameDestination,
                            enterTransition = GameEnterTransition.spec,
                            exitTransition = GameExitTransition.spec
                        )
                    }
                }
                Unit
            }
            8 -> {
                val loader: ContentLoader = secondArg as ContentLoader
                (firstArg as PageLoadState).state.value = LoadPhase.Loading
                loader.load(LoadRequest.DEFAULT)
                Unit
            }
            9 -> {
                val function1 = (firstArg as (CollectionDetail) -> Unit)
                function1.invoke(secondArg as CollectionDetail)
                Unit
            }
            10 -> {
                val move = firstArg as HintMove
                val scope = secondArg as TaskScope
                val piece = move.piece
                // Joined and corner neighbours animate before the piece itself; indices with no
                // piece are skipped.
                for (index in piece.joinIndexList) {
                    val joined = move.pieceAt(index.toInt())
                    if (joined != null) {
                        PieceEffects.animatePiece(scope, joined)
                    }
                }
                for (index in piece.cornerIndexList) {
                    val corner = move.pieceAt(index.toInt())
                    if (corner != null) {
                        PieceEffects.animatePiece(scope, corner)
                    }
                }
                PieceEffects.animatePiece(scope, piece)
                PieceEffects.settlePiece(scope, piece)
                val board = move.board
                piece.updatePlace(4)
                board.viewModel.removeFromParent(PiecePlacedEvent(piece, true))
                // Cleared only after the placed event is sent.
                piece.isInProcessing = false
                Unit
            }
            11 -> {
                val pendingAction = secondArg as () -> Any?
                (firstArg as BoardAnimator).isAnimating = false
                pendingAction.invoke()
                Unit
            }
            12 -> {
                val animator = firstArg as ProgressAnimator
                val onEnd = secondArg as (() -> Any?)?
                animator.startTime = 0L
                animator.progress = 1.0f
                animator.finish()
                onEnd?.invoke()
                Unit
            }
            13 -> {
                val movableState = secondArg as MovableContentStateReference
                (firstArg as ComposerImpl).invokeMovableContentLambda(movableState.content, movableState.locals, movableState.parameter, true)
                Unit
            }
            14 -> {
                val modified = firstArg as MutableScatterSet<Any>
                val other: ControlledComposition = secondArg as ControlledComposition
                modified.forEach {
                    other.recordWriteOf(it)
                }
                Unit
            }
            15 -> {
                val errorContext = firstArg as CompositionErrorContextImpl
                val value = secondArg
                val composer = errorContext.composer
                val slotTable = composer.slotTable
                // When this flag is off, the lookup is skipped and an empty list is returned.
                if (!composer.sourceMarkersEnabled) {
                    emptyList<Any?>()
                } else {
                    var location: ObjectLocation? = null
                    val reader = slotTable.openReader()
                    try {
                        var groupIndex = 0
                        // Look for the value, or a holder wrapping it, in each group's node and then in its slots
                        groups@ while (groupIndex < slotTable.groupsSize) {
                            if (reader.isNode(groupIndex)) {
                                val node = reader.node(groupIndex)
                                // Matching is by identity, not equals, and a
                                // RememberObserverHolder counts as a match when the object it
                                // wraps is the value.
                                if (node === value || (node as? RememberObserverHolder)?.wrapped === value) {
                                    location = ObjectLocation(groupIndex, null)
                                    break@groups
                                }
                            }
                            val groupsArray = reader.groups
                            val slotStart = SlotTableKt.slotAnchor(groupIndex, groupsArray)
                            val nextGroup = groupIndex + 1
                            // A group's slot count is the gap between its slot start and the next
                            // group's slot start; the last group runs up to reader.iilLiILi
                            // instead.
                            val size = (if (nextGroup < reader.groupsSize) groupsArray[nextGroup * 5 + 4] else reader.slotsSize) - slotStart
                            var slotIndex = 0
                            while (slotIndex < size) {
                                val slot = reader.groupGet(groupIndex, slotIndex)
                                if (slot === value || (slot as? RememberObserverHolder)?.wrapped === value) {
                                    location = ObjectLocation(groupIndex, slotIndex)
                                    break@groups
                                }
                                slotIndex++
                            }
                            groupIndex++
                        }
                    } finally {
                        // Runs on normal exit, on break@groups and on exceptions, so the reader is
                        // always released.
                        reader.close()
                    }
                    val foundLocation = location
                    if (foundLocation != null) {
                        val group = foundLocation.group
                        val dataOffset = foundLocation.dataOffset
                        // The trace gets its own reader because the first one is already closed
                        // here.
                        val trace = if (!composer.sourceMarkersEnabled) {
                            emptyList<Any?>()
                        } else {
                            val traceReader = slotTable.openReader()
                            try {
                                ComposeStackTraceBuilderKt.traceForGroup(traceReader, group, dataOffset)
                            } finally {
                                traceReader.close()
                            }
                        }
                        // The result is the composer's own list followed by the trace for the
                        // found location.
                        CollectionsKt.plus(composer.parentStackTrace() as Iterable<*>, trace as Collection<*>)
                    } else {
                        // If the value is in no node and no slot, the result is empty.
                        emptyList<Any?>()
                    }
                }
            }
            16 -> {
                NavController.NavControllerNavigatorState.markTransitionComplete$lambda$1(
                    firstArg as NavController.NavControllerNavigatorState,
                    secondArg as NavBackStackEntry
                )
            }
            17 -> {
                (firstArg as DialogNavigator).popBackStack(secondArg as NavBackStackEntry, false)
                Unit
            }
            18 -> {
                val container = firstArg as FrameLayout
                val attacher = secondArg as com.moloco.sdk.internal.IIILLlIi1IilI_2
                // If the container is already attached, attaching happens now; otherwise it waits
                // for the attach callback.
                if (container.isAttachedToWindow) {
                    com.moloco.sdk.internal.IIILLlIi1IilI_2.i1lLLiILI(attacher, container)
                } else {
                    container.addOnAttachStateChangeListener(
                        com.moloco.sdk.internal.i1iL1ILlll1lL_2(container, attacher, container)
                    )
                }
                Unit
            }
            19 -> {
                (firstArg as MolocoInitializationListener).onMolocoInitializationStatus(secondArg as MolocoInitStatus)
                Unit
            }
            20 -> {
                (firstArg as View).removeOnAttachStateChangeListener(secondArg as View.OnAttachStateChangeListener)
                Unit
            }
            21 -> {
                val lifecycle = firstArg as Lifecycle
                lifecycle.removeObserver(secondArg as LifecycleObserver)
                Unit
            }
            22 -> {
                val content = firstArg as String
                val ad = secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.i1lLLiILI
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.loader.i1lLLiILI(
                    content,
                    ad.Iililli1lI,
                    ad.ILIlLiLl1I
                )
            }
            23 -> {
                val function1 = (firstArg as (Any?) -> Unit)
                function1.invoke(secondArg)
                Unit
            }
            24 -> {
                (secondArg as MutableState<Boolean>).value = true
                Unit
            }
            25 -> {
                val group = firstArg as SerialDescriptor
                val builder = secondArg as JsonFormat
                val elementsNames = LinkedHashMap<String, Int>()
                NameChecks.validate(builder, group)
                for (index in 0 until group.elementsCount) {
                    // singleOrNull means an element carrying two AlternativeNames annotations
                    // contributes no alternative names at all.
                    val alternativeNames = group.getElementAnnotations(index)
                        .filterIsInstance<AlternativeNames>()
                        .singleOrNull()
                    alternativeNames?.names?.forEach { alternativeName ->
                        val collectionName = when (group.kind) {
                            SerialKinds.ENUM -> "enum value"
                            else -> "property"
                        }
                        // Only alternative names are recorded, not the elements' own names. A name
                        // repeated within one element's annotation also throws, because its first
                        // occurrence is already stored.
                        if (alternativeName in elementsNames) {
                            throw SerialFormatException(
                                "The suggested name '$alternativeName' for $collectionName ${group.getElementName(index)} is already one of the names for $collectionName ${group.getElementName(elementsNames.getValue(alternativeName))} in $group"
                            )
                        }
                        elementsNames[alternativeName] = index
                    }
                }
                // Without any alternative names, an empty map is returned instead of the
                // LinkedHashMap.
                if (elementsNames.isEmpty()) emptyMap<String, Int>() else elementsNames
            }
            26 -> {
                val enumDescriptor = firstArg as EnumValuesSerializer
                val name = secondArg as String
                // An overridden descriptor wins; otherwise one is built with one element per enum
                // value, in declaration order.
                enumDescriptor.overriddenDescriptor
                    ?: (EnumTypeDescriptor(
                        name,
                        enumDescriptor.values.size
                    )).apply {
                        enumDescriptor.values.forEachIndexed { _, member ->
                            addElement(member.name, false)
                        }
                    }
            }
            27 -> {
                val it1 = (firstArg as (Any?) -> Unit)
                it1.invoke(secondArg)
                Unit
            }
            28 -> {
                val it1 = (firstArg as (LibraryDetail) -> Unit)
                it1.invoke(secondArg as LibraryDetail)
                Unit
            }
            else -> {
                val viewModel = firstArg as CollectionDetailViewModel
                val reqBean = secondArg as CollectionItem
                // A balance exactly equal to the cost is enough.
                if (Wallet.gems() >= GameConstants.collectionUnlockCost) {
                    val changes = GemChanges.of(-GameConstants.collectionUnlockCost)
                    val request = GemSpendRequest(GemUsage.CollectionGems, GemUsage.CollectionUnlock, changes)
                    viewModel.sendUiEvent(ShowGemSpendDialog(request))
                    // The item is flagged unlocked in memory before the background save runs.
                    reqBean.unlocked = true
                    val bean = reqBean.bean
                    val attr = CollectionAttr(bean.uuid, System.currentTimeMillis(), true)
                    // If serialization fails, an empty string is stored instead of aborting the
                    // unlock.
                    val jsonText = try {
                        CollectionAttr.gson.toJson(bean)
                    } catch (e: Throwable) {
                        ""
                    }
                    attr.jsonText = jsonText
                    val unlockingIds = ProgressStore.unlockingIds
                    // unlockingIds is shared with other threads, so writes hold its lock; the id
                    // is both key and value.
                    synchronized(unlockingIds) {
                        val id = reqBean.id
                        unlockingIds.put(id, id)
                    }
                    Tasks.launch(
                        ProgressStore.ioScope,
                        block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.ilLLiIilIIl(
                            attr,
                            reqBean,
                            null,
                            18
                        )
                    )
                    val bundle = Bundle()
                    bundle.putString("name", reqBean.bean.name)
                    EventLogger.logEvent("collection_detail_unlock", bundle)
                } else {
                    // With too few gems, only a tip is shown and nothing is spent or changed.
                    AppTips.show(R.string.collection_unlock_not_enough_coins_tips)
                }
                Unit
            }
        }
    }
}
