/*
 * Packs many unrelated zero-argument callbacks into one class: each instance holds a case number
 * and two captured values, and invoking it picks a branch by that number and casts both values to
 * the types the branch expects. The branches cover puzzle hints and piece animations, journey and
 * collection navigation, paged loading, Compose runtime bookkeeping, navigation back-stack
 * updates, ad SDK attach and init callbacks, and kotlinx.serialization descriptor building.
 * Nothing is kept between calls beyond the two captured values and the global objects each branch
 * touches. A caller must pair each case number with arguments of the right types, because a
 * mismatch fails at a cast when the lambda runs, or later for unchecked generic casts.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.callbacks

import app.analytics2.AnalyticsFacade
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.slotAnchor
import androidx.compose.runtime.State
import androidx.compose.runtime.tooling.traceForGroup
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.runtime.tooling.ObjectLocation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.compose.DialogNavigator
import puzzle.drag.DragItem as BoardAnimator
import puzzle.drag.PieceHitBox as HintMove
import puzzle.drag.PieceAnimation
import puzzle.drag.PieceGroupDragHandler as ProgressAnimator
import app.ui.state.CollectionDetailViewModel
import app.auth.ui.CoinStore
import com.renleria.puzzle.data.db.entity.CollectionAttr
import com.renleria.puzzle.data.model.CollectionDetail
import com.renleria.puzzle.data.model.JigsawDetail
import com.renleria.puzzle.data.model.LibraryDetail
import com.moloco.sdk.publisher.MolocoInitStatus
import com.moloco.sdk.publisher.MolocoInitializationListener
import app.remoteconfig.RemoteConfigApplier
import config.GameConstants
import app.game.events.PuzzleGamePresenter as PuzzleViewModel
import app.game.events.JourneyPuzzleGame as PuzzleViewModelImpl
import jigsaw.ui.layout.PieceDropEvent
import jigsaw.ui.layout.HintIntent
import gems.splitGems
import gems.GemAmount as GemSpendRequest
import app.gain.GainShowData as ShowGemSpendDialog
import app.gems.GemScene
import kotlinx.serialization.internal.EnumDescriptor as EnumTypeDescriptor
import app.journey.state.CollectionItemState as CollectionItem
import app.journey.state.JourneyState as JourneyProgress
import app.journey.LevelEvent as JourneyButtonState
import app.journey.StartLevel as JourneyStartState
import kotlinx.serialization.json.JsonNames as AlternativeNames
import kotlinx.serialization.json.Json as JsonFormat
import kotlinx.serialization.descriptors.SerialKind as SerialKinds
import kotlinx.serialization.descriptors.SerialDescriptor
import app.ui.state.CollectionDetailViewModel as ContentLoader
import app.loading.LoadState as LoadPhase
import app.loading.ResultStateHolder as PageLoadState
import app.loadmore.LoadState as LoadStatus
import app.loadmore.LoadMoreController as PagedListState
import melneTro.JourneyCache
import detailcontract.ReloadIntent
import resources.R
import jigsaw.model.timer.JigsawLevels
import app.startup3.LinkNavigator
import app.startup3.SpecialPlayScreen
import app.startup3.HomeScreen
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.json.internal.JsonException as SerialFormatException
import app.helpers.AppHelpers
import app.imageshare.TaskScheduler
import kotlinx.coroutines.CoroutineScope as TaskScope
import kotlinx.coroutines.launch
import app.ui.compose.HintTipController
import jigsaw.res.PieceAnalyticsParams
import jigsaw.res.PicProgressStats as PicTracker
import config.ConfigValue

/**
 * caseIndex picks the branch, and firstArg and secondArg mean something different in each branch.
 * Any index outside 0 to 28, negative ones included, falls into the collection-unlock branch at
 * the end.
 */
class ActionLambda(
    @JvmField val caseIndex: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?
) : () -> Any? {
    /**
     * Returns Unit from the side-effect branches, while cases 0, 2, 15, 16, 22, 25 and 26 return a
     * computed value instead.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                // Yields true only when the flag held in secondArg is set and the paged list has
                // reached NoMoreContent; if either condition fails, the result is false.
                val pagedList = firstArg as PagedListState
                (secondArg as State<Boolean>).value && pagedList.loadState.value == LoadStatus.NoMoreContent
            }
            // Cases 6, 23 and 27 do the same pass-through: the captured one-argument function is
            // called with secondArg.
            1 -> {
                (firstArg as (Any?) -> Unit).invoke(secondArg)
                Unit
            }
            // Builds a single-entry map keyed by firstArg; a null key or value is kept as is.
            2 -> mapOf(Pair(firstArg, secondArg))
            3 -> {
                // Dismisses the top tip first, then asks the presenter for a hint sized by
                // GameConstants.tipAmount. Case 5 does the same but casts secondArg to
                // PuzzleViewModelImpl.
                val viewModel = secondArg as PuzzleViewModel
                (firstArg as HintTipController).dismissTopTip()
                viewModel.handleIntent(HintIntent(GameConstants.tipAmount, false, true))
                Unit
            }
            4 -> {
                val detail = secondArg as JigsawDetail
                (firstArg as MutableState<Boolean>).value = true
                TaskScheduler.cancelTask(PieceAnalyticsParams.defaultValue, false)
                LinkNavigator.openDetailPage(detail, false)
                Unit
            }
            5 -> {
                val viewModel: PuzzleViewModel = secondArg as PuzzleViewModelImpl
                (firstArg as HintTipController).dismissTopTip()
                viewModel.handleIntent(HintIntent(GameConstants.tipAmount, false, true))
                Unit
            }
            6 -> {
                (firstArg as (Any?) -> Unit).invoke(secondArg)
                Unit
            }
            7 -> {
                val journey = firstArg as JourneyProgress?
                val state = secondArg as JourneyButtonState
                // A null journey, or a journey with no current level, makes this branch do nothing
                // and return Unit.
                if (journey != null) {
                    val level = journey.currentLevel()
                    if (level != null) {
                        val bean = level.bean
                        PicTracker.recordPicClick(level.toJourneyLevelDetail())
                        // JourneyStartState logs "start"; any other button state logs "continue".
                        val type = if (state is JourneyStartState) "start" else "continue"
                        val detail = level.toJourneyLevelDetail()
                        val bundle = Bundle().apply { putString("type", type) }
                        bundle.putString("journey_theme", detail.themeName)
                        bundle.putString("location_tracking", detail.location.toString())
                        bundle.putString("level_type", detail.levelBean.gameTypeAnalyticsName)
                        // block_number comes from difficultyTypeP2 and piece_number from
                        // difficultyTypeP1, so swapping these would swap the two analytics fields.
                        bundle.putInt("block_number", detail.levelBean.difficultyTypeP2)
                        bundle.putInt("piece_number", detail.levelBean.difficultyTypeP1)
                        AnalyticsFacade.logAnalysis("journey_button_click", bundle)
                        // The level bean is cached under the journey's uuid before any navigator
                        // state is set.
                        JourneyCache.cacheLevel(journey.uuid, bean)
                        AppHelpers.jigsawDetail = level.toJourneyLevelDetail()
                        val gameDetail = level.toJourneyLevelDetail()
                        // Looks up a level entry by piece count and copies it with requiredLevel
                        // set to the bean's awardNum; when no entry matches, reward is null and
                        // the listener is set to null.
                        val reward = JigsawLevels.findLevelBySize(bean.difficultyTypeP1)?.copy(requiredLevel = bean.awardNum)
                        // All three LinkNavigator fields are assigned before navigate is called,
                        // so they are in place when the route change to SpecialPlayScreen starts.
                        LinkNavigator.jigsawDetail = gameDetail
                        LinkNavigator.listener = reward
                        LinkNavigator.pendingAction = journey
                        LinkNavigator.navigate(
                            SpecialPlayScreen.instance.route,
                            HomeScreen.instance.route
                        )
                    }
                }
                Unit
            }
            8 -> {
                // The page state is set to Loading before the reload intent is sent, so the
                // Loading phase is in place before the view model starts the reload.
                val loader: ContentLoader = secondArg as ContentLoader
                (firstArg as PageLoadState).state.value = LoadPhase.Loading
                loader.handleIntent(ReloadIntent)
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
                // Shimmer runs first on every piece listed as joined, then on the corner pieces,
                // and indexes that findPieceByIndex cannot resolve are skipped. For example,
                // joinIndexList [2, 5] with piece 5 missing shimmers only piece 2.
                for (index in piece.joinIndexList) {
                    val joined = move.findPieceByIndex(index.toInt())
                    if (joined != null) {
                        PieceAnimation.startShimmer(scope, joined)
                    }
                }
                for (index in piece.cornerIndexList) {
                    val corner = move.findPieceByIndex(index.toInt())
                    if (corner != null) {
                        PieceAnimation.startShimmer(scope, corner)
                    }
                }
                // The piece itself shimmers last, and then its group is exploded on the same
                // scope.
                PieceAnimation.startShimmer(scope, piece)
                PieceAnimation.explodeGroup(scope, piece)
                val board = move.playState
                // The place is updated before the drop event reaches the board's view model, and
                // inProcessing is cleared only after handleIntent returns.
                piece.updatePlace(4)
                board.viewModel.handleIntent(PieceDropEvent(piece, true))
                piece.inProcessing = false
                Unit
            }
            11 -> {
                // isAnimating is cleared before the pending action runs, so the action already
                // sees the item as not animating.
                val pendingAction = secondArg as () -> Any?
                (firstArg as BoardAnimator).isAnimating = false
                pendingAction.invoke()
                Unit
            }
            12 -> {
                val animator = firstArg as ProgressAnimator
                // Velocity is zeroed and scale reset to 1 before applyOffset; onEnd may be null,
                // and then nothing more happens.
                val onEnd = secondArg as (() -> Any?)?
                animator.velocity = androidx.compose.ui.geometry.Offset.Zero
                animator.scale = 1.0f
                animator.applyOffset()
                onEnd?.invoke()
                Unit
            }
            13 -> {
                // Runs the movable content again through the composer with its stored locals and
                // parameter, passing true as the last argument.
                val movableState = secondArg as MovableContentStateReference
                (firstArg as ComposerImpl).invokeMovableContentLambda(movableState.content, movableState.locals, movableState.parameter, true)
                Unit
            }
            14 -> {
                // Each object in the modified set is reported to the other composition with one
                // recordWriteOf call, and an empty set records nothing.
                val modified = firstArg as MutableScatterSet<Any>
                val other: ControlledComposition = secondArg as ControlledComposition
                modified.forEach {
                    other.recordWriteOf(it)
                }
                Unit
            }
            15 -> {
                // Finds where value sits in the slot table and returns the composer's parent stack
                // trace followed by the trace for that group. Without source markers, or when the
                // value is not found, the result is an empty list.
                val errorContext = firstArg as CompositionErrorContextImpl
                val value = secondArg
                val composer = errorContext.composer
                val slotTable = composer.slotTable
                if (!composer.sourceMarkersEnabled) {
                    emptyList<Any?>()
                } else {
                    var location: ObjectLocation? = null
                    // The reader is closed in finally, so an exception during the scan still
                    // releases it.
                    val reader = slotTable.openReader()
                    try {
                        var groupIndex = 0
                        // Look for the value, or a holder wrapping it, in each group's node and then in its slots
                        groups@ while (groupIndex < slotTable.groupsSize) {
                            if (reader.isNode(groupIndex)) {
                                val node = reader.node(groupIndex)
                                // A match is either the object itself or a RememberObserverHolder
                                // wrapping it, compared by identity (===) and not by equals. A
                                // node match records no slot offset, while a slot match records
                                // the slot index.
                                if (node === value || (node as? RememberObserverHolder)?.wrapped === value) {
                                    location = ObjectLocation(groupIndex, null)
                                    break@groups
                                }
                            }
                            val groupsArray = reader.groups
                            val slotStart = groupsArray.slotAnchor(groupIndex)
                            val nextGroup = groupIndex + 1
                            // The slot count for this group is where the next group's slots begin,
                            // read from the groups array, minus this group's slot start; for the
                            // last group it runs to the end of all slots. For example, start 10
                            // and next start 14 give 4 slots, indexes 0 to 3.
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
                        reader.close()
                    }
                    val foundLocation = location
                    if (foundLocation != null) {
                        val group = foundLocation.group
                        val dataOffset = foundLocation.dataOffset
                        // sourceMarkersEnabled is checked again, and a second reader is opened and
                        // closed around the trace lookup.
                        val trace = if (!composer.sourceMarkersEnabled) {
                            emptyList<Any?>()
                        } else {
                            val traceReader = slotTable.openReader()
                            try {
                                traceReader.traceForGroup(group, dataOffset)
                            } finally {
                                traceReader.close()
                            }
                        }
                        (composer.parentStackTrace() as Iterable<*>).plus(trace as Collection<*>)
                    } else {
                        emptyList<Any?>()
                    }
                }
            }
            // The result of the reflective call is returned as is.
            16 -> {
                // The library's own lambda (a super call on the state) has no name Kotlin can call.
                NavController.NavControllerNavigatorState::class.java.getDeclaredMethod(
                    "markTransitionComplete\$lambda\$1",
                    NavController.NavControllerNavigatorState::class.java,
                    NavBackStackEntry::class.java
                ).apply { isAccessible = true }.invoke(
                    null,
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
                // If the container is already attached, the call happens right away; otherwise a
                // listener built from the container and the attacher is registered instead.
                if (container.isAttachedToWindow) {
                    com.moloco.sdk.internal.IIILLlIi1IilI_2.i1lLLiILI(attacher, container)
                } else {
                    container.addOnAttachStateChangeListener(
                        com.moloco.sdk.internal.i1iL1ILlll1lL_2(container, attacher, container)
                    )
                }
                Unit
            }
            // Cases 19 to 21 are single delegations: they report an init status, remove an attach
            // listener from a view, or remove an observer from a lifecycle.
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
                // Returns whatever the loader call produces for the content string and the two
                // fields of the ad object.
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
                // Maps each alternative name from a JsonNames annotation to its element index, in
                // insertion order. Only alternative names go into the map, so a clash is caught
                // only between two alternative names.
                val elementsNames = LinkedHashMap<String, Int>()
                for (index in 0 until group.elementsCount) {
                    // singleOrNull gives null when an element has no such annotation or more than
                    // one, and such an element adds no names.
                    val alternativeNames = group.getElementAnnotations(index)
                        .filterIsInstance<AlternativeNames>()
                        .singleOrNull()
                    alternativeNames?.names?.forEach { alternativeName ->
                        val collectionName = when (group.kind) {
                            SerialKinds.ENUM -> "enum value"
                            else -> "property"
                        }
                        // A repeated name throws with both element names. For example, if element
                        // 0 and element 1 both list "id", the second insert fails.
                        if (alternativeName in elementsNames) {
                            throw SerialFormatException(
                                "The suggested name '$alternativeName' for $collectionName ${group.getElementName(index)} is already one of the names for $collectionName ${group.getElementName(elementsNames.getValue(alternativeName))} in $group"
                            )
                        }
                        elementsNames[alternativeName] = index
                    }
                }
                // An empty result is replaced by emptyMap, so the empty LinkedHashMap is not
                // returned.
                if (elementsNames.isEmpty()) emptyMap<String, Int>() else elementsNames
            }
            26 -> {
                val enumDescriptor = firstArg as EnumSerializer<*>
                val name = secondArg as String
                // A descriptor overridden on the serializer wins. Otherwise a new enum descriptor
                // with the given name gets one element per enum constant, in declaration order,
                // each added as not optional.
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
                // A secondArg that is not a LibraryDetail fails the cast before the handler is
                // called.
                val it1 = (firstArg as (LibraryDetail) -> Unit)
                it1.invoke(secondArg as LibraryDetail)
                Unit
            }
            else -> {
                val viewModel = firstArg as CollectionDetailViewModel
                val reqBean = secondArg as CollectionItem
                // The unlock runs only when total coins reach the configured cost, and an equal
                // count is enough. For example, with a cost of 50, 50 coins unlock and 49 coins
                // show the toast.
                if (CoinStore.getTotalCoins() >= RemoteConfigApplier.collectionUnlockCoins) {
                    // The cost is negated before splitting, and the resulting change goes out
                    // inside a UI event for the dialog.
                    val changes = splitGems(-RemoteConfigApplier.collectionUnlockCoins)
                    val request = GemSpendRequest(GemScene.CollectionGems, GemScene.CollectionUnlock, changes)
                    viewModel.sendUiEvent(ShowGemSpendDialog(request))
                    // The item is marked claimed at once, before the record is stored or the
                    // coroutine starts.
                    reqBean.isClaimed = true
                    val bean = reqBean.bean
                    val attr = CollectionAttr(bean.uuid, System.currentTimeMillis(), true)
                    // Any serialization failure leaves jsonText empty instead of stopping the
                    // unlock.
                    val jsonText = try {
                        CollectionAttr.gson.toJson(bean)
                    } catch (e: Throwable) {
                        ""
                    }
                    attr.jsonText = jsonText
                    val unlockingIds = JourneyCache.collectionAttrs
                    // The uuid is put under a lock on the shared map, used as both key and value.
                    synchronized(unlockingIds) {
                        val id = reqBean.uuid
                        unlockingIds.put(id, id)
                    }
                    // The launched block gets the attribute record and the item, and it runs on
                    // JourneyCache.scope, so the analytics lines below do not wait for it.
                    JourneyCache.scope.launch(
                        block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.ilLLiIilIIl(
                            attr,
                            reqBean,
                            null,
                            18
                        )
                    )
                    val bundle = Bundle()
                    bundle.putString("name", reqBean.bean.name)
                    AnalyticsFacade.logAnalysis("collection_detail_unlock", bundle)
                } else {
                    ConfigValue.showToast(R.string.collection_unlock_not_enough_coins_tips)
                }
                Unit
            }
        }
    }
}
