/*
 * Bundles many unrelated callbacks into one Function1, and caseId picks which one runs:
 * subscription price filling, pointer and drag handling, scroll-animation steps, puzzle-piece
 * placement, lazy-grid content, image-state mapping, navigation and request headers. Each branch
 * casts the three captures and the single argument to the types it needs, so every caseId must be
 * paired with matching captures and argument; a mismatch fails with ClassCastException. The
 * secondary constructors take typed arguments, drop one that the branch never reads, and fix
 * caseId to 5, 9, 3 or 6. Most branches work through side effects and return Unit; cases 0, 11 and
 * 13 return a computed value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")
package events

import app.bridge.AppHelperUtils as LevelEvents
import android.graphics.Rect
import android.os.Build
import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.DefaultFlingBehavior
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator
import app.dailytask.DailyTaskSource
import io.ktor.http.HeadersBuilder
import app.journey.state.JourneyGiftState as JourneyEntry
import app.journey.state.JourneyState
import app.ui.compose.ItemKeyLambda
import assetevents.AssetsLoaded
import assets.AssetResult
import assetstate.AssetStateHolder
import app.billing2.BillingSubs as ProductInfo
import events.SubsUiState as ProUiState
import com.renleria.puzzle.data.model.JourneyLevelDetail
import com.renleria.puzzle.game.core.PieceItem
import com.moloco.sdk.internal.services.ILIi1L11I1l
import com.moloco.sdk.internal.services.i1i1I11iii1_2
import com.moloco.sdk.publisher.MediationInfo
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Job as CoroutineJob
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import coil3.request.NullRequestDataException as FallbackSource
import coil3.compose.AsyncImagePainter.State.Loading as ImageLoading
import coil3.compose.AsyncImagePainter.State.Error as ImageResultState
import coil3.compose.AsyncImagePainter.State as ImageState
import melneTro.JourneyCache
import jigsaw.model.timer.JigsawLevels
import app.helpers.AppHelpers
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import app.loadmore.LoadMoreController as LoadMoreState
import app.loadmore.LoadMoreFooter
import app.loadmore.LoadState
import app.ui.compose.GridItemLambda
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.currentComposer
import puzzle.drag.DragLayerManager as DragLogic
import app.startup3.SpecialPlayScreen
import app.startup3.HomeScreen
import app.startup3.LinkNavigator
import app.gift.ui.JourneyShareSaveData as EntrySelected
import app.gift.ui.JourneyGiftItemState as SelectionEvent
import app.theme3.ThemeBundle as VariantHandler
import androidx.compose.ui.input.pointer.util.addPointerInputChange

/** Several merged lambda bodies; [caseId] selects the one that runs. */
class JourneyLambda(
    val firstCapture: Any?, val secondCapture: Any?, val thirdCapture: Any?, val caseId: Int
) : Function1<Any?, Any?> {

    /**
     * Builds a case-5 instance; animationState is accepted but not stored, because that branch
     * reads only the node, the job and the nested scroll scope.
     */
    constructor(
        node: ContentInViewNode, animationState: UpdatableAnimationState, animationJob: CoroutineJob,
        nestedScrollScope: NestedScrollScope
    ) : this(node, animationJob, nestedScrollScope, 5)

    /**
     * Builds a case-9 instance; initService is not stored, so the captures are the service, the
     * mediation info and the app info, in that order.
     */
    constructor(
        initService: com.moloco.sdk.internal.services.init.iilLiILi_2, service: i1i1I11iii1_2,
        mediationInfo: MediationInfo, appInfo: ILIi1L11I1l
    ) : this(service, mediationInfo, appInfo, 9)

    /**
     * Builds a case-3 instance; constraints is not kept, because each piece is measured with its
     * own exact size instead.
     */
    constructor(pieces: List<*>, dragLogic: DragLogic, measurables: List<*>, constraints: Long) :
        this(pieces, dragLogic, measurables, caseId = 3)

    /**
     * Builds a case-6 instance; flingBehavior is dropped, and velocityLeft becomes the third
     * capture that receives the animation's last velocity.
     */
    constructor(
        previousValue: Ref.FloatRef, scrollScope: ScrollScope, velocityLeft: Ref.FloatRef,
        flingBehavior: DefaultFlingBehavior
    ) : this(previousValue, scrollScope, velocityLeft, 6)

    /**
     * The value returned depends on the branch: case 0 returns an updated UI state, case 11
     * returns an image state, case 13 returns a new load-more controller, and all other branches
     * return Unit.
     */
    override operator fun invoke(p1: Any?): Any? {
        when (caseId) {
            // Any product that is null, or has a null formattedPrice, falls back to a fixed price
            // string; for example, a null weekly product gives "$3.99" while the monthly and
            // yearly prices still come from their products.
            0 -> return (p1 as ProUiState).copy(
                weeklyPrice = (firstCapture as ProductInfo?)?.formattedPrice ?: "$3.99",
                monthlyPrice = (secondCapture as ProductInfo?)?.formattedPrice ?: "$6.99",
                yearlyPrice = (thirdCapture as ProductInfo?)?.formattedPrice ?: "$19.99"
            )

            // Pointer callback: it stores the latest change for later readers, forwards the change
            // and its position delta to the callback, and consumes the change only while a drag is
            // in progress, so parents still see events when no drag is active.
            1 -> {
                val lastChange = firstCapture as Ref.ObjectRef<Any?>
                val firstDown = secondCapture as (PointerInputChange, Offset) -> Unit
                val dragging = thirdCapture as State<Boolean>
                val change = p1 as PointerInputChange
                lastChange.element = change

                val position = change.positionChange()
                firstDown.invoke(change, position)

                if (dragging.value) {
                    change.consume()
                }
                return Unit
            }

            2 -> {
                val showDetail = firstCapture as MutableState<Boolean>
                val nextAction = secondCapture as JourneyState?
                val newDetail = thirdCapture as JourneyLevelDetail
                // nextIndex is treated as one-based: a value of 3 reads levelStates[2], while 0 or
                // any value past the list size matches no state, and then nothing happens.
                val nextIndex = p1 as Int

                // Navigation runs only while the detail is shown and a journey state exists, so a
                // tap after the detail is hidden does nothing.
                if (showDetail.value && nextAction != null) {
                    val idx = nextIndex - 1
                    val state = if (idx >= 0 && idx < nextAction.levelStates.size) nextAction.levelStates[idx] else null
                    if (state != null) {
                        val bean = state.bean
                        // The level is cached under the journey's uuid before the detail is
                        // published, so the play screen can find it after navigation.
                        JourneyCache.cacheLevel(nextAction.uuid, bean)
                        AppHelpers.jigsawDetail = state.toJourneyLevelDetail()

                        val level = state.toJourneyLevelDetail()
                        val journeyPath = JigsawLevels.findLevelBySize(bean.difficultyTypeP1)
                        // The size-matched path config is copied with requiredLevel set to the
                        // level's award count; if no path matches the difficulty, the listener is
                        // set to null.
                        val mainPathConfig = journeyPath?.let { path ->
                            path.copy(requiredLevel = bean.awardNum)
                        }

                        // These three fields must be set before navigate is called, because they
                        // carry the level, the config and the journey state to the destination
                        // screen.
                        LinkNavigator.jigsawDetail = level
                        LinkNavigator.listener = mainPathConfig
                        LinkNavigator.pendingAction = nextAction

                        LinkNavigator.navigate(SpecialPlayScreen.instance.route, HomeScreen.instance.route)

                        LevelEvents.logJourneyResultClick(newDetail, "next")
                    }
                }

                return Unit
            }

            // Places each piece at its scaled base position plus an offset, measuring
            // placeables[index] for pieces[index], so the placeables list must be at least as long
            // as the piece list.
            3 -> {
                val pieces = firstCapture as List<PieceItem>
                val dragLogic = secondCapture as DragLogic
                val placeables = thirdCapture as List<Measurable>
                val placementScope = p1 as Placeable.PlacementScope

                pieces.forEachIndexed { index, piece ->
                    piece.updateScale(dragLogic.dragScale)

                    var xOffset = piece.sLeft
                    var yOffset = piece.sTop

                    val stateOffset = piece.stateOffset
                    // An animated stateOffset takes precedence over the stored sOffsetX/sOffsetY;
                    // for example, with sLeft 10 and stateOffset (5, -3), x becomes 15 and y
                    // becomes sTop - 3.
                    if (stateOffset != null) {
                        xOffset += (stateOffset.value as IntOffset).x
                        yOffset += (stateOffset.value as IntOffset).y
                    } else {
                        xOffset += piece.sOffsetX
                        yOffset += piece.sOffsetY
                    }

                    // Equal minimum and maximum values force the child to exactly sWidth by
                    // sHeight, whatever its own measurement would prefer.
                    val placeable = placeables[index].measure(
                        Constraints(piece.sWidth, piece.sWidth, piece.sHeight, piece.sHeight)
                    )
                    with(placementScope) { placeable.place(xOffset, yOffset) }
                }

                return Unit
            }

            // Emits one grid item per variant, uses ItemKeyLambda to give each one a content type,
            // and delegates each cell's UI to GridItemLambda case 0 with the same captures.
            4 -> {
                val variantList = firstCapture as List<Any?>
                val pvScopeFactory = secondCapture as Function1<Any?, Any?>
                val onVariantClick = thirdCapture as VariantHandler

                val gridScope = p1 as LazyGridScope
                gridScope.items(
                    count = variantList.size,
                    contentType = ItemKeyLambda(variantList, 1),
                    itemContent = { index ->
                        GridItemLambda(variantList, pvScopeFactory, onVariantClick, 0).invoke(this, index, currentComposer, 0)
                    }
                )
                return Unit
            }

            5 -> {
                val node = firstCapture as ContentInViewNode
                val animationJob = secondCapture as CoroutineJob
                val nestedScrollScope = thirdCapture as NestedScrollScope

                val delta = p1 as Float
                // direction is 1 when reversed and -1 otherwise; because it is applied again to
                // the result, consumed comes back in the sign of delta. For example, delta 10
                // without reversal scrolls -10, and a full consumption of -10 becomes 10.
                val direction = if (node.reverseDirection) 1.0f else -1.0f
                val scroll = direction * delta

                val logic: ScrollingLogic = node.scrollingLogic
                val consumed = with(logic) {
                    nestedScrollScope.scrollBy(scroll.toOffset().reverseIfNeeded(), NestedScrollSource.UserInput).reverseIfNeeded().toFloat()
                } * direction

                // If the nested scroll consumed less than was asked (for example 4 of 10), the
                // content has hit an edge, so the running animation job is cancelled instead of
                // pushing further.
                if (abs(consumed) < abs(delta)) {
                    animationJob.cancel(
                        "Scroll animation cancelled because scroll was not consumed ($consumed < $delta)"
                    )
                }
                return Unit
            }

            6 -> {
                val previousValue = firstCapture as Ref.FloatRef
                val scrollScope = secondCapture as ScrollScope
                val updatedPreviousValue = thirdCapture as Ref.FloatRef

                // Animation step: it scrolls by the change since the previous frame. For example,
                // previous 100 and value 130 give a delta of 30; previousValue must be updated
                // after delta is computed so the next frame measures from 130.
                val animationScope = p1 as AnimationScope<*, *>
                val delta = (animationScope.value as Number).toFloat() - previousValue.element
                val consumed = scrollScope.scrollBy(delta)

                previousValue.element = (animationScope.value as Number).toFloat()
                // The third capture keeps the latest animation velocity, so the caller can read
                // how much speed was left when the animation stops.
                updatedPreviousValue.element = (animationScope.velocity as Number).toFloat()

                // A gap above half a pixel between the requested and the consumed scroll means the
                // scroll hit a bound; for example, 30 requested and 20 consumed cancels the
                // animation.
                if (abs(delta - consumed) > 0.5f) {
                    animationScope.cancelAnimation()
                }

                return Unit
            }

            // Drag-end handler: it feeds the final pointer change into the tracker, reads the
            // velocity capped by the platform's maximum fling velocity on both axes, and then
            // resets the tracker so the next gesture starts empty.
            7 -> {
                val velocityTracker = firstCapture as VelocityTracker
                val pointerInputScope = secondCapture as PointerInputScope
                val dragNode = thirdCapture as DragGestureNode

                val pointerInputChange = p1 as PointerInputChange
                velocityTracker.addPointerInputChange(pointerInputChange, Offset.Zero)

                val maxFlingVelocity = pointerInputScope.viewConfiguration.maximumFlingVelocity
                val upVelocity = velocityTracker.calculateVelocity(
                    Velocity(maxFlingVelocity, maxFlingVelocity)
                )
                velocityTracker.resetTracking()

                // With no channel, the stop event is dropped. NaN components are replaced by 0 so
                // the receiver always gets a finite velocity, and trySend does not suspend.
                val channel = dragNode.channel
                if (channel != null) {
                    val lastVelocity = Velocity(
                        if (java.lang.Float.isNaN(upVelocity.x)) 0f else upVelocity.x,
                        if (java.lang.Float.isNaN(upVelocity.y)) 0f else upVelocity.y
                    )
                    channel.trySend(DragEvent.DragStopped(lastVelocity))
                }
                return Unit
            }

            8 -> {
                val fragmentNavigator = firstCapture as FragmentNavigator
                val fragment = secondCapture as Fragment
                val entry = thirdCapture as NavBackStackEntry

                // Pending operations are pairs whose first element is compared with the fragment
                // tag; if this fragment still has an operation queued, no observer is attached
                // yet.
                val lifecycleOwner = p1 as LifecycleOwner?
                val fragmentStack = fragmentNavigator.pendingOps

                val hasSameTag = fragmentStack.any { (it as Pair<*, *>).first == fragment.tag }

                if (lifecycleOwner != null && !hasSameTag) {
                    val fragmentLifecycle = fragment.viewLifecycleOwner.lifecycle
                    // The observer is added only once the view lifecycle has reached at least
                    // CREATED; a null lifecycle owner skips the whole step.
                    if (fragmentLifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        fragmentLifecycle.addObserver(fragmentNavigator.fragmentViewObserver.invoke(entry) as LifecycleObserver)
                    }
                }
                return Unit
            }

            // Header builder for a request: it passes the headers and the mediation info to a
            // helper, then appends the app-bundle header taken from appInfo.
            9 -> {
                val service = firstCapture as i1i1I11iii1_2
                val mediationInfo = secondCapture as MediationInfo
                val appInfo = thirdCapture as ILIi1L11I1l

                val headers = p1 as HeadersBuilder
                Build.VERSION.RELEASE
                com.facebook.appevents.ILill1111LIIi.i1lLLiILI(headers, mediationInfo)
                headers.append("X-Moloco-App-Bundle", appInfo.i1lLLiILI)
                return Unit
            }

            10 -> {
                val coroutineScope = firstCapture as CoroutineScope
                val requestStateHolder = secondCapture as AssetStateHolder
                val taskSource = thirdCapture as DailyTaskSource

                val data = p1 as AssetResult
                val requestId = data.requestId
                // The launched coroutine gets the request id, the holder, the task source and the
                // data. launch returns without waiting, so the holder update below happens right
                // away and does not wait for that work.
                CoroutineHelpers.launch(
                    coroutineScope,
                    null,
                    null,
                    com.moloco.sdk.internal.publisher.nativead.parser.iilLiILi_2(
                        requestId,
                        requestStateHolder,
                        taskSource,
                        data,
                        null
                    ),
                    3
                )
                val primary = data.primary
                val secondary = data.secondary
                // Publishes the primary and secondary assets as a loaded state in the shared
                // holder.
                requestStateHolder.update(AssetsLoaded(primary, secondary))
                return Unit
            }

            // Replaces the painters in image states: Loading uses the progress painter, an error
            // caused by NullRequestDataException uses the icon painter, and any other error uses
            // the bonus painter. When the chosen painter is null, or for any other state, the
            // original state is returned unchanged.
            11 -> {
                val progressPainter = firstCapture as Painter?
                val iconPainter = secondCapture as Painter?
                val bonusPainter = thirdCapture as Painter?
                val state = p1 as ImageState
                return when (state) {
                    is ImageLoading -> progressPainter?.let { ImageLoading(it) } ?: state
                    is ImageResultState -> {
                        when (state.result.throwable) {
                            is FallbackSource -> iconPainter?.let { ImageResultState(it, state.result) } ?: state
                            else -> bonusPainter?.let { ImageResultState(it, state.result) } ?: state
                        }
                    }
                    else -> state
                }
            }

            // Runs the caller's grid content first, then appends one footer that spans the full
            // row (maxLineSpan). The footer shows the controller's current load state and calls
            // retry when the user asks for it.
            12 -> {
                val contentBuilder = firstCapture as Function1<Any?, Any?>
                val verticalContentPadding = secondCapture as PaddingValues
                val switchings = thirdCapture as LoadMoreState

                val lazyGridScope = p1 as LazyGridScope
                contentBuilder.invoke(lazyGridScope)
                lazyGridScope.item(
                    span = { GridItemSpan(maxLineSpan) },
                    content = {
                        LoadMoreFooter(Modifier.padding(verticalContentPadding), switchings.loadState.value) { switchings.retry() }
                    }
                )

                return Unit
            }

            13 -> {
                val inner = firstCapture as CoroutineScope
                val state = secondCapture as LazyGridState
                val layoutLogicUpdater = thirdCapture as Function1<Any?, Any?>

                val items = p1 as List<Any?>
                // hook is declared before it is assigned because the controller's callback passes
                // the controller itself to layoutLogicUpdater; the callback reads hook only after
                // the assignment.
                var hook: LoadMoreState? = null
                hook = LoadMoreState(inner, state) { layoutLogicUpdater.invoke(hook) }
                // The initial load state is taken from the first list element, so an empty list
                // throws IndexOutOfBoundsException.
                hook.loadState.value = items[0] as LoadState

                return hook
            }

            14 -> {
                val pvBounds = firstCapture as MutableState<Boolean>
                val globalBounds = secondCapture as MutableState<Any?>
                val pvActionInternal = thirdCapture as JourneyEntry

                // Only the type of the event is checked; the selection always marks the flag true
                // and stores a wrapper around the captured entry, whichever event arrived.
                p1 as SelectionEvent
                pvBounds.value = true
                globalBounds.value = EntrySelected(pvActionInternal)
                return Unit
            }

            15 -> {
                val entries = firstCapture as State<List<JourneyEntry>>
                val pressed = secondCapture as MutableState<Any?>
                val selected = thirdCapture as MutableState<Any?>

                val pvActionInternal = p1 as LazyGridScope
                // Reads the entry list at the time the grid content is built and adds one item per
                // entry, all sharing the same pressed and selected states.
                for (entry in entries.value) {
                    pvActionInternal.item {
                        JourneyEntryItem(entry, pressed, selected)
                    }
                }
                return Unit
            }

            else -> {
                // Used for any caseId outside 0 to 15, including negative values: it adds one grid
                // item per action and delegates each cell to GridItemLambda case 2 with the rect
                // and the mutable state.
                val pvActions = firstCapture as List<Any?>
                val position = secondCapture as Rect
                val pvActionInternal = thirdCapture as MutableState<Any?>
                (p1 as LazyGridScope).items(
                    count = pvActions.size,
                    itemContent = { item ->
                        GridItemLambda(pvActions, position, pvActionInternal, 2).invoke(this, item, currentComposer, 0)
                    }
                )
                return Unit
            }
        }
    }
}
