package app.settings

import ALBEVIA.DispatchLambda
import ads.banner.BannerAdKt
import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt
import app.richmedia.compose.ScrollTarget
import app.ui.banner.BannerComposables
import com.renleria.puzzle.bean.BannerBean
import components.SettingSwitchRowKt
import app.dailytask2.DailyTaskDialog2
import app.dailytask2.RedDotKt
import kotlin.collections.CollectionsKt
import lambdas.TriFunction
import limit.LimitUiModel
import app.loading.ResultStateHolder
import loading.StateHolderAction
import app.loadmore.LoadMoreController
import app.loadmore.LoadMoreFooterKt
import app.loadmore.LoadState
import app.compose.modifier.ModifierExtensions
import app.banner.action.PieceLayoutCoroutine
import app.dimen.DimenIds
import resources.Drawables
import resources.Strings
import QuataNix.DailyTask
import widgets.ResourceImages
import widgets.RetryViews
import widgets.WidgetAction

/**
 * Shared body for several composable lambdas; [kind] selects which one runs
 * and [firstArg]/[secondArg] hold its captured values.
 */
class CategoryPageScreen(
    val kind: Int,
    val firstArg: Any,
    val secondArg: Any,
) : TriFunction {

    /**
     * Stores model first and state second, the order in which kind 2 casts them back.
     */
    constructor(state: State<*>, model: LimitUiModel) : this(2, model, state)

    /**
     * Every kind casts firstArg, secondArg and p1 to p3 to fixed types, so a mismatched kind or
     * argument throws ClassCastException. Kind 3 reads p2 and p3 as span start and end; every
     * other kind reads a Composer and an Int of flags.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModel = firstArg as SettingsViewModel
                val state = secondArg as State<*>
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                // Worked flags: 16 makes the second argument false, while 0, 1 or 17 make it true;
                // bit 0 is passed on its own.
                if (composer.Il1iIlL1L(intValue and 1, (intValue and 0x11) != 16)) {
                    val soundSwitch = (state.value as SettingUiState).soundSwitch
                    val soundChanged = composer.I1ilLlllLLLL(viewModel)
                    var onSoundChange = composer.IiIIL11IIlL1l()
                    val empty = Composer.Companion.i1lLLiILI
                    // The handler in the slot is reused unless the viewModel check is true or the
                    // slot still holds the empty marker; in that case a new one is written back.
                    if (soundChanged || onSoundChange === empty) {
                        onSoundChange = SettingChangeHandler(viewModel, 1)
                        composer.Il1LL1lLLIl(onSoundChange)
                    }
                    SettingSwitchRowKt.SettingSwitchRow(Drawables.icon_sound, Strings.settings_sound, soundSwitch, onSoundChange as (Boolean) -> Unit, composer, 0)
                    val vibrationSwitch = (state.value as SettingUiState).vibrationSwitch
                    val vibrationChanged = composer.I1ilLlllLLLL(viewModel)
                    var onVibrationChange = composer.IiIIL11IIlL1l()
                    if (vibrationChanged || onVibrationChange === empty) {
                        onVibrationChange = SettingChangeHandler(viewModel, 2)
                        composer.Il1LL1lLLIl(onVibrationChange)
                    }
                    SettingSwitchRowKt.SettingSwitchRow(Drawables.icon_vibrate, Strings.settings_vibrate, vibrationSwitch, onVibrationChange as (Boolean) -> Unit, composer, 0)
                    // The content matching row appears only when showContentMatching is true. Both
                    // branches make the same call with different keys, so the closing call after
                    // the if/else is reached once on either path.
                    if ((state.value as SettingUiState).showContentMatching) {
                        composer.ILIi1L11I1l(-1404844216)
                        val contentMatching = (state.value as SettingUiState).contentMatching
                        val matchingChanged = composer.I1ilLlllLLLL(viewModel)
                        var onMatchingChange = composer.IiIIL11IIlL1l()
                        if (matchingChanged || onMatchingChange === empty) {
                            onMatchingChange = SettingChangeHandler(viewModel, 0)
                            composer.Il1LL1lLLIl(onMatchingChange)
                        }
                        SettingSwitchRowKt.SettingSwitchRow(Drawables.icon_content_matching, Strings.settings_content_matching, contentMatching, onMatchingChange as (Boolean) -> Unit, composer, 0)
                    } else {
                        composer.ILIi1L11I1l(-1410284096)
                    }
                    composer.IILiiIiLIi1i()
                } else {
                    composer.ilLLiIilIIl()
                }
                return Unit
            }
            1 -> {
                val s = firstArg as String
                val s1 = secondArg as String
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.Il1iIlL1L(intValue and 1, (intValue and 0x11) != 16)) {
                    val modifier = SizeKt.IIILLlIi1IilI(Modifier, 1.0f)
                    val policy = ColumnKt.i1lLLiILI(Arrangement.IIILLlIi1IilI, Alignment.Companion.Ill1L1lILi1, composer, 0)
                    val hashCode = java.lang.Long.hashCode(composer.iilLiILi())
                    val map = composer.iLlll1lIIL()
                    val modifier1 = ComposedModifierKt.IlLL11iiiIlLL(composer, modifier)
                    val factory = ComposeUiNode.Companion.i1iL1ILlll1lL
                    // A null here ends the call with NullPointerException after
                    // ComposablesKt.i1lLLiILI() runs, and nothing below is emitted.
                    if (!(composer.I1IIilIii1l() != null)) {
                        ComposablesKt.i1lLLiILI()
                        throw NullPointerException()
                    } else {
                        composer.Ill1L1lILi1()
                        if (composer.iIlIi1LIli()) {
                            composer.iiIliILiIL(factory)
                        } else {
                            composer.iLIIIIilI1ilI()
                        }
                        Updater.i1iL1ILlll1lL(composer, policy, ComposeUiNode.Companion.ILill1111LIIi)
                        Updater.i1iL1ILlll1lL(composer, map, ComposeUiNode.Companion.II1IlLi1iL)
                        val setHash = ComposeUiNode.Companion.iLIIL1IiL1i
                        // The hash is rewritten only when iIlIi1LIli() is true or the slot value
                        // differs from hashCode; an equal value is left alone.
                        if (composer.iIlIi1LIli() || composer.IiIIL11IIlL1l() != hashCode) {
                            androidx.appcompat.view.menu.i1lLLiILI.iIlIi1LIli(hashCode, composer, hashCode, setHash)
                        }
                        Updater.i1iL1ILlll1lL(composer, modifier1, ComposeUiNode.Companion.IlLL11iiiIlLL)
                        // s is drawn above s1 at the same size of 16; the two lines differ only in
                        // their color value and weight.
                        TextKt.i1iL1ILlll1lL(s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle(ColorKt.IlLL11iiiIlLL(4281545523L), TextUnitKt.IIILLlIi1IilI(16), FontWeight.I1IIilIii1l, null, 0L, 0, 0, 0L, 16777208), composer, 0, 0, 65534)
                        TextKt.i1iL1ILlll1lL(s1, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle(ColorKt.IlLL11iiiIlLL(4284900966L), TextUnitKt.IIILLlIi1IilI(16), FontWeight.I1iIIilLII1ii, null, 0L, 0, 0, 0L, 16777208), composer, 0, 0, 65534)
                        composer.iLIIL1IiL1i()
                    }
                } else {
                    composer.ilLLiIilIIl()
                }
                return Unit
            }
            2 -> {
                val state = secondArg as State<*>
                val model = firstArg as LimitUiModel
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.Il1iIlL1L(intValue and 1, (intValue and 0x11) != 16)) {
                    ResourceImages.ResourceImage(Drawables.logo_watermask, SizeKt.IlLL1ILilL(Modifier, PrimitiveResources_androidKt.i1lLLiILI(DimenIds.logo_wartermask_width, composer), PrimitiveResources_androidKt.i1lLLiILI(DimenIds.logo_wartermask_height, composer)), null, composer, 0, 4)
                    // The watermark is always drawn, but the banner ad is added only while
                    // state.value is false. state.value must be a Boolean, or the cast throws.
                    if (!(state.value as Boolean)) {
                        composer.ILIi1L11I1l(-339228044)
                        BannerAdKt.BannerAd(SizeKt.Iililli1lI(SizeKt.IIILLlIi1IilI(Modifier, 1.0f), 3), model.ad.placement, composer, 6)
                    } else {
                        composer.ILIi1L11I1l(-343430993)
                    }
                    composer.IILiiIiLIi1i()
                } else {
                    composer.ilLLiIilIIl()
                }
                return Unit
            }
            3 -> {
                val spannable = firstArg as Spannable
                val typefaceResolver = secondArg as androidx.compose.ui.text.platform.i1lLLiILI
                val style = p1 as SpanStyle
                val start = p2 as Int
                val end = p3 as Int
                // Missing weight, style and synthesis fall back to their defaults
                val weight = style.IIILLlIi1IilI ?: FontWeight.I1iIIilLII1ii
                val typeface = typefaceResolver.invoke(style.II1IlLi1iL, weight, FontStyle(style.IlLL11iiiIlLL?.i1lLLiILI ?: 0), FontSynthesis(style.iilLiILi?.i1lLLiILI ?: 65535)) as Typeface
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at the start or
                // end is not covered by the typeface span. start and end must lie within
                // spannable, or setSpan throws.
                spannable.setSpan(TypefaceSpan(typeface), start, end, 33)
                return Unit
            }
            4 -> {
                val values = firstArg as PaddingValues
                val holder = secondArg as LoadMoreController
                val scope = p1 as LazyGridItemScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.Il1iIlL1L(intValue and 1, (intValue and 0x11) != 16)) {
                    val modifier = PaddingKt.iilLiILi(Modifier, values)
                    // holder.loadState must be a SnapshotMutableStateImpl holding a LoadState; any
                    // other type throws ClassCastException.
                    val loadState = (holder.loadState as SnapshotMutableStateImpl<*>).value as LoadState
                    val changed = composer.IliiL1LliI1i(holder)
                    var onAction = composer.IiIIL11IIlL1l()
                    // The footer action is rebuilt only when the check on holder is true or the
                    // slot holds the empty marker.
                    if (changed || onAction === Composer.Companion.i1lLLiILI) {
                        onAction = WidgetAction(holder, 2)
                        composer.Il1LL1lLLIl(onAction)
                    }
                    LoadMoreFooterKt.LoadMoreFooter(modifier, loadState, onAction as () -> Unit, composer, 0)
                } else {
                    composer.ilLLiIilIIl()
                }
                return Unit
            }
            5 -> {
                val list = firstArg as List<*>
                val function = secondArg as Function2<*, *, *>
                val scope = p1 as ScrollTarget
                val composer = p2 as Composer
                var intValue = p3 as Int
                // When bits 1-2 of the flags are both clear, they are filled from the check on
                // scope: 4 if it returns true, else 2. For example, flags 0 become 4 or 2.
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (composer.IliiL1LliI1i(scope)) 4 else 2
                }
                if (composer.Il1iIlL1L(intValue and 1, (intValue and 0x13) != 18)) {
                    // scope.index must be a valid index into list. An entry that is not a
                    // BannerBean yields a null bean.
                    val o3 = list[scope.index]
                    val bean = if (o3 is BannerBean) o3 else null
                    val padding = PrimitiveResources_androidKt.i1lLLiILI(DimenIds.library_banner_horizontal_padding, composer)
                    val modifier = PaddingKt.iLlll1lIIL(Modifier, padding, 0.0f, 2).Il1LIiLlii(SizeKt.IIILLlIi1IilI)
                    // The click handler is rebuilt when the checks on function or list are true,
                    // or when bits 1-3 equal 4, the value set above when the scope check was true.
                    val z1 = composer.IliiL1LliI1i(function) or composer.I1ilLlllLLLL(list) or ((intValue and 0xe) == 4)
                    var o4 = composer.IiIIL11IIlL1l()
                    if (z1 || o4 === Composer.Companion.i1lLLiILI) {
                        o4 = DispatchLambda(function, list, scope, 21)
                        composer.Il1LL1lLLIl(o4)
                    }
                    val modifier1 = ModifierExtensions.clickable(modifier, o4 as () -> Unit)
                    val policy = BoxKt.IlLL11iiiIlLL(Alignment.Companion.i1lLLiILI, false)
                    val hashCode = java.lang.Long.hashCode(composer.iilLiILi())
                    val map = composer.iLlll1lIIL()
                    val modifier2 = ComposedModifierKt.IlLL11iiiIlLL(composer, modifier1)
                    val factory = ComposeUiNode.Companion.i1iL1ILlll1lL
                    if (!(composer.I1IIilIii1l() != null)) {
                        ComposablesKt.i1lLLiILI()
                        throw NullPointerException()
                    } else {
                        composer.Ill1L1lILi1()
                        if (composer.iIlIi1LIli()) {
                            composer.iiIliILiIL(factory)
                        } else {
                            composer.iLIIIIilI1ilI()
                        }
                        Updater.i1iL1ILlll1lL(composer, policy, ComposeUiNode.Companion.ILill1111LIIi)
                        Updater.i1iL1ILlll1lL(composer, map, ComposeUiNode.Companion.II1IlLi1iL)
                        val setHash = ComposeUiNode.Companion.iLIIL1IiL1i
                        if (composer.iIlIi1LIli() || composer.IiIIL11IIlL1l() != hashCode) {
                            androidx.appcompat.view.menu.i1lLLiILI.iIlIi1LIli(hashCode, composer, hashCode, setHash)
                        }
                        Updater.i1iL1ILlll1lL(composer, modifier2, ComposeUiNode.Companion.IlLL11iiiIlLL)
                        BannerComposables.BannerItem(bean, null, composer, 0)
                        composer.iLIIL1IiL1i()
                    }
                } else {
                    composer.ilLLiIilIIl()
                }
                return Unit
            }
            6 -> {
                val function = firstArg as () -> Unit
                val state = secondArg as State<*>
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                var intValue = p3 as Int
                // This is the same fill-in as kind 5: bits 1-2 come from the modifier check, 4 for
                // true and 2 for false.
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (composer.IliiL1LliI1i(modifier)) 4 else 2
                }
                if (composer.Il1iIlL1L(intValue and 1, (intValue and 0x13) != 18)) {
                    // Only bits 1-3 are forwarded, so RedDot receives the modifier bits but not
                    // bit 0.
                    RedDotKt.RedDot(modifier, function, state, composer, intValue and 0xe)
                } else {
                    composer.ilLLiIilIIl()
                }
                return Unit
            }
            7 -> {
                val holder = firstArg as ResultStateHolder
                val function = secondArg as () -> Unit
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                var intValue = p3 as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (composer.IliiL1LliI1i(scope)) 4 else 2
                }
                if (composer.Il1iIlL1L(intValue and 1, (intValue and 0x13) != 18)) {
                    val modifier = SizeKt.IiLlLiL(scope.i1lLLiILI(Modifier, Alignment.Companion.iilLiILi), null, 3)
                    // The retry action is rebuilt when either the holder or the function check is
                    // true, so it captures the current pair.
                    val changed = composer.IliiL1LliI1i(holder) or composer.IliiL1LliI1i(function)
                    var onRetry = composer.IiIIL11IIlL1l()
                    if (changed || onRetry === Composer.Companion.i1lLLiILI) {
                        onRetry = StateHolderAction(holder, function, 1)
                        composer.Il1LL1lLLIl(onRetry)
                    }
                    RetryViews.RetryButton(modifier, Strings.retry, onRetry as () -> Unit, composer, 0)
                } else {
                    composer.ilLLiIilIIl()
                }
                return Unit
            }
            else -> {
                val list = firstArg as List<*>
                val state = secondArg as MutableState<*>
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                // An empty list emits nothing: no state, no effect and no dialog content.
                if (list.isEmpty()) {
                    return Unit
                } else {
                    var o3 = composer.IiIIL11IIlL1l()
                    val empty = Composer.Companion.i1lLLiILI
                    // The state is built from list only once, when the slot holds the empty
                    // marker; later changes to list do not rebuild it here.
                    if (o3 === empty) {
                        o3 = SnapshotStateKt.ILill1111LIIi(CollectionsKt.iilIilLll(list))
                        composer.Il1LL1lLLIl(o3)
                    }
                    val state1 = o3 as MutableState<*>
                    val z = composer.I1ilLlllLLLL(list) or composer.IliiL1LliI1i(state)
                    var o4 = composer.IiIIL11IIlL1l()
                    if (z || o4 === empty) {
                        o4 = PieceLayoutCoroutine(list, state1, state, null)
                        composer.Il1LL1lLLIl(o4)
                    }
                    // list is passed together with the coroutine body, which is itself rebuilt
                    // when the list or state check is true.
                    EffectsKt.IlLL11iiiIlLL(composer, list, o4 as Function2<kotlinx.coroutines.CoroutineScope?, kotlin.coroutines.Continuation<in Unit>?, *>?)
                    // state1.value must hold a DailyTask at this point; the cast throws otherwise.
                    DailyTaskDialog2.DailyTaskContent(ModifierExtensions.applySpacing(Modifier, 0.0f, 0.0f, 0.0f, 0.0f, 15), state1.value as DailyTask, composer, 6)
                }
                return Unit
            }
        }
    }
}
