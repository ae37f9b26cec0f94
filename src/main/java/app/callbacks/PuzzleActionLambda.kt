/*
 * Bundles six unrelated callbacks behind one single-argument function, chosen by kind. They cover
 * list-item visibility tracking, summing prefetched item sizes for a lazy grid, drawing a
 * text-field cursor, filling a legacy input-method request, recording a navigation back-stack
 * entry, and adding library items to a lazy grid. Each kind stores its captured values in the
 * generic slots first to fifth and casts them back on every invoke. A constructor and its invoke
 * branch must therefore agree on which slot holds what. The secondary constructors fix that
 * mapping for kinds 0, 1 and 5, and the remaining one takes the kind explicitly.
 */
package app.callbacks

import android.graphics.Rect
import android.os.Bundle
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchResultScopeImpl
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldCursor_androidKt
import androidx.compose.foundation.text.II1LlI1i_2
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.internal.NavControllerImpl
import app.analytics6.JigsawLoadManager
import app.ui.banner.LibraryItemContent
import app.ui.guide.LibraryGuideController
import com.renleria.puzzle.data.model.JigsawDetail
import kotlin.jvm.internal.Ref
import androidx.compose.ui.unit.round

/**
 * The slots are untyped, so a mismatch between slot contents and kind shows up only as a cast
 * failure when invoke runs.
 */
class PuzzleActionLambda private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
) : Function1<Any?, Unit> {

    /**
     * Builds kind 5, which invoke handles in its else branch. The items state goes to first, the
     * secondary state to second, the int state to third, the controller to fourth and the rect to
     * fifth.
     */
    constructor(
        controller: LibraryGuideController,
        rect: Rect,
        intState: MutableIntState,
        itemsState: State<*>,
        secondaryState: State<*>,
    ) : this(5, itemsState, secondaryState, intState, controller, rect)

    /**
     * Builds kind 0 with visible state first, shown state second, active state third, detail
     * fourth and rect fifth, matching the casts in branch 0.
     */
    constructor(
        visibleState: MutableState<*>,
        rect: Rect,
        shownState: MutableState<*>,
        detail: JigsawDetail,
        activeState: MutableState<*>,
    ) : this(0, visibleState, shownState, activeState, detail, rect)

    /**
     * The parameter order differs from the stored order: the argument named fifth lands in the
     * fourth slot and the one named fourth in the fifth.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fifth: Any?,
        fourth: Any?,
        kind: Int,
    ) : this(kind, first, second, third, fourth, fifth)

    /**
     * Builds kind 1, with the measure result in fourth and the callback in fifth. index is
     * accepted but not stored.
     */
    constructor(
        sizes: ArrayList<Int>?,
        counter: Ref.IntRef,
        requests: List<*>,
        onResult: Function1<*, *>?,
        index: Int,
        result: LazyGridMeasureResult,
    ) : this(1, sizes, counter, requests, result, onResult)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?
    ) {
        // Kinds 0 to 4 have their own branch, and every other value runs the lazy-grid branch.
        when (kind) {
            0 -> {
                val visibleState =
                    first as MutableState<Boolean>

                val rect =
                    fifth as Rect

                val shownState =
                    second as MutableState<Boolean>

                val detail =
                    fourth as JigsawDetail

                val activeState =
                    third as MutableState<Boolean>

                val coordinates =
                    p1 as LayoutCoordinates

                // Any exception while measuring or reporting is swallowed, leaving the states as
                // far as they had been updated.
                try {
                    val wasVisible =
                        visibleState.value

                    // The position is taken in root coordinates and rounded to whole pixels so it
                    // can be compared with the integer rect.
                    val position =
                        coordinates.localToRoot(Offset.Zero).round()

                    val size =
                        coordinates.size

                    val width =
                        size.width

                    val visible: Boolean
                    // A zero width or height counts as not visible.
                    if (width > 0) {
                        val height =
                            size.height

                        if (height > 0) {
                            val left =
                                position.x

                            val top =
                                position.y

                            // Quarters use integer division. With top 50 and height 100, the bands
                            // checked are 50 to 125 and 75 to 150, and the rect must hold a whole
                            // band.
                            val right =
                                width + left

                            // Visible when either the upper or the lower three quarters lie inside the rect
                            visible = rect.contains(left, top, right, height * 3 / 4 + top) ||
                                rect.contains(left, height / 4 + top, right, top + height)
                        } else {
                            visible = false
                        }
                    } else {
                        visible = false
                    }

                    visibleState.value = visible

                    // Reporting happens only when visibility changes, so repeated layout passes
                    // with the same result report nothing.
                    if (wasVisible != visibleState.value) {
                        // shownState is only ever set to true here, so onFirstVisible fires at
                        // most once per shown state.
                        if (!shownState.value) {
                            shownState.value = true
                            JigsawLoadManager.onFirstVisible(detail)
                        }

                        // A change to hidden always reports onHidden. A change to visible reports
                        // onVisible and onExposed only while activeState is true.
                        if (!visibleState.value) {
                            JigsawLoadManager.onHidden(detail)
                        } else if (activeState.value) {
                            JigsawLoadManager.onVisible(detail)
                            JigsawLoadManager.onExposed(detail)
                        }
                    }
                } catch (e: Exception) {
                    // ignored
                }
            }
            1 -> {
                // When sizes is null, the totals are computed but not collected, and the result
                // callback is never called.
                val sizes =
                    first as MutableList<Int>?

                val counter =
                    second as Ref.IntRef

                val requests =
                    third as List<*>

                val onResult =
                    fifth as Function1<Any?, Any?>?

                val result =
                    fourth as LazyGridMeasureResult

                val scope =
                    p1 as LazyLayoutPrefetchState.PrefetchResultScope

                val count =
                    scope.placeablesCount

                var total = 0
                // Sums each placeable's extent along the main axis: heights for a vertical grid,
                // widths otherwise. Two placeables of height 40 and 60 in a vertical grid give
                // 100.
                for (index in 0 until count) {
                    total += (if (result.orientation == Orientation.Vertical) {
                        scope.getSize(index).height
                    } else {
                        scope.getSize(index).width
                    }).toInt()
                }

                sizes?.add(total)

                // The shared counter is compared with the number of requests. On a match the
                // callback receives every size collected so far; otherwise the counter is only
                // incremented and nothing is reported.
                if (counter.element == requests.size) {
                    if (onResult != null && sizes != null) {
                        onResult.invoke(LazyGridPrefetchResultScopeImpl(sizes))
                    }
                } else {
                    counter.element++
                }
            }
            2 -> {
                val cursorState =
                    first as CursorAnimationState

                val offsetMapping =
                    second as OffsetMapping

                val value =
                    third as TextFieldValue

                val textFieldState =
                    fifth as LegacyTextFieldState

                val brush =
                    fourth as Brush

                val scope =
                    p1 as ContentDrawScope

                // The content is drawn first so that the cursor line lies on top of the text.
                scope.drawContent()

                val alpha =
                    cursorState.cursorAlpha

                // At zero alpha nothing beyond the content is drawn.
                if (alpha != 0.0f) {
                    val selection =
                        value.selection

                    // The cursor follows the selection start, mapped into transformed offsets
                    // because the layout result describes the transformed text.
                    val transformedOffset =
                        offsetMapping.originalToTransformed(selection.start)

                    val proxy =
                        textFieldState.layoutResult

                    val cursorRect =
                        if (proxy != null) {
                            proxy.value.getCursorRect(transformedOffset)
                        } else {
                            // Without a layout result the cursor rect is empty at the origin,
                            // which gives a zero-length line at the left edge.
                            androidx.compose.ui.geometry.Rect(0.0f, 0.0f, 0.0f, 0.0f)
                        }

                    // The thickness is floored to whole pixels and kept at least 1.
                    var width =
                        Math.floor(scope.toPx(TextFieldCursor_androidKt.DefaultCursorThickness).toDouble()).toFloat()
                    if (width < 1.0f) {
                        width = 1.0f
                    }

                    val halfWidth =
                        width / 2

                    var centerX =
                        cursorRect.left + halfWidth

                    // centerX is clamped into halfWidth to area width minus halfWidth so the line
                    // stays inside. The lower clamp runs last and wins when the area is narrower
                    // than the line. Width 2, area 100 and cursor left 99.5 give 100.5, which is
                    // clamped to 99.
                    val maxX =
                        scope.size.width - halfWidth
                    if (centerX > maxX) {
                        centerX = maxX
                    }

                    val clampedX =
                        if (!(centerX < halfWidth)) centerX else halfWidth

                    // Odd widths are centered on half pixels to stay crisp
                    val x =
                        if (width.toInt() % 2 == 1) {
                            // Width 3 and clampedX 10.7 give 10.5, while width 2 rounds 10.7 to
                            // 11.
                            Math.floor(clampedX.toDouble()).toFloat() + 0.5f
                        } else {
                            Math.rint(clampedX.toDouble()).toFloat()
                        }

                    val top =
                        cursorRect.top

                    // Start and end share x, so the line is vertical.
                    val start =
                        Offset(x, top)

                    val bottom =
                        cursorRect.bottom

                    scope.drawLine(
                        brush,
                        start,
                        Offset(x, bottom),
                        width,
                        alpha = alpha
                    )
                }
            }
            3 -> {
                val value =
                    first as TextFieldValue

                val adapter =
                    second as AndroidLegacyPlatformTextInputServiceAdapter

                val imeOptions =
                    third as ImeOptions

                val editCommand =
                    fifth as II1LlI1i_2

                val onImeAction =
                    fourth as Function1<Any?, Unit>

                val request =
                    p1 as LegacyTextInputMethodRequest

                // When the adapter has no modifier node, the three node-derived request fields are
                // set to null.
                val node =
                    adapter.textInputModifierNode

                // Overwrites the request's state, options and callbacks with the captured ones.
                request.state = value
                request.imeOptions = imeOptions
                request.onEditCommand = editCommand
                request.onImeActionPerformed = onImeAction
                request.legacyTextFieldState = node?.legacyTextFieldState
                request.textFieldSelectionManager = node?.textFieldSelectionManager
                request.viewConfiguration = node?.viewConfiguration
            }
            4 -> {
                val navigated =
                    first as Ref.BooleanRef

                val entries =
                    second as ArrayList<NavBackStackEntry>

                val consumedCount =
                    third as Ref.IntRef

                val controller =
                    fifth as NavControllerImpl

                val args =
                    fourth as Bundle?

                val entry =
                    p1 as NavBackStackEntry

                // Sets the shared flag so the caller can see that this callback ran.
                navigated.element = true

                val index =
                    entries.indexOf(entry)

                val poppedEntries: List<NavBackStackEntry>
                // Entries from the consumed count through the entry's own index are passed on, and
                // the count then moves past it. With count 0 and index 2, entries 0 to 2 are
                // passed and the count becomes 3; a later index 4 passes entries 3 and 4.
                if (index != -1) {
                    val start =
                        consumedCount.element

                    val end =
                        index + 1

                    poppedEntries = entries.subList(start, end)
                    consumedCount.element = end
                } else {
                    // An entry not found in the list pops nothing.
                    poppedEntries = emptyList()
                }

                // The entry itself is added with its destination and the captured args, together
                // with the entries gathered before it.
                controller.addEntryToBackStack(entry.destination, args, entry, poppedEntries)
            }
            else -> {
                val itemsState =
                    first as State<*>

                val secondaryState =
                    second as State<*>

                val intState =
                    third as MutableIntState

                val controller =
                    fourth as LibraryGuideController

                val rect =
                    fifth as Rect

                val scope =
                    p1 as LazyGridScope

                // The item count comes from the list held by the items state when this grid
                // content runs. A value that is not a List fails this cast.
                val size =
                    (itemsState.value as List<*>).size

                // Every item's content shares the same controller, rect and states.
                val content =
                    LibraryItemContent(
                        controller,
                        rect,
                        intState,
                        secondaryState,
                        itemsState
                    )

                // Registers size items with no key function, each rendered by the content wrapped
                // in a composable lambda.
                LazyGridScope.items(
                    scope,
                    size,
                    null,
                    ComposableLambdaImpl(609383876, content, true),
                    14
                )
            }
        }
    }
}
