/*
 * Builds an empty-state layout directly through the Composer API. A Box takes the given modifier
 * and centres its content, which is a wrap-content Column stacking a half-transparent image, a
 * spacer and a medium-weight text from StringRes.text_oops, each centred horizontally. Each layout
 * node is opened with startReusableNode and given its measure policy, composition locals, key hash
 * and modifier through Updater. Each node is then closed with end(true). When nothing is invalid,
 * the body is skipped, and the restart group registers a lambda so this function can be recomposed
 * on its own.
 */
package app.callbacks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontWeight

import app.dimen.DrawableRes
import app.dimen.StringRes
import app.util.FontSizeConverter
import app.res.dimens.DimenRes
import app.theme2.AppTheme.AppColors
import app.theme2.AppTheme.AppTypography
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp

object EmptyStateKt {
    @JvmStatic
    fun EmptyState(modifier: Modifier, composer: Composer, changed: Int) {
        // The group key identifies this call site, and the returned composer is used for the rest
        // of the body.
        val impl: ComposerImpl = composer.startRestartGroup(-1322578777)
        val i: Int
        // Bits under mask 6 are zero when the caller passed no information about modifier, so it
        // is compared here. A changed modifier gives 4 and an equal one gives 2, ORed into
        // changed. With changed = 0 and a new modifier, i becomes 4.
        if ((changed and 6) == 0) {
            i = (if (impl.changed(modifier)) 4 else 2) or changed
        } else {
            i = changed
        }
        // With i = 2, (i and 3) == 2, so the first argument is false. With i = 4, (i and 3) is 0,
        // so it is true.
        if (impl.shouldExecute((i and 3) != 2, i and 1)) {
            // The Box policy centres its children, and false means the minimum constraints are not
            // passed on to them.
            val measurePolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.Center, false)
            val keyHash = impl.compositeKeyHashCode.hashCode()
            val localMap: PersistentCompositionLocalMap = impl.currentCompositionLocalScope()
            val composedModifier: Modifier = impl.materialize(modifier)
            val function0 = ComposeUiNode.Companion.Constructor
            impl.startReusableNode()
            // createNode runs only when this spot is first inserted, and later passes reuse the
            // existing node through useNode.
            if (impl.inserting) {
                impl.createNode(function0)
            } else {
                impl.useNode()
            }
            Updater<ComposeUiNode>(impl).set(measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
            Updater<ComposeUiNode>(impl).set(localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            val function2 = ComposeUiNode.Companion.SetCompositeKeyHash
            // The key hash is written on insertion or when it differs from the remembered one, so
            // an unchanged hash costs no write.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                androidx.appcompat.view.menu.i1lLLiILI.I1iIIilLII1ii(keyHash, impl, keyHash, function2)
            }
            Updater<ComposeUiNode>(impl).set(composedModifier, ComposeUiNode.Companion.SetModifier)
            val companion = Modifier
            val columnModifier: Modifier = companion.wrapContentSize()
            // Children stack from the top, and the Start default is overridden per child by
            // align(CenterHorizontally) below.
            val columnPolicy: ColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, impl, 0)
            val columnKeyHash = impl.compositeKeyHashCode.hashCode()
            val columnLocalMap: PersistentCompositionLocalMap = impl.currentCompositionLocalScope()
            val composedColumnModifier: Modifier = impl.materialize(columnModifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(function0)
            } else {
                impl.useNode()
            }
            Updater<ComposeUiNode>(impl).set(columnPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
            Updater<ComposeUiNode>(impl).set(columnLocalMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                androidx.appcompat.view.menu.i1lLLiILI.I1iIIilLII1ii(columnKeyHash, impl, columnKeyHash, function2)
            }
            Updater<ComposeUiNode>(impl).set(composedColumnModifier, ComposeUiNode.Companion.SetModifier)
            // The image is sized 240 by 120 from dimension resources and drawn at half opacity.
            val imageModifier: Modifier = companion.width(PrimitiveResources_androidKt.dimensionResource(DimenRes.dp_240, impl)).height(PrimitiveResources_androidKt.dimensionResource(DimenRes.dp_120, impl)).alpha(0.5f)
            val columnScope = ColumnScopeInstance
            val horizontal: BiasAlignment.Horizontal = Alignment.Companion.CenterHorizontally
            IconKt2.ResourceIcon(DrawableRes.empty_jigsaw, with(columnScope) { imageModifier.align(horizontal) }, ContentScale.Companion.FillBounds, impl, 384, 0)
            // A 1 dp wide spacer puts the dp_20 gap between the image and the text.
            SpacerKt.Spacer(impl, with(columnScope) { companion.height(PrimitiveResources_androidKt.dimensionResource(DimenRes.dp_20, impl)).width(1.0f.dp).align(horizontal) })
            val textModifier: Modifier = with(columnScope) { companion.wrapContentSize().align(horizontal) }
            val text: String = StringResources_androidKt.stringResource(StringRes.text_oops, impl)
            val fontFamily: FontListFontFamily = AppTypography.rubikFontFamily
            val weight: FontWeight = FontWeight.Medium
            // The dp_26 dimension goes through FontSizeConverter.toSp and is given to Text as its
            // font size.
            val fontSize: Long = FontSizeConverter.toSp(PrimitiveResources_androidKt.dimensionResource(DimenRes.dp_26, impl))
            TextKt.Text(text, textModifier, AppColors.textColor, fontSize, null, weight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 1769856, 0, 130960)
            // There are two closes: the first ends the column and the second the outer box,
            // mirroring the two startReusableNode calls.
            impl.end(true)
            impl.end(true)
        } else {
            // Skipping leaves the already emitted box, column, image and text untouched.
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            // The restart lambda gets the original changed rather than i, so a restart repeats the
            // modifier check.
            scope.updateScope(LayoutBoxContent(modifier, changed, 0, 0.toByte()))
        }
    }
}
