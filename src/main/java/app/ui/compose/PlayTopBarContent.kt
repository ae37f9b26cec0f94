/*
 * Builds the play screen's top bar by emitting layout nodes by hand. invoke opens an outer box
 * sized by the constructor values that reports its position through a remembered callback, and
 * places a TipsBox with TopBarButtonContent in it. Next comes an end-aligned row holding a rounded
 * inner row with a TipsBox around PlayTopBarTips, and finally a centred Text showing tipsText.
 * Every node follows the same order: check the applier, start a reusable node, create or reuse it,
 * then set measure policy, composition locals, key hash and modifier before its children. Nodes
 * are closed with endNode in reverse order of opening, so the text ends up in the outer box.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import app.compose.lambda.ScopedComposable
import app.compose.modifier.ModifierExtensions
import app.dimen.DimenIds as AppResources
import puzzle.drag.DragLayerManager
import app.theme2.AppTheme.AppColors
import app.theme3.ThemeBundle
import app.ui.unit.TextUnits
import app.ui.widget.TipsBoxKt
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Holds everything invoke needs as constructor values; width sets the bar's height in dp, and
 * dragLimit, onPositioned and playState are passed only to the position callback.
 */
class PlayTopBarContent(
    val width: Float,
    val dragLimit: Float,
    val onPositioned: (Float) -> Unit,
    val playState: DragLayerManager,
    val tipsText: String,
    val theme: ThemeBundle,
    val onClick: () -> Unit,
    val progress: State<Float>,
    val tipsIndex: Int,
    val onTipsClick: () -> Unit
) : ScopedComposable {
    /**
     * Only composerArg is used; scope and changed are ignored, and the result is always Unit.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any {
        val composer = composerArg as Composer
        val companion = Modifier
        // The modifier chain starts with edgePadding of zero on every side, then adds
        // top_bar_padding above and fills the full width.
        val paddedModifier = ModifierExtensions.edgePadding(
                    companion,
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    15
                ).padding(
                top = PrimitiveResources_androidKt.dimensionResource(AppResources.top_bar_padding, composer)
            ).fillMaxWidth(
            1.0f
        )
        val barWidth = width
        val sizedModifier = paddedModifier.height(barWidth.dp)
        val limit = dragLimit
        val positionListener = onPositioned
        val state = playState
        // The callback is rebuilt only when dragLimit, onPositioned or playState changed, or on
        // first composition while the slot is still Composer.Empty; otherwise the stored instance
        // is reused, so onGloballyPositioned gets the same object each time. All three changed
        // calls run because or does not short-circuit, which keeps the slot order the same on
        // every pass.
        val keysChanged = composer.changed(limit) or composer.changed(positionListener) or composer.changed(state)
        var remembered = composer.rememberedValue()
        if (keysChanged || remembered === Composer.Empty) {
            remembered = TopBarPositionCallback(limit, positionListener, state, 1)
            composer.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val positionedModifier = sizedModifier.onGloballyPositioned(remembered as (LayoutCoordinates) -> Unit)

        // Outer box holding the bar row and the tips text
        val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
        val boxKeyHash = composer.compositeKeyHashCode.hashCode()
        val boxLocalMap = composer.currentCompositionLocalMap
        val boxModifier = composer.materialize(positionedModifier)
        val nodeFactory = ComposeUiNode.Companion.Constructor
        // Emitting a node without an applier is treated as an error: invalidApplier is called, and
        // a NullPointerException is thrown if it returns.
        if (composer.applier == null) {
            ComposablesKt.invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        // On first composition a new node is made from the factory, and later passes reuse the
        // existing node at this position.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val policySetter = ComposeUiNode.Companion.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(boxPolicy, policySetter)
        val localsSetter = ComposeUiNode.Companion.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(boxLocalMap, localsSetter)
        val hashSetter = ComposeUiNode.Companion.SetCompositeKeyHash
        // The key hash is written only for a new node or when the remembered value differs from
        // the current hash, so an unchanged node skips the write.
        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
            androidx.appcompat.view.menu.i1lLLiILI.iIlIi1LIli(boxKeyHash, composer, boxKeyHash, hashSetter)
        }
        val modifierSetter = ComposeUiNode.Companion.SetModifier
        Updater<ComposeUiNode>(composer).set(boxModifier, modifierSetter)
        val theme = this.theme
        // First child of the box: a TipsBox wrapping the button content built from the theme, the
        // bar height value and onClick.
        TipsBoxKt.TipsBox(
            ComposableLambdaKt.rememberComposableLambda(
                -1702282967,
                TopBarButtonContent(theme, barWidth, onClick, 2),
                composer
            ),
            composer,
            6
        )

        // Row aligned inside the box
        val rowAlignment = Alignment.Companion.CenterEnd
        val boxScope = BoxScopeInstance
        // Row aligned to the end of the box, inset by default_horizontal_margin and only as wide
        // as its content; fillElement is applied here and to the inner bar, so both take the box's
        // full height.
        val rowModifier = with(boxScope) { companion.align(rowAlignment) }.padding(
                end = PrimitiveResources_androidKt.dimensionResource(AppResources.default_horizontal_margin, composer)
            ).wrapContentWidth()
        val fillElement = Modifier.fillMaxHeight()
        val filledRowModifier = rowModifier.then(fillElement)
        val arrangement = Arrangement.Start
        val verticalAlignment = Alignment.Companion.CenterVertically
        val rowPolicy = RowKt.rowMeasurePolicy(arrangement, verticalAlignment, composer, 48)
        val rowKeyHash = composer.compositeKeyHashCode.hashCode()
        val rowLocalMap = composer.currentCompositionLocalMap
        val materializedRowModifier = composer.materialize(filledRowModifier)
        if (composer.applier == null) {
            ComposablesKt.invalidApplier()
            throw NullPointerException()
        }
        // Same emission steps as the box, and this node stays open until the second endNode below.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(rowPolicy, policySetter)
        Updater<ComposeUiNode>(composer).set(rowLocalMap, localsSetter)
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            androidx.appcompat.view.menu.i1lLLiILI.iIlIi1LIli(rowKeyHash, composer, rowKeyHash, hashSetter)
        }
        Updater<ComposeUiNode>(composer).set(materializedRowModifier, modifierSetter)

        // Inner row with the rounded bar background
        val barModifier = companion.wrapContentWidth().then(fillElement).background(
            theme.colors.topBarBackground,
            RoundedCornerShape(
                PrimitiveResources_androidKt.dimensionResource(AppResources.top_bar_height, composer)
            )
        )
        val barPolicy = RowKt.rowMeasurePolicy(arrangement, verticalAlignment, composer, 48)
        val barKeyHash = composer.compositeKeyHashCode.hashCode()
        val barLocalMap = composer.currentCompositionLocalMap
        val materializedBarModifier = composer.materialize(barModifier)
        if (composer.applier == null) {
            ComposablesKt.invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(barPolicy, policySetter)
        Updater<ComposeUiNode>(composer).set(barLocalMap, localsSetter)
        if (composer.inserting || composer.rememberedValue() != barKeyHash) {
            androidx.appcompat.view.menu.i1lLLiILI.iIlIi1LIli(barKeyHash, composer, barKeyHash, hashSetter)
        }
        Updater<ComposeUiNode>(composer).set(materializedBarModifier, modifierSetter)
        // Only child of the inner row, so the tips content is drawn inside the rounded background.
        TipsBoxKt.TipsBox(
            ComposableLambdaKt.rememberComposableLambda(
                -1771318815,
                PlayTopBarTips(theme, progress, tipsIndex, onTipsClick, 1),
                composer
            ),
            composer,
            6
        )
        // Closes the inner bar row and then the end-aligned row, so the Text that follows is a
        // child of the outer box and not of either row.
        composer.endNode()
        composer.endNode()

        // Centred in the whole box, so the tips text sits over the middle of the bar whatever the
        // end-aligned row contains.
        val textModifier = with(boxScope) { companion.align(Alignment.Companion.Center) }
        val textColor = AppColors.tipsText
        val textSize = TextUnits.toSp(
            PrimitiveResources_androidKt.dimensionResource(AppResources.special_play_top_bar_tips_text_size, composer)
        )
        val weight = FontWeight.SemiBold
        TextKt.Text(
            tipsText,
            textModifier,
            textColor,
            textSize,
            null,
            weight,
            null,
            0L,
            null,
            null,
            0L,
            2,
            true,
            1,
            0,
            null,
            null,
            composer,
            196992,
            3504,
            116688
        )
        // Closes the outer box opened first; removing or reordering any endNode would attach later
        // nodes to the wrong parent.
        composer.endNode()
        return Unit
    }
}
