/*
 * Composes a level-complete screen inside a box: a cropped full-size image when
 * viewModel.icons.paddingSmall is nonzero, then a column with a weighted box holding the level
 * detail panel and, below it, a JourneyCompleteFrame. The column and inner box are emitted by hand
 * as layout nodes, with measure policy, composition locals, key hash and modifier written in that
 * order. The frame receives a level index derived from detail.levelBean.sort and the size of
 * levelList, plus a select callback and a click callback, both built around clickState and detail.
 * Remembered values come from the composer's slot table in call order, so the sequence of changed,
 * changedInstance and rememberedValue calls must stay the same on every pass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose.lambdas

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import app.callbacks.FloatStateLambda
import app.callbacks.ResourceImage
import app.functions.TriFunction
import app.game.events.JourneyDetailAction
import app.home.ui.ComposeLambda2
import app.jigsaw.actions.JigsawViewModel
import app.journey.state.JourneyState
import app.theme3.ThemeBundle
import com.renleria.puzzle.data.model.JourneyLevelDetail
import events.JourneyLambda

import androidx.compose.foundation.layout.Arrangement
import app.compose.shim.BoxPolicies as BoxKt
import androidx.compose.foundation.layout.BoxScope
import app.compose.shim.ColumnPolicies as ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.ui.unit.dp
import app.compose.shim.ApplierChecks as ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.compose.shim.NodeUpdater as Updater
import app.compose.shim.ComposableLambdas as ComposableLambdaKt
import app.callbacks.AlignedBox
import androidx.compose.runtime.currentComposer
import app.compose.invokeComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.materialize

/**
 * Box content: optional background image, a column with the level detail panel and the level controls below it.
 */
class JourneyLevelCompleteContent(
    @JvmField val viewModel: ThemeBundle,
    @JvmField val levelList: JourneyState?,
    @JvmField val detail: JourneyLevelDetail,
    @JvmField val isExpanded: MutableState<Boolean>,
    @JvmField val animProgress: MutableFloatState,
    @JvmField val navigator: JigsawViewModel,
    @JvmField val clickState: MutableState<Boolean>
) : TriFunction {
    /**
     * Casts its three arguments to BoxScope, Composer and Int change flags, then either composes
     * the tree or skips the group, and returns Unit.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val bundle = viewModel.icons
        scopeArg as BoxScope
        val composer = composerArg as Composer
        val changed = changedArg as Int
        // levelIndex stays 0 unless the level number fits within the level count below; on a
        // skipped pass it keeps 0 and is not used.
        var levelIndex = 0
        // Bits 0x11 of changed equal to 16 skip the group; any other value, such as 0 or 17,
        // composes it, with bit 0 passed on as the second argument.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // A zero paddingSmall skips the background image. Both branches call startReplaceGroup, and
            // line 232 runs either way.
            if (bundle.paddingSmall != 0) {
                composer.startReplaceGroup(-1327181673)
                val fillMaxSize = Modifier.fillMaxSize()
                invokeComposable(composer, 432) { ResourceImage(bundle.paddingSmall, fillMaxSize, ContentScale.Companion.Crop) }
            } else {
                composer.startReplaceGroup(-1333200478)
            }
            // Closes the single replace group opened by either branch, keeping groups balanced.
            composer.endReplaceGroup()
            // Column filling the box
            val fillMaxSize = Modifier.fillMaxSize()
            val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0)
            val currentCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val compositionLocalMap = composer.currentCompositionLocalMap
            val composedModifier = composer.materialize(fillMaxSize)
            val nodeFactory = ComposeUiNode.Companion.Constructor
            // A null here calls ComposablesKt.invalidApplier() and then throws, so no node is built
            // without it.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
                throw NullPointerException()
            }
            // Opens the column node, which is closed by the last endNode after
            // JourneyCompleteFrame.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
            // Properties are written into the new or reused node in the fixed order policy,
            // locals, key hash, modifier; the inner box repeats this.
            Updater.set(composer, columnPolicy, setMeasurePolicy)
            val setCompositionLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
            Updater.set(composer, compositionLocalMap, setCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            // The key hash is written only on inserting or when the stored value differs from
            // the current one.
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                androidx.appcompat.view.menu.i1lLLiILI.iIlIi1LIli(
                    currentCompositeKeyHash,
                    composer,
                    currentCompositeKeyHash,
                    setCompositeKeyHash
                )
            }
            val setModifier = ComposeUiNode.Companion.SetModifier
            Updater.set(composer, composedModifier, setModifier)
            // Box taking the remaining height of the column
            val companion = Modifier
            // Zero height plus weight(1f) makes the box take only the column height left over
            // after the frame.
            val boxModifier = with(ColumnScopeInstance) { companion.fillMaxWidth(1.0f).height(0.dp).weight(1f) }
            // Centers the panel; false means minimum constraints are not passed to the box's
            // children.
            val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.Center, false)
            val currentCompositeKeyHash2 = composer.compositeKeyHashCode.hashCode()
            val compositionLocalMap2 = composer.currentCompositionLocalMap
            val composedModifier2 = composer.materialize(boxModifier)
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
                throw NullPointerException()
            }
            // Opens the inner box node, closed by the first endNode after the panel.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, boxPolicy, setMeasurePolicy)
            Updater.set(composer, compositionLocalMap2, setCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash2) {
                androidx.appcompat.view.menu.i1lLLiILI.iIlIi1LIli(
                    currentCompositeKeyHash2,
                    composer,
                    currentCompositeKeyHash2,
                    setCompositeKeyHash
                )
            }
            Updater.set(composer, composedModifier2, setModifier)
            // Remembered under a fixed key so the same lambda instance is reused; ComposeLambda2
            // gets isExpanded, detail, animProgress and navigator for the panel.
            val panelContent = ComposableLambdaKt.rememberComposableLambda(
                1587787209,
                ComposeLambda2(isExpanded, detail, animProgress, navigator, 3),
                composer
            )
            invokeComposable(composer, 54) { AlignedBox(fillMaxSize) { panelContent.invoke(currentComposer, 0) } }
            // Closes the inner box, so the frame becomes the column's second child.
            composer.endNode()
            // Level number (sort + 1), remembered per detail
            val levelChanged = composer.changedInstance(detail)
            var rememberedLevel = composer.rememberedValue()
            val empty = Composer.Companion.Empty
            // The level number is stored on the first pass and again whenever detail changes.
            // For sort = 0 the stored level number is 1.
            if (levelChanged || rememberedLevel === empty) {
                rememberedLevel = detail.levelBean.sort + 1
                composer.updateRememberedValue(rememberedLevel)
            }
            // The stored value is read back as a Number and converted to Int.
            val levelNumber = (rememberedLevel as Number).toInt()
            var graphicsBlock = composer.rememberedValue()
            // Built only while the slot is Empty, so later passes keep the block made from the
            // first animProgress instance.
            if (graphicsBlock === empty) {
                graphicsBlock = FloatStateLambda(animProgress, 4)
                composer.updateRememberedValue(graphicsBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val animatedModifier = companion.graphicsLayer(graphicsBlock as (GraphicsLayerScope) -> Unit)
            val levels = levelList
            // A null levelList counts as zero levels.
            val levelCount = levels?.levelStates?.size ?: 0
            // Example: sort = 2 gives level 3; with 5 level states levelIndex becomes 3, while
            // with 2 states or a null list it stays 0.
            if (levelNumber <= levelCount) {
                levelIndex = levelNumber
            }
            // or, not ||, so both changedInstance calls run and take their slots on every pass;
            // the select callback is rebuilt when levels or detail is a different instance, or
            // when the slot is Empty.
            val selectChanged = composer.changedInstance(levels) or composer.changedInstance(detail)
            var onSelect = composer.rememberedValue()
            if (selectChanged || onSelect === empty) {
                onSelect = JourneyLambda(clickState, levels, detail, 2)
                composer.updateRememberedValue(onSelect)
            }
            @Suppress("UNCHECKED_CAST")
            val selectAction = onSelect as (Int) -> Unit
            // Also evaluated without short-circuit so both change checks always record; the click
            // handler is rebuilt when either check reports a change or the slot is Empty.
            val clickChanged = composer.changed(true) or composer.changedInstance(detail)
            var onClick = composer.rememberedValue()
            if (clickChanged || onClick === empty) {
                onClick = JourneyDetailAction(clickState, detail, 1)
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            invokeComposable(composer, 6) { JourneyCompleteFrame(
                animatedModifier,
                levelIndex,
                selectAction,
                onClick as () -> Unit,
            ) }
            // Closes the column node opened before the inner box.
            composer.endNode()
        } else {
            // Skipping keeps the previous tree and leaves every slot untouched.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
