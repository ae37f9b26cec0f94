/*
 * Emits one of three Compose page bodies picked by caseIndex, and receives the composer and the
 * changed bit mask that the runtime passes to a composable lambda. Case 0 builds a column by hand
 * through the composer's node API. The column holds a select-mode switch and, while selection is
 * visible, a selected-task count and one checkbox row per daily task. Case 1 places a watermark
 * over a single-column load-more grid of progress items, and case 2 lays out a multi-column
 * journey gift grid. Each case remembers its callbacks or grid content in the slot table and
 * rebuilds them only when its keys change. Each case skips its whole group when the runtime
 * reports nothing changed.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalComposeApi::class)

package ALBEVIA

import android.graphics.Rect
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.Text
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import NorsaLor.DailyTaskManager
import events.JourneyLambda
import app.home.LoadMoreLayoutContent
import app.compose.invokeComposable
import app.compose.invokeComposableValue
import app.loadmore.LoadMoreController
import app.loadmore.LoadMoreGrid
import app.jigsaw.actions.JigsawViewModel
import res.R
import app.background.ActionLambda
import QuataNix.DailyTask
import com.renleria.puzzle.data.model.ProgressDetail
import app.callbacks.LogoWatermark
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color

/**
 * Composable page contents (debug task selection, progress grid, journey gift grid),
 * selected by [caseIndex].
 */
class PageContentLambda(
    val state: Any?,
    val data: Any?,
    val extras: Any?,
    val state2: Any?,
    val caseIndex: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /** Journey gift grid content (case 2). */
    constructor(
        controller: LoadMoreController,
        gridState: State<*>,
        firstState: MutableState<*>,
        secondState: MutableState<*>
    ) : this(firstState, controller, gridState, secondState, 2)

    /**
     * p1 is the receiver scope, which only case 1 reads, as a BoxScope; p2 is the Composer and p3
     * the changed mask. The four fields are reinterpreted per case, so one field holds different
     * types depending on caseIndex. Every path ends by returning Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // In this case state is the selection-visible flag and data is the list of
                // selected tasks. extras maps task titles to checked states, and state2 is the map
                // handed to each toggle callback.
                val selectionVisible = state as MutableState<Boolean>
                val selectedTasks = data as List<*>
                val checkedStates = extras as Map<String, MutableState<Boolean>>
                val selectedTasksForToggle = state2 as Map<*, *>
                val composer = p2 as Composer
                val changed = p3 as Int

                // The body runs only when this check passes; otherwise the group is skipped
                // through skipToGroupEnd and nothing below is emitted or updated.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val verticalArrangement = Arrangement.Top
                    val horizontalAlignment = Alignment.Companion.Start
                    // columnMeasurePolicy with top arrangement and start alignment stacks children
                    // top to bottom, aligned to the start edge. The same arrangement and alignment
                    // are reused for the inner task column.
                    val measurePolicy = invokeComposableValue(composer, 0) { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = composer.materialize(Modifier)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // Opens the outer column node. On first composition a new ComposeUiNode is
                    // created; on recomposition the existing node at this position is reused, and
                    // the setters below push the current policy, locals and modifier into it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(measurePolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(localMap, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is kept in the slot table, so it is applied to the node only
                    // when inserting or when it differs from the stored value.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(modifier, setModifier)

                    val selectMode = selectionVisible.value
                    // Remembered without keys, so the ActionLambda bound to selectionVisible with
                    // index 5 is created once and kept across recompositions.
                    var toggleSelection = composer.rememberedValue()
                    if (toggleSelection === Composer.Empty) {
                        toggleSelection = ActionLambda(selectionVisible as MutableState<Any?>, 5)
                        composer.updateRememberedValue(toggleSelection)
                    }
                    invokeComposable(composer, 390) { DebugTaskWidgets.SelectModeSwitch(selectMode, toggleSelection as (Boolean) -> Unit) }

                    // The two branches open replace groups with different keys, so toggling
                    // visibility swaps the whole task subtree in or out instead of matching it
                    // slot by slot. Both branches share the endReplaceGroup after the if.
                    if (selectionVisible.value) {
                        composer.startReplaceGroup(-1737084698)
                        // The count shown is the size of selectedTasks at this composition.
                        val countText = (
                            "\u5df2\u9009\u62e9\u4efb\u52a1\u6570\u91cf\uff1a" + selectedTasks.size
                        )
                        val weight = FontWeight.Medium
                        val fontSize = 12.sp
                        val color = Color(4281545523L)
                        invokeComposable(composer, 0) {
                            Text(countText, style = TextStyle(color = color, fontSize = fontSize, fontWeight = weight))
                        }
                        invokeComposable(composer, 0) { Spacer(Modifier.height(5.0f.dp)) }

                        val listModifier = Modifier.fillMaxWidth(1.0f)
                        val listMeasurePolicy = invokeComposableValue(composer, 0) { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
                        val listKeyHash = composer.compositeKeyHashCode.hashCode()
                        val listLocalMap = composer.currentCompositionLocalMap
                        val materializedListModifier = composer.materialize(listModifier)
                        if (composer.applier == null) {
                            invalidApplier()
                        }
                        // Opens an inner full-width column for the task rows; the endNode right
                        // after the loop closes it.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(listMeasurePolicy, setMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(listLocalMap, setLocals)
                        if (composer.inserting || composer.rememberedValue() != listKeyHash) {
                            composer.updateRememberedValue(listKeyHash)
                            composer.apply(listKeyHash, setKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(materializedListModifier, setModifier)

                        composer.startReplaceGroup(1073750315)
                        // Each iteration remembers one callback. Remembered values are positional
                        // within this replace group, so when tasks are added, removed or
                        // reordered, a slot can hold another task's callback. The changedInstance
                        // check below then detects the different task instance and builds a new
                        // callback.
                        for (task in DailyTaskManager.tasksLazy.value as List<DailyTask>) {
                            invokeComposable(composer, 0) { Spacer(Modifier.height(2.0f.dp)) }
                            val taskTitle = task.title
                            val checkedState: State<Boolean>? = checkedStates[taskTitle]
                            // A task whose title has no entry in checkedStates is shown unchecked.
                            val checked = checkedState?.value ?: false
                            // The callback is rebuilt whenever any of the four captured objects is
                            // a different instance from the last composition, so it does not keep
                            // references to a replaced task, list or map.
                            val keysChanged = composer.changedInstance(task) or composer.changedInstance(selectedTasksForToggle) or
                                composer.changedInstance(selectedTasks) or composer.changedInstance(checkedStates)
                            var onCheckedChange = composer.rememberedValue()
                            if (keysChanged || onCheckedChange === Composer.Empty) {
                                onCheckedChange = TaskToggleCallback(task, selectedTasksForToggle, selectedTasks, checkedStates)
                                composer.updateRememberedValue(onCheckedChange)
                            }
                            invokeComposable(composer, 0) { DebugTaskWidgets.TaskCheckItem(taskTitle, checked, onCheckedChange as (Boolean) -> Unit) }
                        }
                        composer.endReplaceGroup()
                        // This endNode closes the inner task column; the outer column is closed by
                        // the endNode after endReplaceGroup.
                        composer.endNode()
                    } else {
                        // An empty group with its own key keeps the slot table balanced while
                        // selection is hidden.
                        composer.startReplaceGroup(-1740758477)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    // Skipping leaves the previously emitted column and its remembered callbacks
                    // as they were.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // In this case state is the load-more controller, data a Rect, extras the
                // JigsawViewModel and state2 the State holding the progress items.
                val controller = state as LoadMoreController
                val rect = data as Rect
                val handler = extras as JigsawViewModel
                val itemState = state2 as State<*>
                val box = p1 as BoxScope
                val composer = p2 as Composer
                var changed = p3 as Int

                // When the caller has not already said whether the BoxScope changed, the composer
                // is asked. It sets 4 when the scope changed and 2 when it is the same, and the
                // combined mask then feeds the skip check, which compares bits 0x13 against 18.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(box)) 4 else 2)
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // The watermark sits at the bottom start of the box, raised by the bottom
                    // navigation height.
                    invokeComposable(composer, 0) { LogoWatermark(
                        controller,
                        with(box) { Modifier.align(Alignment.Companion.BottomStart) }.padding(
                            bottom = dimensionResource(R.dimen.home_bottom_nav_height)
                        )
                    ) }
                    // Lays out one fixed column with horizontal margins from resources and bottom
                    // content padding, plus a footer padded by the navigation height.
                    val columns = GridCells.Fixed(1)
                    val gridModifier = Modifier.fillMaxSize().padding(
                        horizontal = invokeComposableValue(composer, 0) { dimensionResource(R.dimen.my_progress_item_margin_horizontal) }
                    )
                    val contentPadding = PaddingValues(
                        bottom = invokeComposableValue(composer, 0) { dimensionResource(R.dimen.my_collection_page_padding_bottom) }
                    )
                    val bottomPadding = PaddingValues(
                        bottom = invokeComposableValue(composer, 0) { dimensionResource(R.dimen.home_bottom_nav_height) }
                    )
                    // The grid content is rebuilt only when rect or handler becomes a different
                    // instance. itemState is not part of the key, so the content keeps the State
                    // it was first built with until one of those two changes.
                    val keysChanged = composer.changedInstance(rect) or composer.changedInstance(handler)
                    var content = composer.rememberedValue()
                    if (keysChanged || content === Composer.Empty) {
                        content = LoadMoreLayoutContent(itemState as State<MutableList<ProgressDetail>>, rect, handler, 0)
                        composer.updateRememberedValue(content)
                    }
                    invokeComposable(composer, 0) { LoadMoreGrid(
                        columns, gridModifier, contentPadding, layoutState = controller, footerContentPadding = bottomPadding,
                        content = content as LazyGridScope.() -> Unit
                    ) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // These fields come from the secondary constructor, which stores the controller in
                // data, the grid state in extras and the two mutable states in state and state2.
                val controller = data as LoadMoreController
                val gridState = extras as State<*>
                val firstState = state as MutableState<*>
                val secondState = state2 as MutableState<*>
                val composer = p2 as Composer
                val changed = p3 as Int

                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The column count is read again on every composition that is not skipped.
                    val columnCount = com.moloco.sdk.internal.publisher.il1I1IlL11_2.I11iLlLIiIi1l()
                    val columns = GridCells.Fixed(columnCount)
                    val defaultHorizontalArrangement = Arrangement.Start
                    // Items are spaced horizontally and vertically by resource dimensions. The top
                    // padding comes before fillMaxSize, so the grid fills the space left below
                    // that padding.
                    val horizontalArrangement = Arrangement.spacedBy(
                        invokeComposableValue(composer, 0) { dimensionResource(R.dimen.journey_gift_page_item_horizontal_padding) }
                    )
                    val contentPadding = PaddingValues(
                        top = invokeComposableValue(composer, 0) { dimensionResource(R.dimen.journey_gift_page_item_content_padding_top) }
                    )
                    val topPadding = invokeComposableValue(composer, 0) { dimensionResource(R.dimen.journey_gift_page_top_padding) }
                    val gridModifier = Modifier.padding(top = topPadding)
                        .then(Modifier.fillMaxSize())
                    val bottomPadding = PaddingValues(
                        bottom = invokeComposableValue(composer, 0) { dimensionResource(R.dimen.home_bottom_nav_height) }
                    )
                    val verticalArrangement = Arrangement.spacedBy(
                        invokeComposableValue(composer, 0) { dimensionResource(R.dimen.journey_gift_page_item_padding) }
                    )
                    // Remembered with no keys, so the JourneyLambda keeps the gridState and the
                    // two mutable states from the first composition even if later calls pass other
                    // instances.
                    var content = composer.rememberedValue()
                    if (content === Composer.Empty) {
                        content = JourneyLambda(gridState, firstState, secondState, 15)
                        composer.updateRememberedValue(content)
                    }
                    invokeComposable(composer, 0) { LoadMoreGrid(
                        columns, gridModifier, contentPadding, verticalArrangement, horizontalArrangement,
                        layoutState = controller, footerContentPadding = bottomPadding, content = content as LazyGridScope.() -> Unit
                    ) }
                } else {
                    // When skipped, the previously emitted grid and its remembered content stay in
                    // place.
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
