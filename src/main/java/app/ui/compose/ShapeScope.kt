/*
 * Draws small themed pieces of UI as Function2 bodies that take a Composer and changed flags, with
 * the body chosen by caseId. Three constructors fill the same four fields: one fixes case 1, one
 * fixes case 3, which lands in the last branch, and one takes caseId from the caller. Cases 0 to 2
 * draw a ThemeBundle icon of size dp with a remembered click lambda. The last branch emits a
 * full-size Box node by hand, holding a Lottie animation and a click handler. holder and callback
 * are stored as Any and cast per branch, so caseId must agree with the constructor used.
 */
package app.ui.compose

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PrimitiveResources_androidKt
import app.background.ClaimAnimation
import app.callback.CallbackHolder
import app.callbacks.ActionLambda
import app.callbacks.PlayLottieAsset
import app.callbacks.ResourceImage
import app.compose.ThunkAction0
import app.compose.modifier.clickable
import app.compose.modifier.clickableWithoutIndication
import app.theme3.ThemeBundle
import com.renleria.puzzle.R
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp

class ShapeScope : Function2<Any?, Any?, Any?> {
    /**
     * Picks the branch in invoke: 0, 1 and 2 are icon branches, and any other value reaches the
     * animation branch.
     */
    val caseId: Int
    /**
     * Turned into dp with size.dp for either the icon or the animation, so it is a plain number of
     * dp.
     */
    val size: Float
    /**
     * A () -> Unit in the icon branches and a MutableState in the animation branch.
     */
    val callback: Any
    /**
     * A ThemeBundle in the icon branches and a ClaimAnimation in the animation branch.
     */
    val holder: Any

    /**
     * Fixes case 1, the icon drawn with the top bar padding and topBarIcon.
     */
    constructor(size: Float, callback: Function0<*>, theme: ThemeBundle) {
        caseId = 1
        this.size = size
        this.callback = callback
        holder = theme
    }

    /**
     * Sets caseId 3, which no branch names, so invoke runs the else branch; the animation goes
     * into holder and the state into callback.
     */
    constructor(animation: ClaimAnimation, state: MutableState<*>, size: Float) {
        caseId = 3
        holder = animation
        callback = state
        this.size = size
    }

    /**
     * The caller chooses caseId. 0 and 2 read startIcon, and any value other than 0, 1 or 2 would
     * cast the ThemeBundle to ClaimAnimation and throw.
     */
    constructor(theme: ThemeBundle, size: Float, callback: Function0<*>, caseId: Int) {
        this.caseId = caseId
        holder = theme
        this.size = size
        this.callback = callback
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseId) {

            0 -> {
                val holder = this.holder as ThemeBundle
                val callback = this.callback as () -> Unit
                val composer = p1 as Composer
                val changed = p2 as Int
                // (changed and 3) != 2 is true for flags 0, 1 and 3 and false only for 2. When
                // shouldExecute returns false, skipToGroupEnd keeps the previous output.
                if (composer.shouldExecute((changed and 3) != 2, (changed and 1))) {
                    // The modifier is built as alignment, then start padding, then size; each call
                    // wraps the one before, so the padding lies outside the sized area.
                    val resourceId = holder.icons.startIcon
                    val boxScopeInstance = BoxScopeInstance
                    val alignment = Alignment.Companion.CenterStart
                    // BoxScope.align only takes effect when this content is placed inside a Box.
                    val modifierAlignedInBox = with(boxScopeInstance) { Modifier.align(alignment) }
                    val startPadding = PrimitiveResources_androidKt.dimensionResource(R.dimen.default_horizontal_margin, composer)
                    val paddedModifier = modifierAlignedInBox.padding(start = startPadding)
                    val sized = paddedModifier.size(size.dp)
                    val callbackChanged = composer.changed(callback)
                    // The click lambda is rebuilt only when changed returns true for callback
                    // or the slot still holds Composer.Empty. Otherwise the clickable modifier
                    // gets the same instance across recompositions.
                    var rememberedLambda = composer.rememberedValue()
                    if (callbackChanged || rememberedLambda == Composer.Empty) {
                        rememberedLambda = ThunkAction0(20, callback)
                        composer.updateRememberedValue(rememberedLambda)
                    }
                    val clickable = sized.clickable(onClick = rememberedLambda as Function0<Unit>)
                    // ResourceImage gets the drawable id, the clickable modifier and
                    // ContentScale.Fit, which scales the image to fit inside the sized bounds
                    // without cropping.
                    ResourceImage(resourceId, clickable, ContentScale.Companion.Fit, composer, 384, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }


            // Same pattern as case 0 but with no Box alignment, the
            // play_top_bar_item_padding_start dimension and topBarIcon.
            1 -> {
                val callback = this.callback as () -> Unit
                val holder = this.holder as ThemeBundle
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, (changed and 1))) {
                    val padding = PrimitiveResources_androidKt.dimensionResource(R.dimen.play_top_bar_item_padding_start, composer)
                    val modifier = Modifier.padding(start = padding)
                    val sized = modifier.size(size.dp)
                    val callbackChanged = composer.changed(callback)
                    var rememberedLambda = composer.rememberedValue()
                    if (callbackChanged || rememberedLambda == Composer.Empty) {
                        rememberedLambda = ThunkAction0(18, callback)
                        composer.updateRememberedValue(rememberedLambda)
                    }
                    val clickable = sized.clickable(onClick = rememberedLambda as Function0<Unit>)
                    val resourceId = holder.icons.topBarIcon
                    ResourceImage(resourceId, clickable, ContentScale.Companion.Fit, composer, 384, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }


            // Identical to case 0 except for the first argument passed to ThunkAction0.
            2 -> {
                val holder = this.holder as ThemeBundle
                val callback = this.callback as () -> Unit
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, (changed and 1))) {
                    val resourceId = holder.icons.startIcon
                    val boxScopeInstance = BoxScopeInstance
                    val alignment = Alignment.Companion.CenterStart
                    val modifierAlignedInBox = with(boxScopeInstance) { Modifier.align(alignment) }
                    val startPadding = PrimitiveResources_androidKt.dimensionResource(R.dimen.default_horizontal_margin, composer)
                    val paddedModifier = modifierAlignedInBox.padding(start = startPadding)
                    val sized = paddedModifier.size(size.dp)
                    val callbackChanged = composer.changed(callback)
                    var rememberedLambda = composer.rememberedValue()
                    if (callbackChanged || rememberedLambda == Composer.Empty) {
                        rememberedLambda = ThunkAction0(23, callback)
                        composer.updateRememberedValue(rememberedLambda)
                    }
                    val clickable = sized.clickable(onClick = rememberedLambda as Function0<Unit>)
                    ResourceImage(resourceId, clickable, ContentScale.Companion.Fit, composer, 384, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }


            else -> {
                // Animation branch: holder is the ClaimAnimation and callback is the
                // MutableState<Boolean> set by the second constructor.
                val animation = this.holder as ClaimAnimation
                val state = this.callback as MutableState<Boolean>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, (changed and 1))) {
                    val modifier = Modifier.fillMaxSize()
                    // Only the animation is a key here; the state is captured in the lambda, but a
                    // new state object alone does not rebuild it.
                    val animationChanged = composer.changed(animation)
                    var rememberedLambda = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (animationChanged || rememberedLambda == empty) {
                        rememberedLambda = ActionLambda(24, animation, state)
                        composer.updateRememberedValue(rememberedLambda)
                    }
                    val sized = modifier.clickableWithoutIndication(onClick = rememberedLambda as Function0<Unit>)
                    val alignment = Alignment.Companion.TopStart
                    // Measure policy for a Box with TopStart alignment and propagateMinConstraints
                    // false.
                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false)
                    // The Long composite key hash is folded to an Int, the form compared against
                    // the slot further down.
                    val hashCode1 = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val map = composer.currentCompositionLocalMap
                    // materialize resolves composed modifier elements against this composer before
                    // the result is set on the node.
                    val composed = composer.materialize(sized)
                    val nodeConstructor = ComposeUiNode.Companion.Constructor
                    // Emit the Box layout node
                    if (!(composer.applier != null)) ComposablesKt.invalidApplier()
                    // startReusableNode opens the node group that endNode closes below, and
                    // everything written between them belongs to this Box node.
                    composer.startReusableNode()
                    // On first insertion a new node is created with the constructor; on
                    // recomposition the existing node is reused and only updated.
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set applies the value to the node only when inserting or when it
                    // differs from the copy in the slot, so an unchanged policy or locals map
                    // causes no node work.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // This runs when inserting is true or the stored slot no longer equals
                    // hashCode1, so an unchanged hash is not written again.
                    if (composer.inserting || composer.rememberedValue() != hashCode1) {
                        androidx.appcompat.view.menu.i1lLLiILI.iIlIi1LIli(
                            hashCode1, composer, hashCode1, setKeyHash)
                    }
                    // The modifier is set after the key hash and before the child content is
                    // composed.
                    Updater<ComposeUiNode>(composer).set(composed, ComposeUiNode.Companion.SetModifier)
                    val boxScopeInstance = BoxScopeInstance
                    val contentAlignment = Alignment.Companion.Center
                    // The child animation is centered in the box and sized to size dp, independent
                    // of the full-size click area.
                    val modifierAlignedInBox = with(boxScopeInstance) { Modifier.align(contentAlignment) }
                    val sizedContent = modifierAlignedInBox.size(size.dp)
                    val resourceId = animation.assetName
                    val stringResource = animation.assetRes
                    var rememberedLambda1 = composer.rememberedValue()
                    // Keyed on nothing, so the CallbackHolder around state is created once for
                    // this slot and reused.
                    if (rememberedLambda1 == empty) {
                        rememberedLambda1 = CallbackHolder(state, 5)
                        composer.updateRememberedValue(rememberedLambda1)
                    }
                    PlayLottieAsset(sizedContent, resourceId, stringResource, rememberedLambda1 as () -> Unit, composer, 196608, 12)
                    // Closes the node opened by startReusableNode; the PlayLottieAsset call above
                    // sits inside it as the box content.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
