@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalComposeApi::class)

package app.callbacks

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.compose.invokeComposable
import app.compose.invokeComposableValue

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
        val impl: Composer = composer.startRestartGroup(172343378)
        // With changed == 0 the second argument is false. Any non-zero changed passes true.
        if (impl.shouldExecute(changed != 0, changed and 1)) {
            val backgroundModifier: Modifier = Modifier.fillMaxSize().background(AppColors.green, RectangleShape)
            val measurePolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
            val keyHash = impl.compositeKeyHashCode.hashCode()
            val localMap: CompositionLocalMap = impl.currentCompositionLocalMap
            val composedModifier: Modifier = impl.materialize(backgroundModifier)
            val function0 = ComposeUiNode.Companion.Constructor
            impl.startReusableNode()
            // Only on an inserting pass is function0 handed over. Every other pass calls
            // useNode, and the Updater calls below follow either branch.
            if (impl.inserting) {
                impl.createNode(function0)
            } else {
                impl.useNode()
            }
            Updater<ComposeUiNode>(impl).set(measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
            Updater<ComposeUiNode>(impl).set(localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            val function2 = ComposeUiNode.Companion.SetCompositeKeyHash
            // This write runs on every inserting pass. Otherwise it runs only when rememberedValue()
            // differs from keyHash, so an unchanged key skips it.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                impl.updateRememberedValue(keyHash)
                impl.apply(keyHash, function2)
            }
            Updater<ComposeUiNode>(impl).set(composedModifier, ComposeUiNode.Companion.SetModifier)
            val imageModifier: Modifier = Modifier.fillMaxWidth(1.0f).height(invokeComposableValue(impl, 0) { dimensionResource(DimenIds.main_top_bg_height) })
            invokeComposable(impl, 24624) { Image(painterResource(DrawableRes.main_top_bg), null, imageModifier, contentScale = ContentScale.Companion.FillBounds) }
            // There is one endNode() per startReusableNode call, matching the single node
            // opened above.
            impl.endNode()
        } else {
            impl.skipToGroupEnd()
        }
        // When a scope exists, it stores a restart lambda carrying the same changed value.
        // It calls this function again.
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateScope { c, _ -> MainTopBackground(updateChangedFlags(changed or 1), c) }
        }
    }
}
