/*
 * Composes a completion screen inside a box: when viewModel.icons.paddingSmall is nonzero it is
 * drawn as a cropped full-size image, then a column is laid over it whose first child is a
 * weighted box holding the detail panel and whose second child is a full-width button. The column
 * and the inner box are each emitted by hand as layout nodes, writing the same sequence of measure
 * policy, composition locals, key hash and modifier into each node. Remembered values are read
 * from the composer's slot table in call order, so the key-hash checks, the graphics-layer block
 * and the click handler must keep their order on every pass. The button is drawn through a
 * graphics layer built from animProgress, and its click handler is built around clickState.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalComposeApi::class)

package app.compose.lambdas

import androidx.compose.foundation.layout.fillMaxSize
import app.background.BillingClientCache as StateSetterLambda
import app.callbacks.ButtonWithTextStyle
import app.callbacks.FloatStateLambda
import app.callbacks.ResourceImage
import app.dimen.DimenIds
import app.dimen.StringRes
import app.functions.TriFunction
import app.home.ui.ComposeLambda2
import app.jigsaw.actions.JigsawViewModel
import app.theme3.ThemeBundle

import androidx.compose.foundation.layout.Arrangement
import app.compose.shim.BoxPolicies as BoxKt
import androidx.compose.foundation.layout.BoxScope
import app.compose.shim.ColumnPolicies as ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import app.compose.shim.ApplierChecks as ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.compose.shim.NodeUpdater as Updater
import app.compose.shim.ComposableLambdas as ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import app.compose.shim.DimenResources as PrimitiveResources_androidKt

import com.renleria.puzzle.data.model.JigsawDetail
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.materialize
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.dp
import app.callbacks.AlignedBox
import app.compose.invokeComposable

/**
 * Box content: optional background image, a column with the detail panel and the "more puzzle" button.
 */
class JigsawCompleteContent(
    @JvmField val viewModel: ThemeBundle,
    @JvmField val detail: JigsawDetail,
    @JvmField val navigator: JigsawViewModel,
    @JvmField val isExpanded: MutableState<Boolean>,
    @JvmField val animProgress: MutableFloatState,
    @JvmField val clickState: MutableState<Boolean>
) : TriFunction {
    /**
     * Called with a BoxScope, a Composer and an Int of change flags, and returns Unit after either
     * emitting the whole tree or skipping the group; the casts throw ClassCastException if the
     * caller passes other types.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val panelAsset = viewModel.icons
        scopeArg as BoxScope
        val composer = composerArg as Composer
        val changed = changedArg as Int
        // The group is composed unless bits 0x11 of changed equal exactly 16: changed = 16 gives
        // 16 and skips to the group end, while changed = 0 or 17 gives 0 or 17 and composes; bit 0
        // is passed on as the second argument.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (panelAsset.paddingSmall != 0) {
                // Distinct keys for the two branches keep the image and no-image cases in separate
                // replace groups, so switching paddingSmall between zero and nonzero swaps the
                // group instead of reusing the other branch's slots.
                composer.startReplaceGroup(1086238701)
                val fillMaxSize = Modifier.fillMaxSize()
                invokeComposable(composer, 432) { ResourceImage(panelAsset.paddingSmall, fillMaxSize, ContentScale.Companion.Crop) }
            } else {
                composer.startReplaceGroup(1081244632)
            }
            // Closes whichever replace group the branch opened; each branch opens exactly one, so
            // the group stack stays balanced.
            composer.endReplaceGroup()
            // Column filling the box
            val fillMaxSize = Modifier.fillMaxSize()
            // Children stack from the top and align to the start edge.
            val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0)
            val currentCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val compositionLocalMap = composer.currentCompositionLocalMap
            val composedModifier = composer.materialize(fillMaxSize)
            val nodeFactory = ComposeUiNode.Companion.Constructor
            // A null here ends the pass: ComposablesKt.invalidApplier() runs, then a
            // NullPointerException is thrown, so the node steps below never proceed without it.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
                throw NullPointerException()
            }
            // Opens the column node, which stays open until the last endNode after the button, so
            // both the weighted box and the button become its children.
            composer.startReusableNode()
            // When inserting is true, a node is built from nodeFactory; otherwise
            // useNode() is called. The inner box repeats this with the same factory.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
            // Node properties are pushed through Updater.set in a fixed order: measure policy,
            // composition locals, key hash, then modifier; the inner box repeats the same order.
            Updater.set(composer, columnPolicy, setMeasurePolicy)
            val setCompositionLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
            Updater.set(composer, compositionLocalMap, setCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            // The key hash is written only when inserting is true or the stored value differs
            // from currentCompositeKeyHash, so an unchanged hash causes no write.
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                androidx.appcompat.view.menu.i1lLLiILI.iIlIi1LIli(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.Companion.SetModifier
            Updater.set(composer, composedModifier, setModifier)
            // Box taking the remaining height of the column
            val companion = Modifier
            // Zero height followed by weight(1f) gives the box no height of its own, so the column
            // hands it whatever height the button leaves over.
            val boxModifier = with(ColumnScopeInstance) { companion.fillMaxWidth(1.0f).height(0.dp).weight(1f) }
            // Box content is centered, and false means the box does not pass its minimum
            // constraints on to its children.
            val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.Center, false)
            val currentCompositeKeyHash2 = composer.compositeKeyHashCode.hashCode()
            val compositionLocalMap2 = composer.currentCompositionLocalMap
            val composedModifier2 = composer.materialize(boxModifier)
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
                throw NullPointerException()
            }
            // Opens the inner box node inside the column; it is closed by the first endNode below.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, boxPolicy, setMeasurePolicy)
            Updater.set(composer, compositionLocalMap2, setCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash2) {
                androidx.appcompat.view.menu.i1lLLiILI.iIlIi1LIli(currentCompositeKeyHash2, composer, currentCompositeKeyHash2, setCompositeKeyHash)
            }
            Updater.set(composer, composedModifier2, setModifier)
            // The panel lambda is remembered under a fixed key, so recomposition reuses the same
            // ComposableLambda instance; ComposeLambda2 receives detail, navigator, isExpanded and
            // animProgress.
            val panelContent: ComposableLambda =
                ComposableLambdaKt.rememberComposableLambda(
                    1613328243,
                    ComposeLambda2(detail, navigator, isExpanded, animProgress, 2),
                    composer
                )
            // The panel is placed in an AlignedBox with a fillMaxSize modifier inside the weighted
            // box.
            invokeComposable(composer, 54) { AlignedBox(fillMaxSize) { panelContent.invoke(currentComposer, 0) } }
            // Closes the inner box, so the button that follows is emitted as a sibling of the box
            // inside the column.
            composer.endNode()
            // "More puzzle" button below the panel
            val buttonModifier = companion.padding(
                    start = PrimitiveResources_androidKt.dimensionResource(DimenIds.default_button_margin, composer),
                    end = PrimitiveResources_androidKt.dimensionResource(DimenIds.default_button_margin, composer),
                    bottom = PrimitiveResources_androidKt.dimensionResource(DimenIds.complete_more_puzzle_button_padding_bottom, composer)
                ).fillMaxWidth(
                1.0f
            )
            // Created only while the slot is still Empty, so the block built from the first
            // animProgress instance is kept on all later passes.
            var graphicsBlock = composer.rememberedValue()
            val empty = Composer.Companion.Empty
            if (graphicsBlock === empty) {
                graphicsBlock = FloatStateLambda(animProgress, 1)
                composer.updateRememberedValue(graphicsBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val animatedModifier = buttonModifier.graphicsLayer(graphicsBlock as (GraphicsLayerScope) -> Unit)
            val morePuzzle = StringRes.more_puzzle
            // changed(true) takes a slot even though its argument is constant, so it must stay
            // before the rememberedValue read that follows.
            val clickChanged = composer.changed(true)
            var onClick = composer.rememberedValue()
            // The click handler, which writes clickState, is rebuilt when changed(true) reports
            // true or when no handler is stored yet.
            if (clickChanged || onClick === empty) {
                onClick = StateSetterLambda(clickState, 12)
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            invokeComposable(composer, 0) { ButtonWithTextStyle(
                animatedModifier,
                morePuzzle,
                onClick = onClick as () -> Unit) }
            // Closes the column node opened before the inner box.
            composer.endNode()
        } else {
            // When no recomposition is needed the whole group is skipped and the previous tree and
            // slots are kept.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
