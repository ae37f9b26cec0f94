package app.callbacks

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PrimitiveResources_androidKt

import app.background.SwitchingComposable
import app.dimen.DimenIds
import app.dimen.DrawableRes
import app.theme2.AppTheme.AppColors
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.materialize
import androidx.compose.ui.graphics.RectangleShape

object MainTopBackgroundKt {
    /**
     * This is a Box whose modifier combines AppColors.green with the rectangle shape. It holds one
     * image at full width and main_top_bg_height tall.
     */
    @JvmStatic
    fun MainTopBackground(changed: Int, composer: Composer) {
        val impl: ComposerImpl = composer.startRestartGroup(172343378)
        // With changed == 0 the second argument is false. Any non-zero changed passes true.
        if (impl.shouldExecute(changed and 1, changed != 0)) {
            val backgroundModifier: Modifier = Modifier.fillMaxSize().background(AppColors.green, RectangleShape)
            val measurePolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
            val keyHash = impl.compositeKeyHashCode.hashCode()
            val localMap: PersistentCompositionLocalMap = impl.currentCompositionLocalScope()
            val composedModifier: Modifier = impl.materialize(backgroundModifier)
            val function0 = ComposeUiNode.Companion.Constructor
            impl.startReusableNode()
            // Only on an IlLliiiI pass is function0 handed over. Every other pass calls
            // iLIIIIilI1ilI, and the Updater calls below follow either branch.
            if (impl.inserting) {
                impl.createNode(function0)
            } else {
                impl.useNode()
            }
            Updater.set(impl, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
            Updater.set(impl, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            val function2 = ComposeUiNode.Companion.SetCompositeKeyHash
            // This write runs on every IlLliiiI pass. Otherwise it runs only when IiIIL11IIlL1l()
            // differs from keyHash, so an unchanged key skips it.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                androidx.appcompat.view.menu.i1lLLiILI.I1iIIilLII1ii(keyHash, impl, keyHash, function2)
            }
            Updater.set(impl, composedModifier, ComposeUiNode.Companion.SetModifier)
            val imageModifier: Modifier = Modifier.fillMaxWidth(1.0f).height(PrimitiveResources_androidKt.dimensionResource(DimenIds.main_top_bg_height, impl))
            ImageKt.Image(PainterHelper.painterResource(DrawableRes.main_top_bg, impl, 0), imageModifier, null, ContentScale.Companion.FillBounds, 0.0f, null, impl, 24624, 104)
            // There is one IiIiiiIlLIiLl(true) per Ill1L1lILi1 call, matching the single node
            // opened above.
            impl.end(true)
        } else {
            impl.skipToGroupEnd()
        }
        // When a scope exists, it stores a SwitchingComposable carrying the same changed value and
        // case 3.
        val scope: RecomposeScopeImpl? = impl.endRestartGroup()
        if (scope != null) {
            scope.block = SwitchingComposable(changed, 3)
        }
    }
}
