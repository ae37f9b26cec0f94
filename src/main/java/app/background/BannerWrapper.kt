/*
 * Packs many small callbacks into one two-argument function object, and the kind field picks the
 * branch. Most kinds are composable bodies or restart lambdas that take a Composer and a
 * changed-flags Int. Those kinds either run a Content function or skip the group when the composer
 * allows it, and they return Unit. Kinds 19 to 23 are folding steps over CoroutineContext elements
 * and return the new accumulator, so each must get an accumulator of the type it first casts to.
 * No state is kept between calls beyond the kind field and whatever the Composer remembers.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.background

import actions.ActionLambda
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.fillMaxSize
import block.Block
import display.Display
import frame.Frame
import layer.Layer
import pages.PageBanner
import pages.PageGrid
import pages.PageList
import pages.PageOverlay
import pages.Pages
import pane.Pane
import panel.Panel
import section.Section
import sheet.Sheet
import source.Sources
import threadcontext.ThreadStateElement
import threadcontext.updateThreadState
import threadstate.ThreadStateHolder
import tile.Tile

import app.compose.shim.BackHandlers as BackHandlerKt
import app.compose.shim.BoxPolicies as BoxKt
import app.compose.shim.SizeKt
import app.compose.shim.TextKt
import app.compose.shim.ApplierChecks as ComposablesKt
import androidx.compose.runtime.Composer
import app.compose.shim.ChangedFlags as RecomposeScopeImplKt
import app.compose.shim.NodeUpdater as Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color

/**
 * An unlisted kind falls through to the back-handler branch. Passing argument types that do not
 * match a kind's casts fails with a ClassCastException at the first cast.
 */
class BannerWrapper(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (this.kind) {
            0 -> {
                val composer = first as Composer
                val changed = second as Int
                // When the low two bits of changed equal 2, the first argument is false. For
                // example, changed = 2 gives (2 and 3) = 2 with force bit 0, so the composer may
                // skip. Changed = 1 gives true with force bit 1, so the body runs.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val element: Modifier = Modifier.fillMaxSize()
                    val policy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalMap
                    val modifier: Modifier = composer.materialize(element)
                    val constructor = ComposeUiNode.Constructor
                    // A missing applier goes through invalidApplier and then always ends in a
                    // NullPointerException, so node creation never runs without an applier.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                        throw NullPointerException()
                    }
                    // startReusableNode must come before createNode or useNode, and the endNode
                    // call after the children closes it. Dropping either one leaves the
                    // composition groups unbalanced.
                    composer.startReusableNode()
                    // On first insertion a new UI node is built from the constructor. On
                    // recomposition the existing node is reused, and the setters below update it.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, policy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set(composer, map, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is written only when the node is new or the
                    // remembered value differs from the current hash.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        androidx.appcompat.view.menu.i1lLLiILI.iIlIi1LIli(hashCode, composer, hashCode, setCompositeKeyHash)
                    }
                    Updater.set(composer, modifier, ComposeUiNode.SetModifier)
                    // The children are emitted after the node setters and before endNode, so they
                    // become children of this full-size box aligned to the top start.
                    BackgroundContent.Content(null, composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = first as Composer
                val changed = second as Int
                // This kind emits no content and only skips its group when the composer allows it.
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = first as Composer
                // This branch reruns BackgroundScreen.Content with the flags returned by
                // updateChangedFlags(1) and ignores the second argument. Kinds 3 to 7, 11 to 18
                // and 24 to 26 have the same shape for their own Content functions, except that
                // kind 16 passes 7.
                BackgroundScreen.Content(RecomposeScopeImplKt.updateChangedFlags(1), composer)
                return Unit
            }
            3 -> {
                val composer = first as Composer
                Panel.Content(RecomposeScopeImplKt.updateChangedFlags(1), composer)
                return Unit
            }
            4 -> {
                val composer = first as Composer
                Sheet.Content(RecomposeScopeImplKt.updateChangedFlags(1), composer)
                return Unit
            }
            5 -> {
                val composer = first as Composer
                Tile.Content(RecomposeScopeImplKt.updateChangedFlags(1), composer)
                return Unit
            }
            6 -> {
                val composer = first as Composer
                Frame.Content(RecomposeScopeImplKt.updateChangedFlags(1), composer)
                return Unit
            }
            7 -> {
                val composer = first as Composer
                Pane.Content(RecomposeScopeImplKt.updateChangedFlags(1), composer)
                return Unit
            }
            8 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The last mask, 131070, has every bit set except the lowest, so every Text
                    // parameter after the string takes its default.
                    TextKt.Text("\u9009\u62e9\u56fd\u5bb6", null, 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val weight = FontWeight.Normal
                    val fontSize = 16.sp
                    val color = Color(4284900966L)
                    // The style is rebuilt each time this branch runs, with the fixed color, 16 sp
                    // and normal weight.
                    val textStyle = TextStyle(color = color, fontSize = fontSize, fontWeight = weight)
                    // Mask 65022 clears only bits 0, 9 and 16, so the string, the text alignment
                    // and the style are taken from the arguments and everything else uses its
                    // default.
                    TextKt.Text("action", null, 0L, 0L, null, null, null, 0L, null, TextAlign(3), 0L,
                        0, false, 0, 0, null, textStyle, composer, 6, 0, 65022)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val composer = first as Composer
                val changed = second as Int
                // This branch works the same way as kind 9 and differs only in the string shown.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val weight = FontWeight.Normal
                    val fontSize = 16.sp
                    val color = Color(4284900966L)
                    val textStyle = TextStyle(color = color, fontSize = fontSize, fontWeight = weight)
                    TextKt.Text("detail", null, 0L, 0L, null, null, null, 0L, null, TextAlign(3), 0L,
                        0, false, 0, 0, null, textStyle, composer, 6, 0, 65022)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val composer = first as Composer
                Pages.Header(RecomposeScopeImplKt.updateChangedFlags(1), composer)
                return Unit
            }
            12 -> {
                val composer = first as Composer
                Pages.Body(RecomposeScopeImplKt.updateChangedFlags(1), composer)
                return Unit
            }
            13 -> {
                val composer = first as Composer
                PageList.Content(RecomposeScopeImplKt.updateChangedFlags(1), composer)
                return Unit
            }
            14 -> {
                val composer = first as Composer
                PageGrid.Content(RecomposeScopeImplKt.updateChangedFlags(1), composer)
                return Unit
            }
            15 -> {
                val composer = first as Composer
                PageOverlay.Content(RecomposeScopeImplKt.updateChangedFlags(1), composer)
                return Unit
            }
            16 -> {
                val composer = first as Composer
                PageBanner.Content(RecomposeScopeImplKt.updateChangedFlags(7), composer)
                return Unit
            }
            17 -> {
                val composer = first as Composer
                Pages.Footer(RecomposeScopeImplKt.updateChangedFlags(1), composer)
                return Unit
            }
            18 -> {
                val composer = first as Composer
                Pages.Content(RecomposeScopeImplKt.updateChangedFlags(1), composer)
                return Unit
            }
            19 -> {
                val acc = first as String
                val element = second as CoroutineContext.Element
                // This step joins element strings with a comma. Starting from an empty
                // accumulator, elements A then B give "A" and then "A, B".
                return if (acc.length == 0) element.toString() else acc + ", " + element
            }
            20 -> {
                val acc = first as CoroutineContext
                val element = second as CoroutineContext.Element
                var result: CoroutineContext = element
                // Removing the element's key first makes the new element replace any element that
                // has the same key. If nothing else is left, the element alone is the result.
                val removed = acc.minusKey(element.key)
                val empty = kotlin.coroutines.EmptyCoroutineContext
                if (removed !== empty) {
                    val interceptorKey = kotlin.coroutines.ContinuationInterceptor.Key
                    val interceptor = removed.get(interceptorKey) as kotlin.coroutines.ContinuationInterceptor?
                    if (interceptor == null) {
                        result = kotlin.coroutines.CombinedContext(removed, element)
                    } else {
                        // The interceptor is taken out of the rest and passed as the outer last
                        // element, so it ends up outside both the element and the remainder.
                        val left = removed.minusKey(interceptorKey)
                        if (left === empty) {
                            result = kotlin.coroutines.CombinedContext(result, interceptor)
                        } else {
                            result = kotlin.coroutines.CombinedContext(
                                kotlin.coroutines.CombinedContext(left, element), interceptor)
                        }
                    }
                }
                return result
            }
            21 -> {
                var result: Any? = first
                val element = second as CoroutineContext.Element
                if (element is ThreadStateElement) {
                    // This step counts ThreadStateElements, starting from 0. The first match
                    // returns the element itself, so the next match finds a non-Int, takes 1 and
                    // returns 2, and a third match returns 3. Elements of other types leave the
                    // accumulator unchanged.
                    val count = (first as? Int) ?: 1
                    result = if (count == 0) element else count + 1
                }
                return result
            }
            22 -> {
                var found = first as ThreadStateElement?
                val element = second as CoroutineContext.Element
                if (found == null) {
                    // Only the first ThreadStateElement met in fold order is kept. Once found is
                    // set, later elements are ignored.
                    found = element as? ThreadStateElement
                }
                return found
            }
            23 -> {
                val state = first as ThreadStateHolder
                val element = second as CoroutineContext.Element
                if (element is ThreadStateElement) {
                    // The value from updateThreadState is stored at the same index as the element,
                    // which keeps the values and elements arrays paired. Both arrays need room for
                    // every ThreadStateElement folded in, or the write past the end throws.
                    val value = element.updateThreadState(state.context)
                    val values = state.values
                    val index = state.index
                    values[index] = value
                    val elements = state.elements
                    // The index is advanced before the element is written, but the write uses the
                    // saved index, so both arrays use the same slot.
                    state.index = index + 1
                    elements[index] = element
                }
                return state
            }
            24 -> {
                val composer = first as Composer
                Section.Content(RecomposeScopeImplKt.updateChangedFlags(1), composer)
                return Unit
            }
            25 -> {
                val composer = first as Composer
                Block.Content(RecomposeScopeImplKt.updateChangedFlags(1), composer)
                return Unit
            }
            26 -> {
                val composer = first as Composer
                Layer.Content(RecomposeScopeImplKt.updateChangedFlags(1), composer)
                return Unit
            }
            27 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // This draws Display full size with the current source. Kind 28 does exactly
                    // the same.
                    Display.Content(Modifier.fillMaxSize(), Sources.current(), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            28 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    Display.Content(Modifier.fillMaxSize(), Sources.current(), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Composer.Empty marks a slot where nothing has been remembered yet. The first
                    // composition stores a new ActionLambda(1), and later runs reuse that same
                    // instance.
                    var onBack = composer.rememberedValue()
                    if (onBack === Composer.Empty) {
                        onBack = ActionLambda(1)
                        composer.updateRememberedValue(onBack)
                    }
                    // The back handler is always passed as enabled here.
                    BackHandlerKt.BackHandler(true, onBack as Function0<Unit>, composer, 54, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * The first argument is ignored, and only kind is passed to the primary constructor.
     */
    constructor(unused: Int, kind: Int) : this(kind)
}
