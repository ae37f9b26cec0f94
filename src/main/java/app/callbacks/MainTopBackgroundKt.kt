package app.callbacks

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PrimitiveResources_androidKt

import app.background.SwitchingComposable
import app.dimen.DimenIds
import app.dimen.DrawableRes
import app.theme2.AppColors

object MainTopBackgroundKt {
    /**
     * This is a Box whose modifier combines AppColors.green with the rectangle shape. It holds one
     * image at full width and main_top_bg_height tall.
     */
    @JvmStatic
    fun MainTopBackground(changed: Int, composer: Composer) {
        val impl: ComposerImpl = composer.I1iIIilLII1ii(172343378)
        // With changed == 0 the second argument is false. Any non-zero changed passes true.
        if (impl.Il1iIlL1L(changed and 1, changed != 0)) {
            val backgroundModifier: Modifier = BackgroundKt.i1iL1ILlll1lL(SizeKt.IIILLlIi1IilI, AppColors.green, RectangleShapeKt.i1lLLiILI)
            val measurePolicy: MeasurePolicy = BoxKt.IlLL11iiiIlLL(Alignment.Companion.i1lLLiILI, false)
            val keyHash = impl.iiill11iILl.hashCode()
            val localMap: PersistentCompositionLocalMap = impl.IlLliiiI()
            val composedModifier: Modifier = ComposedModifierKt.IlLL11iiiIlLL(impl, backgroundModifier)
            val function0 = ComposeUiNode.Companion.i1iL1ILlll1lL
            impl.Ill1L1lILi1()
            // Only on an IlLliiiI pass is function0 handed over. Every other pass calls
            // iLIIIIilI1ilI, and the Updater calls below follow either branch.
            if (impl.IlLliiiI) {
                impl.iiIliILiIL(function0)
            } else {
                impl.iLIIIIilI1ilI()
            }
            Updater.i1iL1ILlll1lL(impl, measurePolicy, ComposeUiNode.Companion.ILill1111LIIi)
            Updater.i1iL1ILlll1lL(impl, localMap, ComposeUiNode.Companion.II1IlLi1iL)
            val function2 = ComposeUiNode.Companion.iLIIL1IiL1i
            // This write runs on every IlLliiiI pass. Otherwise it runs only when IiIIL11IIlL1l()
            // differs from keyHash, so an unchanged key skips it.
            if (impl.IlLliiiI || impl.IiIIL11IIlL1l() != keyHash) {
                androidx.appcompat.view.menu.i1lLLiILI.I1iIIilLII1ii(keyHash, impl, keyHash, function2)
            }
            Updater.i1iL1ILlll1lL(impl, composedModifier, ComposeUiNode.Companion.IlLL11iiiIlLL)
            val imageModifier: Modifier = SizeKt.iilLiILi(SizeKt.IIILLlIi1IilI(Modifier.Companion.IiiiiI1li, 1.0f), PrimitiveResources_androidKt.i1lLLiILI(DimenIds.main_top_bg_height, impl))
            ImageKt.i1lLLiILI(PainterHelper.painterResource(DrawableRes.main_top_bg, impl, 0), imageModifier, null, ContentScale.Companion.ILill1111LIIi, 0.0f, null, impl, 24624, 104)
            // There is one IiIiiiIlLIiLl(true) per Ill1L1lILi1 call, matching the single node
            // opened above.
            impl.IiIiiiIlLIiLl(true)
        } else {
            impl.ilLLiIilIIl()
        }
        // When a scope exists, it stores a SwitchingComposable carrying the same changed value and
        // case 3.
        val scope: RecomposeScopeImpl? = impl.Ii1L1li1IILi1()
        if (scope != null) {
            scope.IlLL11iiiIlLL = SwitchingComposable(changed, 3)
        }
    }
}
