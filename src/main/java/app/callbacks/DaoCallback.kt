/*
 * Bundles many single-argument callbacks into one Function1 class. Each instance stores a case
 * number and two captured values, and invoke casts those captures and its argument to the types
 * that case expects before running that case's body. The bodies cover popup placement and bounds
 * tracking from layout coordinates, pointer drag forwarding, dialog and theme handling, recomposer
 * shutdown, navigation options and back-stack entries, ad SDK events, Room entity batch inserts, a
 * preference write and carousel layout. No state is shared between cases beyond what the captures
 * reference, so a case number paired with captures of the wrong types fails at the first cast. The
 * file-level Suppress lets the code compile against internal library members such as the
 * recomposer's state lock and the navigation controller's impl.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.callbacks

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.view.View

import androidx.collection.MutableScatterSet
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.positionChangeInternal
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.datastore.preferences.core.MutablePreferences
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.AnimBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.internal.NavBackStackEntryImpl
import androidx.navigation.internal.NavControllerImpl
import androidx.sqlite.SQLiteConnection

import com.renleria.puzzle.data.db.entity.CollectionAttr
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.db.entity.JourneyAttr
import com.renleria.puzzle.data.db.entity.JourneyGiftAttr
import com.renleria.puzzle.data.db.entity.JourneyLevelAttr
import com.renleria.puzzle.data.db.entity.ProgressAttr
import com.moloco.sdk.publisher.createAdInfo

import ads.core.AdsManager
import app.callbacks.PopupAlignment as ArrowPlacement
import app.callbacks.TipPopupPosition as ShapeScope
import app.richmedia.compose.GuideAnimationCoroutine
import app.richmedia.compose.ScrollState as CarouselState
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope as TaskScope
import controller.AppController
import app.db.room.CollectionAttrDao as CollectionDaoImpl
import app.db.room.JigsawAttrDao as JigsawDaoImpl
import app.db.room.JourneyAttrDao as JourneyDaoImpl
import app.db.room.JourneyGiftAttrDao as JourneyGiftDaoImpl
import app.db.room.JourneyLevelDao as JourneyLevelDaoImpl
import app.db.room.ProgressAttrDao as ProgressDaoImpl
import dialogs.DialogRequest
import effects.EffectPlayer
import effects.Effects
import events.DialogEvent
import jigsaw.ui.layout.BorderModeIntent
import jigsaw.ui.layout.UpdateTheme
import jobs.CoroutineBlock
import kotlin.math.roundToInt
import garriria.GarriRiaData as ItemData
import game.hint.HintController as OverlayHandle
import prefs.PreferenceStore
import app.hints.HintViewModel as ItemProcessor
import scheduling.CallbackScheduler
import app.theme3.ThemeBundle as ThemeOption
import tracking.TrackingContext
import uistate.LoadStatus
import uistate.UiState
import app.game.events.PuzzleGamePresenter as ScreenViewModel

import java.util.ArrayList
import java.util.concurrent.CancellationException

/**
 * Single-argument callback that runs one of several bodies, chosen by [caseId],
 * over the two captured values.
 */
class DaoCallback(val caseId: Int, val firstCapture: Any?, val secondCapture: Any?) : Function1<Any?, Any?> {

    /**
     * Reorders its arguments so that the state becomes the second capture and the number given
     * last becomes the case. For example, DaoCallback(state, x, 17) builds case 17 with x first
     * and state second, which is the order case 17 casts them in.
     */
    constructor(state: MutableState<*>, firstCapture: Any?, caseId: Int) : this(caseId, firstCapture, state)

    /**
     * Fixes the case at 28, the carousel layout body, with the carousel state as the first capture
     * and the list of index and placeable pairs as the second.
     */
    constructor(carouselState: CarouselState, items: ArrayList<*>) : this(28, carouselState, items) {
        val orientation = Orientation.Vertical
    }

    /**
     * Most cases return Unit. Case 10 returns a back-stack entry or null, case 16 returns the
     * built View, case 26 returns null, cases 11 and 12 return their onDispose result, and the
     * default returns a new UiState. Any number outside 0 to 28, including a negative one, reaches
     * the default branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                val view = firstCapture as View
                val shapeState = secondCapture as MutableState<ShapeScope>
                val coordinates = p1 as LayoutCoordinates
                val shapeScope = if (coordinates == null) {
                    ShapeScope()
                } else {
                    // Filled with the visible part of the window, so both the space comparison and
                    // the horizontal offset are measured against that frame rather than the full
                    // screen.
                    val windowFrame = Rect()
                    view.getWindowVisibleDisplayFrame(windowFrame)
                    val bounds = coordinates.boundsInWindow()
                    val boundsTop = bounds.top
                    val frameTop = windowFrame.top
                    val spaceBelow = windowFrame.bottom - frameTop - bounds.bottom
                    val edge = bounds.right
                    // The element's horizontal centre is its right edge minus half its width. With
                    // left 100 and right 300 this gives 200, and with a frame centre of 540 the
                    // popup is shifted -340 pixels from the frame centre.
                    val centerX = edge - (edge - bounds.left) / 2
                    val offsetX = centerX - windowFrame.centerX()
                    // Place below the element when there is more room below than above it
                    if (boundsTop - frameTop < spaceBelow) {
                        // With the element top at 300, frame top 50, frame bottom 2000 and element
                        // bottom 400, the space above is 250 and spaceBelow is 1550, so this
                        // branch runs. It moves the popup down by one element height, with the
                        // arrow at the top centre.
                        val offset = IntOffset(offsetX.toInt(), coordinates.size.height)
                        ShapeScope(offset, ArrowPlacement.TopCenter, centerX)
                    } else {
                        // When there is less room below, the popup moves up by the element height
                        // instead and the arrow sits at the bottom centre.
                        val offset = IntOffset(offsetX.toInt(), -coordinates.size.height)
                        ShapeScope(offset, ArrowPlacement.BottomCenter, centerX)
                    }
                }
                shapeState.value = shapeScope
                Unit
            }
            1 -> {
                // The ObjectRef is a mutable holder shared with the caller, so after each callback
                // the caller can read the latest change.
                val lastItem = firstCapture as kotlin.jvm.internal.Ref.ObjectRef<PointerInputChange>
                val lambda = secondCapture as (PointerInputChange, Offset) -> Unit
                val changedItem = p1 as PointerInputChange
                lastItem.element = changedItem
                // The delta is read before consume() below, so the lambda receives the movement of
                // this change before it is marked as consumed.
                val positionChange = changedItem.positionChangeInternal(false)
                lambda(changedItem, positionChange)
                // Consuming after forwarding marks the event as handled for any pointer handler
                // that checks consumption later.
                changedItem.consume()
                Unit
            }
            2 -> {
                val dialogState = secondCapture as MutableState<*>
                val appController = firstCapture as AppController
                p1 as DialogRequest
                // Acts only when the dialog state currently holds a request. The argument is
                // checked by the cast but does not decide the branch.
                if ((dialogState.value as DialogRequest?) != null) {
                    // The origin is set before the event is dispatched, so it is already in place
                    // while the event is handled, and the sound plays last.
                    TrackingContext.origin = "dialog"
                    appController.onEvent(DialogEvent)
                    EffectPlayer.instance.play(Effects.instance.dialog)
                }
                Unit
            }
            3 -> {
                val overlay = firstCapture as OverlayHandle?
                val viewModel = secondCapture as ScreenViewModel
                val isSuccess = p1 as Boolean
                // With no overlay, only the intent is sent. Otherwise the guide is dismissed and
                // getDataStore is called, with its result discarded, before the intent.
                if (overlay != null) {
                    overlay.dismissGuide()
                    overlay.getDataStore()
                }
                viewModel.handleIntent(BorderModeIntent(isSuccess))
                Unit
            }
            4 -> {
                val selectedState = secondCapture as MutableState<ThemeOption>
                val viewModel = firstCapture as ScreenViewModel
                val selected = p1 as ThemeOption
                selectedState.value = selected
                viewModel.handleIntent(UpdateTheme(selected))
                // The theme's background is held as the packed value of a Compose Color.
                // Rebuilding a Color from it and calling toArgb gives the 32-bit ARGB int that the
                // banner update takes.
                val backgroundColor = Color(selected.colors.background.toULong()).toArgb()
                // The state write and the theme intent above have already happened, so a missing
                // ads manager or a throwing banner update leaves the theme change in place.
                try {
                    val bannerHost = AdsManager.instance
                    bannerHost?.updateBannerBackground(backgroundColor)
                } catch (e: Throwable) {
                    // Failures are ignored.
                }
                Unit
            }
            5 -> {
                val xState = firstCapture as MutableIntState
                val yState = secondCapture as MutableIntState
                val layoutCoordinates = p1 as LayoutCoordinates
                // The position is relative to the parent layout, in pixels. For a position of
                // (40.7, 120.2) and a width of 200, x becomes 240 and y becomes 120, because toInt
                // truncates.
                val position = layoutCoordinates.positionInParent()
                // x is the right edge of the element, y its top
                xState.intValue = (position.x + layoutCoordinates.size.width).toInt()
                yState.intValue = position.y.toInt()
                Unit
            }
            6 -> {
                val drawScope = p1 as DrawScope
                val indicatorDimension = PullRefreshIndicatorKt.i1lLLiILI
                throw NullPointerException()
            }
            7 -> {
                val composition = firstCapture as ControlledComposition
                val modifiedValues = secondCapture as MutableScatterSet<Any?>?
                composition.recordWriteOf(p1!!)
                // The set is added to only after the write is recorded. A null set skips
                // collection, and a null argument has already thrown at the !! above, before
                // anything is recorded.
                modifiedValues?.add(p1)
                Unit
            }
            8 -> {
                val recomposer = firstCapture as Recomposer
                val runnerCause = secondCapture as Throwable?
                val throwable = p1 as Throwable?
                synchronized(recomposer.stateLock) {
                    // The close cause is the runner's failure, if there is one. The given
                    // throwable is attached to it as suppressed unless it is null or a
                    // CancellationException. With no runner failure, the close cause is null even
                    // when a throwable is given.
                    val closeCause: Throwable? = if (runnerCause != null) {
                        if (throwable != null) {
                            val suppressed = if (throwable is CancellationException) null else throwable
                            if (suppressed != null) {
                                runnerCause.addSuppressed(suppressed)
                            }
                        }
                        runnerCause
                    } else {
                        null
                    }
                    recomposer.closeCause = closeCause
                    // The close cause and the ShutDown state are both written while the
                    // recomposer's state lock is held, so another holder of that lock sees both or
                    // neither.
                    recomposer._state.value = Recomposer.State.ShutDown
                }
                Unit
            }
            9 -> {
                val finalGraph = firstCapture as NavDestination
                val controllerImpl: NavControllerImpl = (secondCapture as NavController).impl
                val navOptionsBuilder = p1 as NavOptionsBuilder
                // The builder starts at -1 for both values and the lambda then sets both to 0.
                // Enter and exit therefore end up 0, while both pop animations are set to -1
                // directly.
                val animLambda: (AnimBuilder) -> Unit = { it.enter = 0; it.exit = 0 }
                val animBuilder = AnimBuilder()
                animBuilder.enter = -1
                animBuilder.exit = -1
                animLambda.invoke(animBuilder)
                val optionsBuilder = navOptionsBuilder.builder
                optionsBuilder.enterAnim = animBuilder.enter
                optionsBuilder.exitAnim = animBuilder.exit
                optionsBuilder.popEnterAnim = -1
                optionsBuilder.popExitAnim = -1
                // Only a NavGraph destination is checked. hierarchy walks from the captured graph
                // up through its parents.
                if (finalGraph is NavGraph) {
                    // Pop up to the start destination unless the current destination's parent is in the hierarchy
                    var parentInHierarchy = false
                    for (destination in finalGraph.hierarchy) {
                        // With no current destination the parent is null. That never matches a
                        // destination, so the pop below then runs.
                        if (destination == controllerImpl.currentDestination?.parent) {
                            parentInHierarchy = true
                            break
                        }
                    }
                    // When the current destination's parent is not in that chain, the navigation
                    // pops up to the controller graph's start destination and saves the popped
                    // state.
                    if (!parentInHierarchy) {
                        val graph = controllerImpl.graph
                        navOptionsBuilder.popUpTo(
                            graph.findStartDestination().id,
                            { saveState = true }
                        )
                    }
                }
                Unit
            }
            10 -> {
                val navigator = firstCapture as Navigator<NavDestination>
                val options = secondCapture as NavOptions?
                val backStackEntry = p1 as NavBackStackEntry
                val destination = backStackEntry.destination
                val entryImpl: NavBackStackEntryImpl = backStackEntry.impl
                // A null destination, or a null result from navigate, makes the whole case return
                // null, so no entry is produced.
                val newDestination = destination?.let {
                    navigator.navigate(destination, entryImpl.arguments, options, null)
                }
                newDestination?.let {
                    if (newDestination == destination) {
                        // The same destination keeps the existing entry
                        backStackEntry
                    } else {
                        // A different destination gets a new entry whose arguments are the old
                        // ones with that destination's defaults added.
                        navigator
                            .state
                            .createBackStackEntry(newDestination, newDestination.addInDefaultArgs(entryImpl.arguments))
                    }
                }
            }
            11 -> {
                val navController = firstCapture as NavHostController
                val lifecycleOwner = secondCapture as LifecycleOwner
                val scope = p1 as DisposableEffectScope
                // The owner is set when the effect starts. The dispose block is empty, so the
                // owner stays set after the effect leaves the composition.
                navController.setLifecycleOwner(lifecycleOwner)
                scope.onDispose { }
            }
            12 -> {
                val visibleEntries = firstCapture as State<*>
                val composeNavigator = secondCapture as ComposeNavigator
                val scope = p1 as DisposableEffectScope
                // The visible entries are read when the effect is disposed, not when it starts.
                // Each entry visible at that moment is reported as having finished its transition.
                scope.onDispose {
                    (visibleEntries.value as List<NavBackStackEntry>).forEach { composeNavigator.onTransitionComplete(it) }
                }
            }
            13 -> {
                val adShowProcessRemoteRewardedInfo = firstCapture as com.moloco.sdk.internal.publisher.II1IlLi1iL_2
                val info = secondCapture as com.moloco.sdk.internal.publisher.IlLL11iiiIlLL_2
                val isComplete = p1 as Boolean
                // Completion is reported with ad info built from a field of the captured info
                // object.
                adShowProcessRemoteRewardedInfo.onRewardedVideoCompleted(createAdInfo(info.Iililli1lI))
                Unit
            }
            14 -> {
                val completedState = (firstCapture as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.iLlll1lIIL_2).I1iIIilLII1ii
                val listener = secondCapture as com.moloco.sdk.internal.publisher.iIiLlilIi_2
                val adEvent = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.IIILLlIi1IilI_2
                // Three events mark the completed state true. Two call the listener with true or
                // false, one calls it with no argument, and two are ignored. Any event not listed
                // throws NoWhenBranchMatchedException.
                when (adEvent) {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.i1lLLiILI.II1IlLi1iL -> { completedState.IIiLLLI1IIi11(null, true) }
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.i1lLLiILI.i1iL1ILlll1lL -> { completedState.IIiLLLI1IIi11(null, true) }
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.i1lLLiILI.IlLL11iiiIlLL -> { completedState.IIiLLLI1IIi11(null, true) }
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.i1lLLiILI.iLlll1lIIL -> { listener.a(true) }
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.i1lLLiILI.IIILLlIi1IilI -> { listener.a(false) }
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.i1lLLiILI.i1lLLiILI -> { listener.a() }
                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.i1iL1ILlll1lL_2 -> { listener.i1iL1ILlll1lL(adEvent.i1lLLiILI) }
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.i1lLLiILI.ILill1111LIIi -> {}
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.i1lLLiILI.iilLiILi -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            15 -> {
                val current = firstCapture as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.IlLL11iiiIlLL_2
                val onBoundsChanged = secondCapture as Function1<Any?, *>
                val layoutCoordinates = p1 as LayoutCoordinates
                val buttonType = current.i1lLLiILI
                // Pixel positions become density-independent units by dividing by the display
                // density. The position is truncated to an int first, so x at 301.7 px with
                // density 2.0 gives 150.5, while the size is divided without truncation.
                val relativePosition = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ILill1111LIIi(
                    layoutCoordinates.localToRoot(Offset.Zero).x.toInt() / Resources.getSystem().displayMetrics.density,
                    layoutCoordinates.localToRoot(Offset.Zero).y.toInt() / Resources.getSystem().displayMetrics.density
                )
                // Each localToRoot call above and each density read below is made separately.
                // Their results combine into one new state that carries the captured button type.
                val height = layoutCoordinates.size.height / Resources.getSystem().displayMetrics.density
                val width = layoutCoordinates.size.width / Resources.getSystem().displayMetrics.density
                val size = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.iLlll1lIIL_2(width, height)
                val newState = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.IlLL11iiiIlLL_2(buttonType, relativePosition, size)
                // Nothing is reported while either dimension is zero, as at a first layout with no
                // size yet, or when the new state equals the captured one by equals, so unchanged
                // bounds cause no call.
                if (height > 0f && width > 0f && newState != current) {
                    onBoundsChanged(newState)
                }
                Unit
            }
            16 -> {
                val composable = this.secondCapture as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.iILLIILii
                val viewFactory = this.firstCapture as Function2<Context, Any?, *>
                val context = p1 as Context
                // The factory receives the context and the captured value. Its result must be a
                // View or the cast throws, and that View is this case's return value.
                viewFactory(context, composable) as View
            }
            17 -> {
                val position = secondCapture as MutableState<Offset?>
                val itemSize = firstCapture as MutableState<IntSize?>
                val coordinates = p1 as LayoutCoordinates
                // Both values are written on every call: the root-relative position of the
                // element's origin and its pixel size. Each write is a separate state write.
                val offset = coordinates.localToRoot(Offset.Zero)
                position.value = offset
                val size = coordinates.size
                itemSize.value = size
                Unit
            }
            18 -> {
                val coroutineScope = firstCapture as TaskScope
                val processor = secondCapture as ItemProcessor
                val data = p1 as ItemData
                val id = data.delayHideTime
                // The hide delay is read before launch and passed to the job alongside the processor
                // and the data.
                coroutineScope.launch(block = CoroutineBlock(id, processor, data, null, 11))
                Unit
            }
            19 -> {
                // Removes any pending posts of the captured runnable from the scheduler's handler.
                // It does the same whether the completion cause is null or a failure.
                val scheduler = firstCapture as CallbackScheduler
                val runnable = secondCapture as com.vungle.ads.internal.util.i1iL1ILlll1lL_2
                val throwable = p1 as Throwable?
                scheduler.handler.removeCallbacks(runnable)
                Unit
            }
            20 -> {
                // Cases 20 to 25 share this shape: the dao's insert adapter writes the whole
                // captured entity array on the connection passed as the argument, not on one the
                // dao opens.
                val dao = firstCapture as CollectionDaoImpl
                val entities = secondCapture as Array<CollectionAttr>
                val db = p1 as SQLiteConnection
                dao.insertAdapter.insert(db, entities)
                Unit
            }
            21 -> {
                val dao = firstCapture as JigsawDaoImpl
                val jigsawAttrs = secondCapture as Array<JigsawAttr>
                val db = p1 as SQLiteConnection
                dao.insertAdapter.insert(db, jigsawAttrs)
                Unit
            }
            22 -> {
                val dao = firstCapture as JourneyDaoImpl
                val entities = secondCapture as Array<JourneyAttr>
                val db = p1 as SQLiteConnection
                dao.insertAdapter.insert(db, entities)
                Unit
            }
            23 -> {
                val dao = firstCapture as JourneyGiftDaoImpl
                val entities = secondCapture as Array<JourneyGiftAttr>
                val db = p1 as SQLiteConnection
                dao.insertAdapter.insert(db, entities)
                Unit
            }
            24 -> {
                val dao = firstCapture as JourneyLevelDaoImpl
                val entities = secondCapture as Array<JourneyLevelAttr>
                val db = p1 as SQLiteConnection
                dao.insertAdapter.insert(db, entities)
                Unit
            }
            25 -> {
                val dao = firstCapture as ProgressDaoImpl
                val entities = secondCapture as Array<ProgressAttr>
                val db = p1 as SQLiteConnection
                dao.insertAdapter.insert(db, entities)
                Unit
            }
            26 -> {
                val pref = firstCapture as PreferenceStore
                val result = secondCapture as String
                val mutablePreferences = p1 as MutablePreferences
                // The value goes into the mutable preferences before applyValue is called, so that
                // call receives preferences that already contain it. This case returns null rather
                // than Unit.
                mutablePreferences.set(PreferenceStore.VALUE_KEY, result)
                pref.applyValue(mutablePreferences, result)
                null
            }
            27 -> {
                val carouselState = firstCapture as CarouselState
                val coroutineScope = secondCapture as TaskScope
                val size = p1 as IntSize
                val containerSize = carouselState.containerSize
                // Works only on a real size change: the new size is stored and one animation
                // coroutine is launched. Repeated calls with the same size do nothing and launch
                // nothing.
                if (containerSize.value != size) {
                    containerSize.value = size
                    coroutineScope.launch(block = GuideAnimationCoroutine(carouselState, 0))
                }
                Unit
            }
            28 -> {
                val carouselState = firstCapture as CarouselState
                val items = secondCapture as ArrayList<*>
                val orientation = Orientation.Vertical
                val placementScope = p1 as Placeable.PlacementScope
                // The carousel offset is rounded to whole pixels, so -37.6 becomes -38.
                val offset = (carouselState.offset.value as Number).toFloat().roundToInt()
                for (item in items) {
                    val (index, placeable) = item as Pair<*, *>
                    // Each item must be a Pair of an index and a Placeable. With an item size of
                    // 300, index 2 and offset -38, x is 562. y is always 0, and placeRelative
                    // mirrors x in right-to-left layouts.
                    val x = carouselState.getItemSize() * (index as Number).toInt() + offset
                    with(placementScope) { (placeable as Placeable).placeRelative(x, 0) }
                }
                Unit
            }
            else -> {
                // The new state is built by the companion's copyWithState from LoadStatus.Finished
                // and the two captured lists.
                val notCompletedHorizontalScrollsKeys = this.firstCapture as List<*>
                val snapshottedHorizontalScrolls = this.secondCapture as ArrayList<*>
                val uiState = p1 as UiState
                UiState.copyWithState(LoadStatus.Finished, notCompletedHorizontalScrollsKeys, snapshottedHorizontalScrolls)
            }
        }
    }
}
