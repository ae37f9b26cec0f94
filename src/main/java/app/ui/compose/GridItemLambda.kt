/*
 * Supplies the item content for lazy grids as one QuadFunction whose invoke is called with the
 * item scope, the item index, the Composer and the changed flags, and branches on caseId. The
 * three captured values are untyped and cast per branch, so an instance only works when caseId
 * matches what was captured. Each branch folds the index into the changed flags and decides
 * whether to run or skip. It then reads its click lambdas from composer slots in a fixed order and
 * composes one item. The two collection branches also write a 1-based location into the item
 * before composing it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.compose

import android.graphics.Rect
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.compose.shim.DimenResources as PrimitiveResources_androidKt
import app.compose.invokeComposable
import app.callbacks.ActionLambda
import app.collection.CollectionDetailItem
import app.collection.ui.CollectionItem
import app.jigsaw.actions.JigsawViewModel as CollectionItemView
import app.jigsaw.actions.ShareCallback
import app.compose.modifier.clickableWithoutIndication
import app.functions.QuadFunction
import app.journey.state.CollectionItemState
import app.background.ActionLambda as StateUpdateLambda
import app.theme3.ThemeBundle
import com.renleria.puzzle.R
import com.renleria.puzzle.data.model.CollectionDetail
import androidx.compose.foundation.layout.padding

/**
 * holder, callback and state mean different things for each caseId; for example case 0 needs a
 * List<ThemeBundle>, a (Int) -> Unit and a ThemeBundle, and a mismatch throws ClassCastException
 * at the first cast.
 */
class GridItemLambda(
    val holder: Any?,
    val callback: Any?,
    val state: Any?,
    val caseId: Int,
) : QuadFunction {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (caseId) {


            0 -> {
                val currentImePadding = holder as List<ThemeBundle>
                val onHotSelected = callback as (Int) -> Unit
                val rIConfig = state as ThemeBundle
                val scope = p1 as LazyGridItemScope
                val intValue2 = p2 as Int
                val composer = p3 as Composer
                var changed = p4 as Int
                // Record whether the item index changed
                if ((changed and 0x30) == 0) {
                    // Runs only when neither 16 nor 32 is set in changed. For example, changed 0
                    // and an index equal to the stored one gives changed 16.
                    changed = changed or (if (composer.changed(intValue2)) 32 else 16)
                }

                // Worked number: 145 masks bits 1, 16 and 128, so the condition is false only for
                // exactly 144, that is 16 and 128 set with 1 clear; changed 16 masks to 16, which
                // is not 144, so the body runs.
                if (composer.shouldExecute((changed and 145) != 144, changed and 1)) {
                    // Indexes the captured list directly, so an index outside it throws.
                    val themeBundle = currentImePadding[intValue2]
                    // Uses the non-short-circuit or so that both changed calls always run, since
                    // each one reads and writes its own slot and skipping one would shift the
                    // slots that follow.
                    val inputsChanged = composer.changed(onHotSelected) or composer.changed(themeBundle)
                    var rememberedLambda = composer.rememberedValue()

                    // The click lambda is rebuilt when the callback or the looked-up bundle
                    // differs, or on first composition while the slot still holds Composer.Empty.
                    if (inputsChanged || rememberedLambda == Composer.Empty) {
                        rememberedLambda = ActionLambda(6, onHotSelected, themeBundle)
                        composer.updateRememberedValue(rememberedLambda)
                    }
                    val clickableWithDefaultIndication = Modifier.clickableWithoutIndication(
                        onClick = rememberedLambda as Function0<Unit>
                    )
                    invokeComposable(composer, 0) { ThemeItem(clickableWithDefaultIndication, themeBundle, rIConfig) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }


            1 -> {
                val ltEdge = holder as Rect
                val itemView = callback as CollectionItemView
                val stateIn = state as State<List<*>>
                val list = p1 as LazyGridItemScope
                val gridItemIndex = p2 as Int
                val composer = p3 as Composer
                var changed = p4 as Int
                // Record whether the item index changed
                if ((changed and 0x30) == 0) {
                    changed = changed or (if (composer.changed(gridItemIndex)) 32 else 16)
                }

                if (composer.shouldExecute((changed and 145) != 144, changed and 1)) {
                    // Reading stateIn.value here makes the list a read of this composition; the
                    // element must be a CollectionItemState or the cast throws.
                    val collection = stateIn.value.get(gridItemIndex) as CollectionItemState
                    // location is 1-based and is written on every run of the body, so index 0
                    // gives location 1.
                    collection.location = (gridItemIndex + 1)
                    val resourceDimension = PrimitiveResources_androidKt.dimensionResource(
                        R.dimen.collection_item_padding,
                        composer
                    )

                    val modifier = Modifier.padding(top = resourceDimension)
                    // Keyed on the itemView instance, so a new view model object rebuilds the
                    // share callback.
                    val itemViewChanged = composer.changedInstance(itemView)
                    var rememberedLambda = composer.rememberedValue()
                    val r5 = Composer.Empty

                    if (itemViewChanged || rememberedLambda == r5) {
                        rememberedLambda = ShareCallback(itemView, 5)
                        composer.updateRememberedValue(rememberedLambda)
                    }
                    val share = rememberedLambda as Function1<Any?, Unit>

                    // This second slot has no key, so its value is built once, while the slot is
                    // still Empty, and kept afterwards.
                    var rememberedLambda2 = composer.rememberedValue()
                    if (rememberedLambda2 == r5) {
                        rememberedLambda2 = com.moloco.sdk.internal.publisher.iilLiILi_2(23)
                        composer.updateRememberedValue(rememberedLambda2)
                    }
                    invokeComposable(composer, 24576) { CollectionItem(
                        modifier,
                        ltEdge,
                        collection,
                        share,
                        rememberedLambda2 as Function1<Any?, Unit>,
                    ) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }


            else -> {
                val collectionState = holder as List<CollectionDetail>
                val ltEdge = callback as Rect
                val state = this.state as MutableState<Any?>
                val scope = p1 as LazyGridItemScope
                val index = p2 as Int
                val composer = p3 as Composer
                var changed = p4 as Int
                // Record whether the item index changed
                if ((changed and 0x30) == 0) {
                    changed = changed or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((changed and 145) != 144, (changed and 1))) {
                    val collection = collectionState[index]
                    // Same 1-based location as the branch above, written on the element of the
                    // captured list rather than on a State value.
                    collection.location = (index + 1)

                    var rememberedLambda = composer.rememberedValue()

                    // Keyed on nothing, so the StateUpdateLambda around state is built once for
                    // this slot and reused across recompositions.
                    if (rememberedLambda == Composer.Empty) {
                        rememberedLambda = StateUpdateLambda(state, 23)
                        composer.updateRememberedValue(rememberedLambda)
                    }
                    val share = rememberedLambda as Function1<Any?, Unit>
                    val modifier = null
                    invokeComposable(composer, 3072) { CollectionDetailItem(detail = collection, visibleRect = ltEdge, onClickItem = share) }
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }
        }
    }
}
