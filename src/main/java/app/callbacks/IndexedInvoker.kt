/*
 * Dispatches on an integer case index to run one of thirty unrelated zero-argument actions against
 * an untyped target, so a single Function0 class can serve as many different callbacks. Each
 * branch casts target to the type it expects, then either returns a computed value or performs a
 * side effect and returns Unit. An index paired with a target of the wrong type fails with
 * ClassCastException at that cast. Some branches touch state outside the instance: the back-press
 * branch reads and writes AppUtils.cachedTimestamp across calls, the guide branch sets controller
 * visibility and a stored flag, and the drag branch locks the drag controller's collections.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.callbacks

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.SystemClock

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.durationScale
import androidx.compose.foundation.text.input.internal.selection.calculateSelectionMagnifierCenterAndroid
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode
import androidx.compose.material.ripple.AndroidRippleIndicationInstance
import androidx.compose.material.ripple.AndroidRippleNode
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.lifecycle.savedStateHandlesVM
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.NavInflater
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment

import app.storage.KeyValueStore
import app.toast.ToastUtils
import com.chartboost.sdk.impl.cd
import com.renleria.puzzle.data.model.JourneyLevelDetail

import app.banner.action.JourneyDialogModel
import app.banner.action.JourneyViewModel
import coil3.memory.RealMemoryCache
import coil3.memory.RealStrongMemoryCache
import coil3.memory.RealWeakMemoryCache
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import jigsaw.res.PieceAnalyticsParams
import jigsaw.res.PicProgressStats
import app.deferred.DeferredValue
import app.dialog.PendingDialogAction
import app.ui.compose.HintTipController
import puzzle.drag.DragState
import sizing.LevelType
import torneBex.AnimatedShapeTask as HomeListGuideStep
import app.hint.task.HintActionTask
import app.home.ui.HomeTab
import app.startup3.LinkNavigator
import app.journey.state.JourneyGiftState
import app.journey.state.JourneyState
import app.model2.JourneyAction
import app.model2.NavItemClick
import app.nav.StateSaver
import puzzle.drag.AnimationSource
import puzzle.drag.PieceDragController
import puzzle.drag.PieceGroupDragHandler
import puzzle.drag.DragController
import app.res.R
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import app.storage.UserIdTracker
import config.ConfigValue
import app.imageshare.TaskScheduler
import app.ui.guide.LibraryGuideController
import app.util3.AppUtils
import events.SubscribeEvent
import events.SubsViewModel
import game.hint.HintController
import jigsaw.model.timer.PieceDragState

import kotlin.reflect.KType
import kotlinx.serialization.descriptors.SerialDescriptor

import java.util.ArrayList

/**
 * Runs one of several callbacks on [target], picked by [caseIndex].
 */
class IndexedInvoker(
    @JvmField val target: Any?,
    @JvmField val caseIndex: Int
) : Function0<Any?> {

    /**
     * The return type is Any? because the branches return different things: a computed value, an
     * array, a map, a memory cache, a list, a serial descriptor, a classifier, a shader or null,
     * an Offset, true, a NavHostController, or Unit. Any index outside 0 to 28 falls through to
     * the last branch.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                // Returns whatever compute produces, unchanged.
                val lambda = target as DeferredValue
                lambda.compute()
            }
            1 -> {
                val viewModel = target as SubsViewModel
                // Sends the SubscribeEvent singleton as an intent to the view model and returns
                // Unit.
                viewModel.handleIntent(SubscribeEvent.INSTANCE)
                Unit
            }
            2 -> {
                val lambda = target as cd
                lambda.b()
            }
            3 -> {
                val list = target as SnapshotStateList<HomeTab>
                // toTypedArray copies the list's current contents into a new array, so later
                // changes to the state list do not show up in the returned array.
                list.toTypedArray()
            }
            4 -> {
                val viewModel = target as JourneyViewModel
                // Sends the NavItemClick singleton intent and returns Unit.
                viewModel.handleIntent(NavItemClick.instance)
                Unit
            }
            5 -> {
                // A second back press within 3 seconds finishes the activity
                val activity = target as Activity?
                if (AppUtils.cachedTimestamp <= 0L) {
                    // On the first press no timestamp is stored, so the current uptime is recorded
                    // and the exit hint toast is shown.
                    AppUtils.cachedTimestamp = SystemClock.uptimeMillis()
                    ConfigValue.showToast(R.string.exit_app_tips)
                } else if (Math.abs(SystemClock.uptimeMillis() - AppUtils.cachedTimestamp) >= 3000L) {
                    // If 3000 ms or more have passed since the recorded press, this press counts
                    // as a fresh first press. For example, with a press at 10000 ms, a press at
                    // 14000 ms records 14000 and shows the toast again, while a press at 11200 ms
                    // (1200 ms later) falls through to finish.
                    AppUtils.cachedTimestamp = SystemClock.uptimeMillis()
                    ConfigValue.showToast(R.string.exit_app_tips)
                } else {
                    // Clearing the timestamp makes the next press start the cycle again. With a
                    // null activity the timestamp is still cleared, but nothing finishes.
                    AppUtils.cachedTimestamp = 0L
                    activity?.finish()
                }
                Unit
            }
            6 -> {
                val controller = target as LibraryGuideController
                // The guide is built only when it is not already showable, no picture has been
                // opened today, and the last measured bounds have positive size and a non-negative
                // position.
                if (!controller.canShow) {
                    if (PicProgressStats.todayPicClickCount() <= 0) {
                        if (controller.lastWidth > 0f && 
                            controller.lastHeight > 0f && 
                            controller.lastX >= 0f && 
                            controller.lastY >= 0f) {
                            if (PicProgressStats.todayPicClickCount() <= 0) {
                                // The four steps are linked into a ring, step1 to step3 to step2
                                // to step4 and back to step1, so the guide sequence loops. step1
                                // is stored as the hide timer and reset to start it.
                                val step1 = HomeListGuideStep(controller, true, false, 1)
                                val step2 = HomeListGuideStep(controller, false, false, 2)
                                val step3 = HomeListGuideStep(controller, false, false, 0)
                                val step4 = HomeListGuideStep(controller, false, true, 3)
                                step1.nextGuide = step3
                                step3.nextGuide = step2
                                step2.nextGuide = step4
                                step4.nextGuide = step1
                                controller.hideTimer = step1
                                step1.reset()
                            }
                            // Visibility is set whenever the bounds check passes, and the stored
                            // flag is then written as false.
                            controller.isVisible.value = true
                            UserIdTracker.COMMON.putBoolean("home_list_guide_first_show", false)
                        }
                    }
                }
                Unit
            }
            7 -> {
                val list = target as Pair<*, *>
                // Builds a read-only map with the pair as its only entry.
                mapOf(list)
            }
            8 -> {
                // Memory cache sized as a share of the app's memory class
                val appContext = (target as coil3.ImageLoader.Builder).application
                // The cache takes 20% of the memory class by default and 15% on low-RAM devices.
                // If the system service lookup throws, the share stays at 0.2.
                var percent = 0.2
                try {
                    if (appContext.getSystemService(ActivityManager::class.java)!!.isLowRamDevice) {
                        percent = 0.15
                    }
                } catch (e: Exception) {
                }
                if (!(0.0 <= percent && percent <= 1.0)) {
                    throw IllegalArgumentException("percent must be in the range [0.0, 1.0].")
                }
                val weakCache = RealWeakMemoryCache()
                // 256 MB is used as the memory class when the ActivityManager lookup fails.
                var memoryClass = 256
                try {
                    val manager = appContext.getSystemService(ActivityManager::class.java)!!
                    // Apps that request a large heap use largeMemoryClass; all others use
                    // memoryClass.
                    memoryClass = if ((appContext.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
                        manager.largeMemoryClass
                    } else {
                        manager.memoryClass
                    }
                } catch (e: Exception) {
                }
                // The size in bytes is the share times the memory class in MB times 1048576,
                // truncated. For example, 0.2 × 256 × 1048576 = 53687091.2, giving 53687091; on a
                // low-RAM device with class 128, 0.15 × 134217728 gives 20132659.
                val strongCache = RealStrongMemoryCache((percent * (memoryClass * 1048576L)).toLong(), weakCache)
                // The same weak cache instance is passed to both the strong cache and the combined
                // cache that is returned.
                RealMemoryCache(strongCache, weakCache)
            }
            9 -> {
                val levelDetail = target as JourneyLevelDetail
                // The pending task is cancelled before the level is opened.
                TaskScheduler.cancelTask(PieceAnalyticsParams.defaultValue, false)
                LinkNavigator.openDetailPage(levelDetail, true)
                Unit
            }
            10 -> {
                val dialog = target as HintTipController
                dialog.topTips.value = true
                Unit
            }
            11 -> {
                val state = target as JourneyState?
                val levels = state?.levelStates ?: emptyList()
                // Keeps only gift levels that are claimed and not expanded, and returns an empty
                // list when the state is null. A missing journey name or gift image URL becomes an
                // empty string. For example, with three levels where only the second is a claimed,
                // collapsed gift, the result is one JourneyGiftState carrying that level's uuid.
                levels.mapNotNull { levelState ->
                    if (levelState.bean.isGiftLevel && 
                        levelState.isClaimed.value && 
                        !levelState.isExpanded.value) {
                        JourneyGiftState(
                            uuid = levelState.uuid,
                            giftName = state?.bean?.journeyName ?: "",
                            giftImageUrl = levelState.bean.giftImageUrl ?: ""
                        )
                    } else null
                }
            }
            12 -> {
                val dialog = target as JourneyDialogModel
                // Sends the Dismiss action to the dialog model and returns Unit.
                dialog.onAction(JourneyAction.Dismiss)
                Unit
            }
            13 -> {
                val controller = target as HintController
                val scope = controller.coroutineScope
                val strategy = controller.strategy
                val components = controller.playState
                
                // The PieceHunter strategy launches a hint on the content component without
                // checking isGuideAllowed(). Other strategies launch only when isGuideAllowed() is true.
                if (strategy == LevelType.PieceHunterStrategy) {
                    // The handler registered for the Content source must be a
                    // PieceGroupDragHandler, or this cast throws. Note that the argument order of
                    // HintActionTask differs between the two branches.
                    val content = components.getSourceHandler(AnimationSource.Content) as PieceGroupDragHandler
                    scope.launch(block =
                        HintActionTask(controller, content, null, 7))
                } else if (controller.isGuideAllowed()) {
                    // The handler registered for BottomList must be a PieceDragController, or this
                    // cast throws.
                    val bottomList = components.getSourceHandler(AnimationSource.BottomList) as PieceDragController
                    scope.launch(block =
                        HintActionTask(bottomList, controller, null, 8))
                }
                // Returns Unit whether or not a hint coroutine was launched.
                Unit
            }
            14 -> {
                val descriptor = target as PolymorphicSerializer<*>
                // Builds an OPEN polymorphic descriptor with two elements: "type" as a String and
                // "value" as a contextual descriptor named after the base class. For a base class
                // named Shape, the value's serial name is
                // "kotlinx.serialization.Polymorphic<Shape>". The serializer's annotations are
                // copied in.
                val safeDescriptor = buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN,
                    *emptyArray<SerialDescriptor>()
                ) {
                    element("type", String.serializer().descriptor)
                    element("value", buildSerialDescriptor("kotlinx.serialization.Polymorphic<${descriptor.baseClass.simpleName}>", SerialKind.CONTEXTUAL))
                    annotations = descriptor._annotations
                }
                // Attaches the base class to the descriptor, so the result carries the polymorphic
                // base class as its context.
                safeDescriptor.withContext(descriptor.baseClass)
            }
            15 -> {
                // Reads the first list element as a KType, so an empty list throws
                // IndexOutOfBoundsException. The returned classifier is nullable and may be null
                // for types that have no classifier.
                val type = (target as ArrayList<*>).get(0) as KType
                type.classifier
            }
            16 -> {
                val brushSpan = target as ShaderBrushSpan
                val size = brushSpan.size
                // A shader is created only when the packed size differs from this fixed value and
                // the size is not empty; otherwise the branch returns null.
                if (size.packedValue != 9205357640488583168L && 
                    !size.isEmpty()) {
                    brushSpan.shaderBrush.createShader(size)
                } else null
            }
            17 -> {
                val dragController = target as DragController
                // activeDrags is locked first and dragLayerList inside it, so any other code that
                // takes both locks must use the same order to avoid deadlock.
                synchronized(dragController.activeDrags) {
                    for (piece in dragController.activeDrags.keys) {
                        // Each dragged piece is returned to the Normal state. Its layer is removed
                        // from the layer list before being reset, so the sweep below does not
                        // reset that layer a second time.
                        piece.updateDragState(PieceDragState.Normal)
                        val layer = dragController.activeDrags[piece]
                        layer?.let {
                            synchronized(dragController.dragLayerList) {
                                dragController.dragLayerList.remove(it.item)
                                it.item.reset()
                            }
                        }
                    }
                    // After the map is cleared, any layers still in the list, including those not
                    // tied to an active drag, are reset and the list is emptied.
                    dragController.activeDrags.clear()
                    synchronized(dragController.dragLayerList) {
                        for (layer in dragController.dragLayerList) {
                            layer.reset()
                        }
                        dragController.dragLayerList.clear()
                    }
                }
                Unit
            }
            18 -> {
                val sendJob = target as CoroutineScope
                // Returns the duration scale read from the scope's coroutine context.
                sendJob.coroutineContext.durationScale
            }
            19 -> {
                val transitionState = target as SeekableTransitionState<*>
                val transition = transitionState.transition
                // Copies the transition's total duration into the state, or 0 when no transition
                // is attached. The value is converted through Number to Long.
                transitionState.totalDurationNanos = if (transition != null) {
                    (transition.totalDurationNanos as Number).toLong()
                } else 0L
                Unit
            }
            20 -> {
                // Returns the target itself, throwing ClassCastException if it is not a Rect.
                target as Rect
            }
            21 -> {
                val magnifierNode = target as TextFieldMagnifierNodeImpl28
                // When the magnifier is hidden and the drag did not start from touch, the branch
                // returns an Offset built from this fixed packed value. Otherwise it computes the
                // center from the text state, the selection, the layout and the magnifier size.
                if (!magnifierNode.visible && 
                    magnifierNode.textFieldSelectionState.directDragGestureInitiator != TextFieldSelectionState.InputType.Touch) {
                    Offset(9205357640488583168L)
                } else {
                    calculateSelectionMagnifierCenterAndroid(
                        magnifierNode.textFieldState,
                        magnifierNode.textFieldSelectionState,
                        magnifierNode.textLayoutState,
                        magnifierNode.magnifierSize
                    )
                }
            }
            22 -> {
                val textNode = target as TextAnnotatedStringNode
                // Clearing the substitution and then invalidating semantics, measurement and draw
                // makes the node lay out and draw its original text again. The branch returns
                // true.
                textNode.textSubstitution = null
                textNode.requireLayoutNode().invalidateSemantics()
                textNode.requireLayoutNode().invalidateMeasurements()
                textNode.invalidateDraw()
                true
            }
            23 -> {
                val textNode = target as TextStringSimpleNode
                // Same sequence as for the annotated node: clear the substitution, invalidate
                // semantics, measurement and draw, and return true.
                textNode.textSubstitution = null
                textNode.requireLayoutNode().invalidateSemantics()
                textNode.requireLayoutNode().invalidateMeasurements()
                textNode.invalidateDraw()
                true
            }
            24 -> {
                val rippleInstance = target as AndroidRippleIndicationInstance
                // Flips invalidateTick so its value differs from the one it held before this call,
                // then returns Unit.
                rippleInstance.invalidateTick = !rippleInstance.invalidateTick
                Unit
            }
            25 -> {
                val rippleNode = target as AndroidRippleNode
                // Requests a redraw of the ripple node and returns Unit.
                rippleNode.invalidateDraw()
                Unit
            }
            26 -> {
                val style = target as TextForegroundStyle
                // Returns the style unchanged.
                style
            }
            27 -> {
                val owner = target as ViewModelStoreOwner
                // Returns the SavedStateHandles view model held by the owner's store.
                owner.savedStateHandlesVM
            }
            28 -> {
                // Builds the host fragment's controller, registers its navigators and restores saved state
                val fragment = target as NavHostFragment
                // A fragment that is not attached has no context, so creating the controller fails
                // early with IllegalStateException.
                val context = fragment.context
                if (context == null) {
                    throw IllegalStateException("NavController cannot be created before the fragment is attached")
                }
                val navController = NavHostController(context)
                // The inflater is read here and used further down to inflate the graph once its id
                // is known.
                val inflaterLazy = navController.navInflater
                val controllerImpl = navController.impl
                // The lifecycle owner and ViewModel store are attached before any graph is set.
                navController.setLifecycleOwner(fragment)
                navController.setViewModelStore(fragment.viewModelStore)
                controllerImpl._navigatorProvider.addNavigator(
                    DialogFragmentNavigator(fragment.requireContext(), 
                    fragment.childFragmentManager)
                )
                val fragmentId = fragment.id
                // A fragment id of 0 or -1 falls back to the library's default container id; any
                // other id is used as the container for fragment destinations.
                val containerId = if (fragmentId == 0 || fragmentId == -1) androidx.navigation.fragment.R.id.nav_host_fragment_container
                    else fragmentId
                controllerImpl._navigatorProvider.addNavigator(
                    FragmentNavigator(fragment.requireContext(), 
                    fragment.childFragmentManager, containerId)
                )
                
                // SavedStateRegistry hands back a restored bundle only once per key. Restoring it
                // before the graph is set lets the saved back stack be applied.
                val savedState = fragment.savedStateRegistry
                    .consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                if (savedState != null) {
                    navController.restoreState(savedState)
                }
                // Registering a provider under the same key makes the controller's state get
                // written back on the next save.
                fragment.savedStateRegistry.registerSavedStateProvider(
                    "android-support-nav:fragment:navControllerState",
                    StateSaver(navController, 2)
                )
                
                // A restored graph id overrides whatever graphId the fragment held before.
                val graphState = fragment.savedStateRegistry
                    .consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                if (graphState != null) {
                    fragment.graphId = graphState.getInt("android-support-nav:fragment:graphId")
                }
                fragment.savedStateRegistry.registerSavedStateProvider(
                    "android-support-nav:fragment:graphId",
                    StateSaver(fragment, 3)
                )
                
                val graphId = fragment.graphId
                // The graph is chosen in this order: the fragment's graphId, inflated with no
                // start arguments, then the arguments' graph id together with the start
                // destination arguments. If both are 0, no graph is set.
                if (graphId != 0) {
                    val graph = inflaterLazy.inflate(graphId)
                    controllerImpl.setGraph(graph, null)
                } else {
                    val args = fragment.arguments
                    val argsGraphId = args?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startArgs = args?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (argsGraphId != 0) {
                        val graph = inflaterLazy.inflate(argsGraphId)
                        controllerImpl.setGraph(graph, startArgs)
                    }
                }
                // Returns the configured controller to the caller.
                navController
            }
            else -> {
                val layer = target as PendingDialogAction
                // Every index not matched above runs the pending dialog action and returns Unit.
                layer.invoke()
                Unit
            }
        }
    }
}
