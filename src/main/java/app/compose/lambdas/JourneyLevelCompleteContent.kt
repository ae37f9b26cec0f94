package app.compose.lambdas

import app.callbacks.ComposeWidgets.FloatStateLambda
import app.callbacks.ComposeWidgets.ResourceImage
import app.functions.TriFunction
import app.game.events.PieceCallbacks.JourneyDetailAction
import app.home.ui.GiftDialogCallbacks.ComposeLambda2
import app.jigsaw.actions.JigsawViewModel
import app.journey.state.GiftDetailHolder.JourneyState
import app.theme3.ThemeBundle
import com.renleria.puzzle.data.model.JourneyLevelDetail
import events.JourneyLambda

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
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
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val bundle = viewModel.icons
        scopeArg as BoxScope
        val composer = composerArg as Composer
        val changed = changedArg as Int
        var levelIndex = 0
        // The body runs only when Il1iIlL1L accepts these two values; otherwise ilLLiIilIIl() runs
        // and levelIndex stays 0.
        if (composer.Il1iIlL1L(changed and 1, (changed and 0x11) != 16)) {
            // A zero paddingSmall skips the background image. Both branches call ILIi1L11I1l, and
            // line 232 runs either way.
            if (bundle.paddingSmall != 0) {
                composer.ILIi1L11I1l(-1327181673)
                val fillMaxSize = SizeKt.IIILLlIi1IilI
                ResourceImage(bundle.paddingSmall, fillMaxSize, ContentScale.Companion.i1lLLiILI, composer, 432, 0)
            } else {
                composer.ILIi1L11I1l(-1333200478)
            }
            composer.IILiiIiLIi1i()
            // Column filling the box
            val fillMaxSize = SizeKt.IIILLlIi1IilI
            val columnPolicy = ColumnKt.i1lLLiILI(Arrangement.IIILLlIi1IilI, Alignment.Companion.Ill1L1lILi1, composer, 0)
            val currentCompositeKeyHash = composer.iilLiILi().hashCode()
            val compositionLocalMap = composer.iLlll1lIIL()
            val composedModifier = ComposedModifierKt.IlLL11iiiIlLL(composer, fillMaxSize)
            val nodeFactory = ComposeUiNode.Companion.i1iL1ILlll1lL
            // A null here calls ComposablesKt.i1lLLiILI() and then throws, so no node is built
            // without it.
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
            val setMeasurePolicy = ComposeUiNode.Companion.ILill1111LIIi
            Updater.i1iL1ILlll1lL(composer, columnPolicy, setMeasurePolicy)
            val setCompositionLocals = ComposeUiNode.Companion.II1IlLi1iL
            Updater.i1iL1ILlll1lL(composer, compositionLocalMap, setCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.Companion.iLIIL1IiL1i
            // The key hash is written only on iIlIi1LIli() or when the stored value differs from
            // the current one.
            if (composer.iIlIi1LIli() || composer.IiIIL11IIlL1l() != currentCompositeKeyHash) {
                androidx.appcompat.view.menu.i1lLLiILI.iIlIi1LIli(
                    currentCompositeKeyHash,
                    composer,
                    currentCompositeKeyHash,
                    setCompositeKeyHash
                )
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
            Updater.i1iL1ILlll1lL(composer, boxPolicy, setMeasurePolicy)
            Updater.i1iL1ILlll1lL(composer, compositionLocalMap2, setCompositionLocals)
            if (composer.iIlIi1LIli() || composer.IiIIL11IIlL1l() != currentCompositeKeyHash2) {
                androidx.appcompat.view.menu.i1lLLiILI.iIlIi1LIli(
                    currentCompositeKeyHash2,
                    composer,
                    currentCompositeKeyHash2,
                    setCompositeKeyHash
                )
            }
            Updater.i1iL1ILlll1lL(composer, composedModifier2, setModifier)
            val panelContent = ComposableLambdaKt.IIILLlIi1IilI(
                1587787209,
                ComposeLambda2(isExpanded, detail, animProgress, navigator, 3),
                composer
            )
            com.google.android.play.core.appupdate.IIILLlIi1IilI_2.iL1IlIiI(fillMaxSize, panelContent, composer, 54)
            // This call closes the box's steps, so the level controls below sit in the column
            // under the panel.
            composer.iLIIL1IiL1i()
            // Level number (sort + 1), remembered once
            var rememberedLevel = composer.IiIIL11IIlL1l()
            val empty = Composer.Companion.i1lLLiILI
            // The level number is stored on the first pass only. A later change to
            // detail.levelBean.sort is not picked up while this value stays stored. For sort = 0
            // the stored level number is 1.
            if (rememberedLevel === empty) {
                rememberedLevel = detail.levelBean.sort + 1
                composer.Il1LL1lLLIl(rememberedLevel)
            }
            val levelNumber = (rememberedLevel as Number).toInt()
            var graphicsBlock = composer.IiIIL11IIlL1l()
            // The graphics block is made once and reused; animProgress is fixed for this instance.
            if (graphicsBlock === empty) {
                graphicsBlock = FloatStateLambda(animProgress, 4)
                composer.Il1LL1lLLIl(graphicsBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val animatedModifier = GraphicsLayerModifierKt.i1lLLiILI(companion, graphicsBlock as (GraphicsLayerScope) -> Unit)
            val levels = levelList
            val levelCount = levels?.levelStates?.size ?: 0
            // levelIndex receives the 1-based level number itself, not sort, and stays 0 when that
            // number exceeds the list size. With 3 level states, sort 2 gives 3, while sort 3
            // gives 4 and leaves 0. A null levelList counts as 0 states.
            if (levelNumber <= levelCount) {
                levelIndex = levelNumber
            }
            // The `or` runs both I1ilLlllLLLL calls on every pass; `||` would skip the second call
            // whenever the first returns true.
            val selectChanged = composer.I1ilLlllLLLL(levels) or composer.I1ilLlllLLLL(detail)
            var onSelect = composer.IiIIL11IIlL1l()
            // The select handler is rebuilt when levels or detail change, or on the first pass.
            if (selectChanged || onSelect === empty) {
                onSelect = JourneyLambda(clickState, levels, detail, 2)
                composer.Il1LL1lLLIl(onSelect)
            }
            @Suppress("UNCHECKED_CAST")
            val selectAction = onSelect as (Int) -> Unit
            // The click handler depends on detail, so it is rebuilt alongside IiiiiI1li(true)
            // whenever detail changes.
            val clickChanged = composer.IiiiiI1li(true) or composer.I1ilLlllLLLL(detail)
            var onClick = composer.IiIIL11IIlL1l()
            if (clickChanged || onClick === empty) {
                onClick = JourneyDetailAction(clickState, detail, 1)
                composer.Il1LL1lLLIl(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            JourneyCompleteContent(
                animatedModifier,
                levelIndex,
                selectAction,
                onClick as () -> Unit,
                composer,
                6
            )
            composer.iLIIL1IiL1i()
        } else {
            composer.ilLLiIilIIl()
        }
        return Unit
    }
}
