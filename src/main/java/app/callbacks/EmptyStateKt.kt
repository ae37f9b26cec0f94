package app.callbacks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.AlphaKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontWeight

import app.dimen.DrawableRes
import app.dimen.StringRes
import app.fontsize.FontSizeConverter
import app.res.dimens.DimenRes
import app.theme2.AppColors
import app.theme2.AppTypography

object EmptyStateKt {
    /**
     * This is a Box around modifier holding a column: the empty_jigsaw icon, a spacer, and the
     * text_oops string.
     */
    @JvmStatic
    fun EmptyState(modifier: Modifier, composer: Composer, changed: Int) {
        val impl: ComposerImpl = composer.I1iIIilLII1ii(-1322578777)
        val i: Int
        // Bits 0b110 are only filled in when the caller left them clear. For example, changed = 0
        // gives i = 4 when IliiL1LliI1i(modifier) is true and i = 2 when false. A caller that
        // already set them passes changed through unchanged.
        if ((changed and 6) == 0) {
            i = (if (impl.IliiL1LliI1i(modifier)) 4 else 2) or changed
        } else {
            i = changed
        }
        // With i = 2, (i and 3) == 2, so the second argument is false. With i = 4, (i and 3) is 0,
        // so it is true.
        if (impl.Il1iIlL1L(i and 1, (i and 3) != 2)) {
            val measurePolicy: MeasurePolicy = BoxKt.IlLL11iiiIlLL(Alignment.Companion.iilLiILi, false)
            val keyHash = impl.iiill11iILl.hashCode()
            val localMap: PersistentCompositionLocalMap = impl.IlLliiiI()
            val composedModifier: Modifier = ComposedModifierKt.IlLL11iiiIlLL(impl, modifier)
            val function0 = ComposeUiNode.Companion.i1iL1ILlll1lL
            impl.Ill1L1lILi1()
            if (impl.IlLliiiI) {
                impl.iiIliILiIL(function0)
            } else {
                impl.iLIIIIilI1ilI()
            }
            Updater.i1iL1ILlll1lL(impl, measurePolicy, ComposeUiNode.Companion.ILill1111LIIi)
            Updater.i1iL1ILlll1lL(impl, localMap, ComposeUiNode.Companion.II1IlLi1iL)
            val function2 = ComposeUiNode.Companion.iLIIL1IiL1i
            if (impl.IlLliiiI || impl.IiIIL11IIlL1l() != keyHash) {
                androidx.appcompat.view.menu.i1lLLiILI.I1iIIilLII1ii(keyHash, impl, keyHash, function2)
            }
            Updater.i1iL1ILlll1lL(impl, composedModifier, ComposeUiNode.Companion.IlLL11iiiIlLL)
            val companion = Modifier.Companion.IiiiiI1li
            val columnModifier: Modifier = SizeKt.IiLlLiL(companion, null, 3)
            val columnPolicy: ColumnMeasurePolicy = ColumnKt.i1lLLiILI(Arrangement.IIILLlIi1IilI, Alignment.Companion.Ill1L1lILi1, impl, 0)
            val columnKeyHash = impl.iiill11iILl.hashCode()
            val columnLocalMap: PersistentCompositionLocalMap = impl.IlLliiiI()
            val composedColumnModifier: Modifier = ComposedModifierKt.IlLL11iiiIlLL(impl, columnModifier)
            // The column node goes through the same open, Updater and hash sequence as the outer
            // box, reusing function0 and function2.
            impl.Ill1L1lILi1()
            if (impl.IlLliiiI) {
                impl.iiIliILiIL(function0)
            } else {
                impl.iLIIIIilI1ilI()
            }
            Updater.i1iL1ILlll1lL(impl, columnPolicy, ComposeUiNode.Companion.ILill1111LIIi)
            Updater.i1iL1ILlll1lL(impl, columnLocalMap, ComposeUiNode.Companion.II1IlLi1iL)
            if (impl.IlLliiiI || impl.IiIIL11IIlL1l() != columnKeyHash) {
                androidx.appcompat.view.menu.i1lLLiILI.I1iIIilLII1ii(columnKeyHash, impl, columnKeyHash, function2)
            }
            Updater.i1iL1ILlll1lL(impl, composedColumnModifier, ComposeUiNode.Companion.IlLL11iiiIlLL)
            // The icon is sized from dp_240 and dp_120 and passed through AlphaKt with 0.5f.
            val imageModifier: Modifier = AlphaKt.i1lLLiILI(SizeKt.iilLiILi(SizeKt.IliiL1LliI1i(companion, PrimitiveResources_androidKt.i1lLLiILI(DimenRes.dp_240, impl)), PrimitiveResources_androidKt.i1lLLiILI(DimenRes.dp_120, impl)), 0.5f)
            val columnScope = ColumnScopeInstance.INSTANCE
            val horizontal: BiasAlignment.Horizontal = Alignment.Companion.ilLLiIilIIl
            // The icon, spacer and text are each wrapped with the same horizontal alignment
            // through columnScope, so all three share one line-up.
            IconKt2.ResourceIcon(DrawableRes.empty_jigsaw, columnScope.i1iL1ILlll1lL(imageModifier, horizontal), ContentScale.Companion.ILill1111LIIi, impl, 384, 0)
            SpacerKt.i1lLLiILI(impl, columnScope.i1iL1ILlll1lL(SizeKt.IliiL1LliI1i(SizeKt.iilLiILi(companion, PrimitiveResources_androidKt.i1lLLiILI(DimenRes.dp_20, impl)), 1.0f), horizontal))
            val textModifier: Modifier = columnScope.i1iL1ILlll1lL(SizeKt.IiLlLiL(companion, null, 3), horizontal)
            val text: String = StringResources_androidKt.i1lLLiILI(StringRes.text_oops, impl)
            val fontFamily: FontListFontFamily = AppTypography.rubikFontFamily
            val weight: FontWeight = FontWeight.I1IIilIii1l
            // The dp_26 dimension goes through FontSizeConverter.dpToSp, so the text size follows
            // that resource.
            val fontSize: Long = FontSizeConverter.dpToSp(PrimitiveResources_androidKt.i1lLLiILI(DimenRes.dp_26, impl))
            TextKt.i1iL1ILlll1lL(text, textModifier, AppColors.textColor, fontSize, null, weight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 1769856, 0, 130960)
            // There are two closes: the first ends the column and the second the outer box,
            // mirroring the two Ill1L1lILi1 calls.
            impl.IiIiiiIlLIiLl(true)
            impl.IiIiiiIlLIiLl(true)
        } else {
            impl.ilLLiIilIIl()
        }
        val scope: RecomposeScopeImpl? = impl.Ii1L1li1IILi1()
        if (scope != null) {
            // The stored lambda keeps the original changed rather than i, so the bit fill-in above
            // runs again on the next call.
            scope.IlLL11iiiIlLL = LayoutBoxContent(modifier, changed, 0, 0.toByte())
        }
    }
}
