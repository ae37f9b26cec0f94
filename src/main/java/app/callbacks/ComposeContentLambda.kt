/*
 * Implements a two-argument function object whose branch is fixed by kind, and each of the three
 * secondary constructors sets one kind. Kinds 0 and 1 take the composer from the first argument
 * and forward the stored fields to a composable. The other kind builds a layout node by hand. It
 * remembers a position callback keyed on both flags, then creates or reuses the node and sets its
 * measure policy, locals, key hash and modifier. It then emits the themed navigation content, the
 * overlay, the state content and an empty slot as children before closing the node.
 */
package app.callbacks

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.ComposeUiNode
import androidx.navigation.NavHostController
import navcontent.NavContentLambda
import overlay.ScreenOverlay
import slot.NullableSlot
import statecontent.StateContent
import theme.ThemedContent

/**
 * Two-argument composable body whose behaviour is selected by [kind].
 *
 * Kind 0: aligned box with the stored modifier, alignment and content
 * Kind 1: pinnable lazy-layout item for the stored key and index
 * Other kinds: full-size box hosting the themed navigation content
 */
class ComposeContentLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val flags: Int,
    @JvmField val extraFlags: Int,
    @JvmField val callback: Any?,
    @JvmField val param: Any,
    @JvmField val source: Any

) : (Any, Any) -> Any {

    /**
     * The invoke parameter named param shadows the field, so the field is read as this.param. The
     * first argument is always the Composer, and p2 is read only in the last branch.
     */
    override fun invoke(param: Any, p2: Any): Any {
        return when (kind) {
            // Kind 0 ignores p2 and uses the stored flags as the changed mask, with bit 1 forced
            // on through updateChangedFlags.
            0 -> {
                // Aligned box content
                AlignedBox(
                    callback as Modifier,
                    this.param as Alignment,
                    source as ComposableLambdaImpl,
                    param as Composer,
                    updateChangedFlags(flags or 1),
                    extraFlags
                )
                // Unit is returned explicitly because the function type returns Any.
                Unit
            }
            // Kind 1 passes the stored callback as the pin key and flags as the second argument,
            // and uses extraFlags as the changed mask.
            1 -> {
                // Pinnable lazy-layout item
                androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem(
                    callback,
                    flags,
                    this.param as LazyLayoutPinnedItemList,
                    source as ComposableLambdaImpl,
                    param as Composer,
                    updateChangedFlags(extraFlags or 1)
                )
                Unit
            }
            else -> {
                // Full-size box whose position callback is keyed on both flags
                val isNightTheme = callback as State<*>
                val onDismiss = this.param as State<*>
                val onConfirm = source as NavHostController
                val composer = param as Composer
                val changed = p2 as Int

                // The body runs unless the low two bits of changed equal 2. For example, changed =
                // 2 lets the composer skip to the group end at the else branch, while 0 or 1
                // always runs.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    val modifier = Modifier.fillMaxSize()

                    // A non-short-circuit or is used so both changed calls run on every pass; each
                    // call consumes a slot, and skipping one would shift later slot reads.
                    val invalid = composer.changed(flags) or composer.changed(extraFlags)
                    var onPositioned = composer.rememberedValue()
                    // The callback is rebuilt when either flag differs from the last pass or on
                    // first composition, when the remembered slot is still Empty.
                    if (invalid || onPositioned == Composer.Companion.Empty) {
                        onPositioned = androidx.compose.foundation.text.input.internal.iILLIILii(flags, extraFlags, 8)
                        composer.updateRememberedValue(onPositioned)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val positionedModifier = modifier.onGloballyPositioned(
                        onPositioned as (LayoutCoordinates) -> Unit
                    )

                    // Children are aligned to the top start, and min constraints are not
                    // propagated.
                    val measurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(
                        Alignment.Companion.TopStart,
                        false
                    )

                    // The key hash and composition locals are read before the node starts, so they
                    // reflect the enclosing composition.
                    val currentCompositeData = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap

                    // Resolves any composed modifiers in the chain against the current composer.
                    val content = composer.materialize(positionedModifier)

                    val hashCode = ComposeUiNode.Companion.Constructor

                    if (composer.applier == null) {
                        // Reports the missing applier
                        invalidApplier()
                    }
                    // Must stay paired with endNode at the end of this branch. createNode runs on
                    // first insertion, while useNode reuses the existing node on recomposition.
                    composer.startReusableNode()

                    if (composer.inserting) {
                        composer.createNode(hashCode)
                    } else {
                        composer.useNode()
                    }

                    // Updater.set applies the setter when the node is new or the value differs
                    // from the last one set.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)

                    Updater<ComposeUiNode>(composer).set(currentCompositionLocalMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)

                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // This step runs only while inserting or when the remembered value differs
                    // from the current key hash.
                    if (composer.inserting || composer.rememberedValue() != currentCompositeData) {
                        androidx.appcompat.view.menu.i1lLLiILI.iIlIi1LIli(
                            currentCompositeData,
                            composer,
                            currentCompositeData,
                            setCompositeKeyHash
                        )
                    }

                    Updater<ComposeUiNode>(composer).set(content, ComposeUiNode.Companion.SetModifier)

                    // Receives the callback State and a remembered wrapper around NavContentLambda
                    // built with the NavHostController and 1.
                    ThemedContent(
                        isNightTheme,
                        androidx.compose.runtime.internal.rememberComposableLambda(
                            -771371429,
                            NavContentLambda(onConfirm, 1),
                            composer
                        ),
                        composer,
                        54
                    )
                    // These four calls emit the node's children in this order, so reordering them
                    // changes child order inside the box.
                    ScreenOverlay(0, composer)
                    StateContent(onDismiss, composer, 6)
                    NullableSlot(null, composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }

    }

    /**
     * Selects kind 2, which reaches the else branch; the two State values go to callback and
     * param.
     */
    constructor(
        flags: Int,
        extraFlags: Int,
        callback: State<*>,
        param: State<*>,
        source: NavHostController
    ) : this(2, flags, extraFlags, callback, param, source)

    /**
     * Selects kind 0 and stores modifier, alignment and content in callback, param and source;
     * changed and i2 become flags and extraFlags.
     */
    constructor(
        modifier: Modifier,
        alignment: Alignment,
        content: ComposableLambdaImpl,
        changed: Int,
        i2: Int
    ) : this(0, changed, i2, modifier, alignment, content)

    /**
     * Selects kind 1, where id becomes flags and index becomes extraFlags, the latter later used
     * as the changed mask.
     */
    constructor(
        type: Any?,
        id: Int,
        callback: LazyLayoutPinnedItemList,
        param: ComposableLambdaImpl,
        index: Int
    ) : this(1, id, index, type, callback, param)
}
