/*
 * Dispatches, by the variant fixed at construction, one of many small callbacks through a single
 * two-argument function type. Most variants take a Composer and a changed-flags Int, and either
 * re-run a composable or compose part of a screen behind a skip check; the composed parts include
 * top bars, detail screens and a back handler. Variants 3, 7 and 22 take a SaverScope and return
 * the value to save for a controller or holder. Variant 10 compares two values, and variants 17 to
 * 19 combine coroutine contexts. Each call casts its arguments to the types its variant expects,
 * so arguments of other types throw ClassCastException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.collection.ui2

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.updateChangedFlags
import ads.core.ServiceProvider
import app.loading.ResultStateHolder
import app.collection.ui.TopBarContent
import app.compose.lambdas.DetailHeader
import app.compose.lambdas.JourneyCompleteScreen
import app.daily.DailyContent
import app.game.events.DetailScreen
import app.game.events.JourneyLevelCard
import app.journey2.JourneyContent
import app.loadmore.LoadMoreController
import app.scroll.ScrollController
import app.startup3.LibraryScreen
import app.startup3.LinkNavigator
import app.startup3.ProviderLambda
import app.dailytask2.CountdownText
import app.dailytask2.TimerRow
import app.compose.invokeComposable
import com.renleria.puzzle.data.model.JigsawDetail
import com.renleria.puzzle.data.model.JourneyLevelDetail
import jigsaw.model.timer.GridPosition
import app.ui.daily.DailyTopBar
import kotlin.coroutines.CoroutineContext

/**
 * Each instance keeps one variant for its whole life, and no branch changes it. Any value outside
 * 0 to 24 falls through to the TimerRow branch.
 */
class ComposeLambda(
    @JvmField val variant: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument is discarded and only variant selects the behavior, so ComposeLambda(7,
     * 3) acts exactly like ComposeLambda(3).
     */
    constructor(unused: Int, variant: Int) : this(variant)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (variant) {
            // restart lambdas re-run their composable with the forced-recompose flag
            0 -> {
                val composer = p1 as Composer
                // The incoming flags are cast only to check their type, and their value is never
                // used here.
                p2 as Int
                // The arguments go flags first, then composer. CollectionScreen in the next
                // variant takes them the other way round.
                CategoryHelpers.CollectionPage(updateChangedFlags(1), composer)
                Unit
            }
            1 -> {
                val composer = p1 as Composer
                p2 as Int
                CollectionScreen(composer, updateChangedFlags(1))
                Unit
            }
            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs only when composer.shouldExecute returns true. Its first argument is
                // false when the low two bits of changed are exactly 2.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    invokeComposable(composer, 0) { TopBarContent() }
                } else {
                    // skipToGroupEnd keeps what this group emitted last time instead of composing
                    // it again.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                p1 as SaverScope
                val controller = p2 as LoadMoreController
                // Saves the current load state wrapped in a one-element list rather than as a bare
                // value.
                listOf(controller.loadState.value)
            }
            4 -> {
                val composer = p1 as Composer
                p2 as Int
                invokeComposable(composer, updateChangedFlags(1)) { JourneyContent() }
                Unit
            }
            5 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Only the skip check runs here. When shouldExecute returns true, the group
                // composes nothing.
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Same skip-only body as variant 5.
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                p1 as SaverScope
                val scroll = p2 as ScrollController
                // Saved with the offset first, so offset 120 with maxOffset 800 saves [120, 800].
                listOf(scroll.offset.intValue, scroll.maxOffset)
            }
            8 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    invokeComposable(composer, 0) { DailyTopBar() }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                val composer = p1 as Composer
                p2 as Int
                invokeComposable(composer, updateChangedFlags(1)) { DailyContent() }
                Unit
            }
            // Uses equals, so two nulls give true and null against any non-null value gives false.
            10 -> p1 == p2
            11 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    invokeComposable(composer, 0) { LibraryScreen() }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The two rememberedValue calls read consecutive slots, so their order must
                    // stay the same on every composition. Swapping them would hand each callback
                    // the object stored for the other.
                    var first = composer.rememberedValue()
                    val empty = Composer.Empty
                    // On first composition the slot holds Composer.Empty, so a ServiceProvider is
                    // created and stored. Later compositions reuse that same instance.
                    if (first === empty) {
                        first = ServiceProvider(28)
                        composer.updateRememberedValue(first)
                    }
                    val function = first as () -> Unit
                    var second = composer.rememberedValue()
                    if (second === empty) {
                        second = ServiceProvider(29)
                        composer.updateRememberedValue(second)
                    }
                    // Both callbacks are the remembered instances, so DetailScreen receives the
                    // same objects on every recomposition.
                    invokeComposable(composer, 54) { DetailScreen(function as () -> JigsawDetail?, second as () -> GridPosition?) }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            13 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Same two-slot remember pattern as variant 12, with ProviderLambda 0 and 1
                    // feeding JourneyLevelCard.
                    var first = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (first === empty) {
                        first = ProviderLambda(0)
                        composer.updateRememberedValue(first)
                    }
                    val function = first as () -> Unit
                    var second = composer.rememberedValue()
                    if (second === empty) {
                        second = ProviderLambda(1)
                        composer.updateRememberedValue(second)
                    }
                    invokeComposable(composer, 54) { JourneyLevelCard(function as () -> JourneyLevelDetail?, second as () -> GridPosition?) }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            14 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    var onClick = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = ProviderLambda(3)
                        composer.updateRememberedValue(onClick)
                    }
                    invokeComposable(composer, 6) { DetailHeader(onClick as () -> JigsawDetail?) }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            15 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    var onClick = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = ProviderLambda(6)
                        composer.updateRememberedValue(onClick)
                    }
                    // pendingAction is read anew each time this body runs, unlike onClick, which
                    // is created once and remembered.
                    invokeComposable(composer, 6) { JourneyCompleteScreen(onClick as () -> JourneyLevelDetail?, LinkNavigator.pendingAction) }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            16 -> {
                val composer = p1 as Composer
                p2 as Int
                invokeComposable(composer, updateChangedFlags(1)) { LibraryScreen() }
                Unit
            }
            17 -> {
                // As a CoroutineContext.fold operation, this ignores every element and returns the
                // accumulator unchanged. Folding any context from true therefore ends true.
                val flag = p1 as Boolean
                p2 as CoroutineContext.Element
                flag
            }
            // As a fold step, each element is added to the running context, and plus replaces any
            // element with the same key. Folding a context from EmptyCoroutineContext therefore
            // rebuilds an equal context.
            18 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            19 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            20 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Same skip-only body as variants 5 and 6.
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            21 -> {
                val composer = p1 as Composer
                p2 as Int
                invokeComposable(composer, updateChangedFlags(1)) { DailyTopBar() }
                Unit
            }
            22 -> {
                p1 as SaverScope
                val holder = p2 as ResultStateHolder
                // Saves the holder's current state value directly, without the list wrapping that
                // variants 3 and 7 use.
                holder.state.value
            }
            23 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    var onBack = composer.rememberedValue()
                    if (onBack === Composer.Empty) {
                        onBack = ProviderLambda(16)
                        composer.updateRememberedValue(onBack)
                    }
                    // The handler is always enabled, so the remembered ProviderLambda(16) handles
                    // back presses while this group stays composed.
                    invokeComposable(composer, 54) { BackHandler(true, onBack as () -> Unit) }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            24 -> {
                val composer = p1 as Composer
                p2 as Int
                invokeComposable(composer, updateChangedFlags(1)) { CountdownText() }
                Unit
            }
            else -> {
                // Reached by variant 25 and by any other value not listed above.
                val composer = p1 as Composer
                p2 as Int
                invokeComposable(composer, updateChangedFlags(1)) { TimerRow() }
                Unit
            }
        }
}
