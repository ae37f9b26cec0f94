package app.compose.lambdas

import app.background.ClaimEffects.StateSetterLambda
import app.callbacks.ComposeWidgets.ButtonComponents
import app.callbacks.ComposeWidgets.FloatStateLambda
import app.callbacks.ComposeWidgets.ResourceImage
import app.dimen.AppResources.DimenIds
import app.dimen.AppResources.StringRes
import app.functions.TriFunction
import app.home.ui.GiftDialogCallbacks.ComposeLambda2
import app.jigsaw.actions.JigsawViewModel
import app.theme3.ThemeBundle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerModifierKt
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PrimitiveResources_androidKt

import com.renleria.puzzle.data.model.JigsawDetail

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
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val panelAsset = viewModel.icons
        scopeArg as BoxScope
        val composer = composerArg as Composer
        val changed = changedArg as Int
        // The body runs only when Il1iIlL1L accepts these two values. Otherwise the else branch
        // calls ilLLiIilIIl() and nothing is laid out. For changed = 0x10 it receives 0 and false;
        // for changed = 0x11 it receives 1 and true.
        if (composer.Il1iIlL1L(changed and 1, (changed and 0x11) != 16)) {
            // paddingSmall is passed as the image resource, so zero means no background image.
            // Both branches call ILIi1L11I1l with different constants, and line 63 runs either
            // way.
            if (panelAsset.paddingSmall != 0) {
                composer.ILIi1L11I1l(1086238701)
                val fillMaxSize = SizeKt.IIILLlIi1IilI
                ResourceImage(panelAsset.paddingSmall, fillMaxSize, ContentScale.Companion.i1lLLiILI, composer, 432, 0)
            } else {
                composer.ILIi1L11I1l(1081244632)
            }
            composer.IILiiIiLIi1i()
            // Column filling the box
            val fillMaxSize = SizeKt.IIILLlIi1IilI
            val columnPolicy = ColumnKt.i1lLLiILI(Arrangement.IIILLlIi1IilI, Alignment.Companion.Ill1L1lILi1, composer, 0)
            val currentCompositeKeyHash = composer.iilLiILi().hashCode()
            val compositionLocalMap = composer.iLlll1lIIL()
            val composedModifier = ComposedModifierKt.IlLL11iiiIlLL(composer, fillMaxSize)
            val nodeFactory = ComposeUiNode.Companion.i1iL1ILlll1lL
            // A null here ends the pass: ComposablesKt.i1lLLiILI() runs, then a
            // NullPointerException is thrown, so the node steps below never proceed without it.
            if (composer.I1IIilIii1l() == null) {
                ComposablesKt.i1lLLiILI()
                throw NullPointerException()
            }
            composer.Ill1L1lILi1()
            // When iIlIi1LIli() is true, a node is built from nodeFactory; otherwise
            // iLIIIIilI1ilI() is called. The inner box repeats this with the same factory.
            if (composer.iIlIi1LIli()) {
                composer.iiIliILiIL(nodeFactory)
            } else {
                composer.iLIIIIilI1ilI()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.ILill1111LIIi
            Updater.i1iL1ILlll1lL(composer, columnPolicy, setMeasurePolicy)
            val setCompositionLocals = ComposeUiNode.Companion.II1IlLi1iL
            Updater.i1iL1ILlll1lL(composer, compositionLocalMap, setCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.Companion.iLIIL1IiL1i
            // The key hash is written only when iIlIi1LIli() is true or the stored value differs
            // from currentCompositeKeyHash, so an unchanged hash causes no write.
            if (composer.iIlIi1LIli() || composer.IiIIL11IIlL1l() != currentCompositeKeyHash) {
                androidx.appcompat.view.menu.i1lLLiILI.iIlIi1LIli(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.Companion.IlLL11iiiIlLL
            Updater.i1iL1ILlll1lL(composer, composedModifier, setModifier)
            // Box taking the remaining height of the column
            val companion = Modifier
            val boxModifier = ColumnScope.i1lLLiILI(SizeKt.iilLiILi(SizeKt.IIILLlIi1IilI(companion, 1.0f), 0))
            val boxPolicy = BoxKt.IlLL11iiiIlLL(Alignment.Companion.iilLiILi, false)
            val currentCompositeKeyHash2 = composer.iilLiILi().hashCode()
            val compositionLocalMap2 = composer.iLlll1lIIL()
            val composedModifier2 = ComposedModifierKt.IlLL11iiiIlLL(composer, boxModifier)
            if (composer.I1IIilIii1l() == null) {
                ComposablesKt.i1lLLiILI()
                throw NullPointerException()
            }
            composer.Ill1L1lILi1()
            if (composer.iIlIi1LIli()) {
                composer.iiIliILiIL(nodeFactory)
            } else {
                composer.iLIIIIilI1ilI()
            }
            // The box reuses the column's setter objects; only the policy, locals and modifier
            // values are its own.
            Updater.i1iL1ILlll1lL(composer, boxPolicy, setMeasurePolicy)
            Updater.i1iL1ILlll1lL(composer, compositionLocalMap2, setCompositionLocals)
            if (composer.iIlIi1LIli() || composer.IiIIL11IIlL1l() != currentCompositeKeyHash2) {
                androidx.appcompat.view.menu.i1lLLiILI.iIlIi1LIli(currentCompositeKeyHash2, composer, currentCompositeKeyHash2, setCompositeKeyHash)
            }
            Updater.i1iL1ILlll1lL(composer, composedModifier2, setModifier)
            com.google.android.play.core.appupdate.IIILLlIi1IilI_2.iL1IlIiI(
                fillMaxSize,
                ComposableLambdaKt.IIILLlIi1IilI(
                    1613328243,
                    ComposeLambda2(detail, navigator, isExpanded, animProgress, 2),
                    composer
                ),
                composer,
                54
            )
            // This call follows the box's steps and line 165 follows the column's, so the button
            // below is added to the column after the box.
            composer.iLIIL1IiL1i()
            // "More puzzle" button below the panel
            val buttonModifier = SizeKt.IIILLlIi1IilI(
                PaddingKt.iLIIL1IiL1i(
                    companion,
                    PrimitiveResources_androidKt.i1lLLiILI(DimenIds.default_button_margin, composer),
                    0.0f,
                    PrimitiveResources_androidKt.i1lLLiILI(DimenIds.default_button_margin, composer),
                    PrimitiveResources_androidKt.i1lLLiILI(DimenIds.complete_more_puzzle_button_padding_bottom, composer),
                    2
                ),
                1.0f
            )
            // The graphics block is stored on the first pass only and reused afterwards. Its one
            // input, animProgress, is fixed for this instance, so nothing here ever rebuilds it.
            var graphicsBlock = composer.IiIIL11IIlL1l()
            val empty = Composer.Companion.i1lLLiILI
            if (graphicsBlock === empty) {
                graphicsBlock = FloatStateLambda(animProgress, 1)
                composer.Il1LL1lLLIl(graphicsBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val animatedModifier = GraphicsLayerModifierKt.i1lLLiILI(buttonModifier, graphicsBlock as (GraphicsLayerScope) -> Unit)
            val morePuzzle = StringRes.more_puzzle
            val clickChanged = composer.IiiiiI1li(true)
            var onClick = composer.IiIIL11IIlL1l()
            // The click handler, which writes clickState, is rebuilt when IiiiiI1li(true) reports
            // true or when no handler is stored yet.
            if (clickChanged || onClick === empty) {
                onClick = StateSetterLambda(clickState, 12)
                composer.Il1LL1lLLIl(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            ButtonComponents.ButtonWithTextStyle(
                animatedModifier,
                morePuzzle,
                null,
                0L,
                false,
                0L,
                onClick as () -> Unit,
                composer,
                0,
                60
            )
            composer.iLIIL1IiL1i()
        } else {
            composer.ilLLiIilIIl()
        }
        return Unit
    }
}
