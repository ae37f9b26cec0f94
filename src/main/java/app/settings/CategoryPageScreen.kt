/*
 * Runs one of nine bodies chosen by kind, each using the two captured values. Eight bodies are
 * Compose content: settings switch rows, a two-line text column, a watermark with an optional
 * banner ad, a load-more footer, a tappable banner image, a red dot, a retry empty state and a
 * rotating daily-task item. Kind 3 instead puts a typeface span on a Spannable. Each body casts
 * firstArg, secondArg and p1..p3 to the types its kind expects, so a mismatched call fails with
 * ClassCastException. Composable bodies cache callbacks in Composer slots and, except the last,
 * skip themselves when nothing changed.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalComposeApi::class)

package app.settings

import ALBEVIA.DispatchLambda
import ads.banner.BannerAdCalls as BannerAdKt
import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.dimensionResource
import app.compose.invokeComposable
import app.compose.invokeComposableValue
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import app.richmedia.compose.ScrollTarget
import app.ui.banner.BannerImage
import com.renleria.puzzle.bean.BannerBean
import components.SettingSwitchRow
import app.dailytask2.taskItem
import app.dailytask2.redDot
import limit.LimitUiModel
import app.loading.ResultStateHolder
import loading.StateHolderAction
import app.loadmore.LoadMoreController
import app.loadmore.LoadMoreFooter
import app.loadmore.LoadState
import app.compose.modifier.clickable
import app.compose.modifier.fixStatusBarPadding
import app.banner.action.rotateMessagesEffect
import app.dimen.DimenIds
import app.dimen.DrawableRes as Drawables
import app.dimen.StringRes as Strings
import QuataNix.DailyTask
import app.callbacks.ResourceImage
import app.callbacks.EmptyState
import app.callbacks.LazyGridStateLambda as WidgetAction
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color

/**
 * Shared body for several composable lambdas; [kind] selects which one runs
 * and [firstArg]/[secondArg] hold its captured values.
 */
class CategoryPageScreen(
    val kind: Int,
    val firstArg: Any,
    val secondArg: Any,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds a kind 2 instance. It stores model as firstArg and state as secondArg, the reverse of
     * its own parameter order, because that is the order the kind 2 branch reads them back in.
     */
    constructor(state: State<*>, model: LimitUiModel) : this(2, model, state)

    /**
     * For composable kinds p1 is the receiver scope, p2 the Composer and p3 the change-flag int.
     * For kind 3, p1 is a SpanStyle and p2 and p3 are span offsets. Every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 emits, inside a ColumnScope, a sound row and a vibration row, plus a
                // content-matching row when the UI state allows it. Each row reads state.value
                // afresh and casts it to SettingUiState.
                val viewModel = firstArg as SettingsViewModel
                val state = secondArg as State<*>
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                // Under mask 0x11, a value of 16 means the caller reports no change, and only then
                // may shouldExecute return false. In that case the else branch skips the whole
                // group, so the rows emitted earlier stay as they are.
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    val soundSwitch = (state.value as SettingUiState).soundSwitch
                    val soundChanged = composer.changedInstance(viewModel)
                    // Each row reads its own remembered slot in call order, so these
                    // rememberedValue calls must keep their order. A handler is rebuilt only when
                    // viewModel is a different instance or the slot is still empty.
                    var onSoundChange = composer.rememberedValue()
                    val empty = Composer.Companion.Empty
                    if (soundChanged || onSoundChange === empty) {
                        // The second argument to SettingChangeHandler (1 here, 2 and 0 below) is
                        // what tells apart the three handlers that share one viewModel.
                        onSoundChange = SettingChangeHandler(viewModel, 1)
                        composer.updateRememberedValue(onSoundChange)
                    }
                    invokeComposable(composer, 0) { SettingSwitchRow(Drawables.icon_sound, Strings.settings_sound, soundSwitch, onSoundChange as (Boolean) -> Unit) }
                    val vibrationSwitch = (state.value as SettingUiState).vibrationSwitch
                    val vibrationChanged = composer.changedInstance(viewModel)
                    var onVibrationChange = composer.rememberedValue()
                    if (vibrationChanged || onVibrationChange === empty) {
                        onVibrationChange = SettingChangeHandler(viewModel, 2)
                        composer.updateRememberedValue(onVibrationChange)
                    }
                    invokeComposable(composer, 0) { SettingSwitchRow(Drawables.icon_vibrate, Strings.settings_vibrate, vibrationSwitch, onVibrationChange as (Boolean) -> Unit) }
                    // The two replace groups use different keys. Toggling showContentMatching
                    // therefore drops or inserts the third row rather than reusing slots from the
                    // other branch, and both paths close with the shared endReplaceGroup.
                    if ((state.value as SettingUiState).showContentMatching) {
                        composer.startReplaceGroup(-1404844216)
                        val contentMatching = (state.value as SettingUiState).contentMatching
                        val matchingChanged = composer.changedInstance(viewModel)
                        var onMatchingChange = composer.rememberedValue()
                        if (matchingChanged || onMatchingChange === empty) {
                            onMatchingChange = SettingChangeHandler(viewModel, 0)
                            composer.updateRememberedValue(onMatchingChange)
                        }
                        invokeComposable(composer, 0) { SettingSwitchRow(Drawables.icon_content_matching, Strings.settings_content_matching, contentMatching, onMatchingChange as (Boolean) -> Unit) }
                    } else {
                        composer.startReplaceGroup(-1410284096)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val s = firstArg as String
                val s1 = secondArg as String
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    // Kind 1 emits one full-width layout node with a top-arranged, start-aligned
                    // column policy. It holds two 16sp Text children: firstArg in medium weight,
                    // then secondArg in normal weight.
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    val policy = invokeComposableValue(composer, 0) { columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start) }
                    val hashCode = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val map = composer.currentCompositionLocalMap
                    val modifier1 = composer.materialize(modifier)
                    val factory = ComposeUiNode.Companion.Constructor
                    // A null here ends the call with NullPointerException after
                    // invalidApplier() runs, and nothing below is emitted.
                    if (!(composer.applier != null)) {
                        invalidApplier()
                        throw NullPointerException()
                    } else {
                        // Node setup must run in this order: start the reusable node, create it
                        // when inserting or reuse the existing one, then set the measure policy,
                        // composition locals, key hash and modifier. Only then are the children
                        // composed, and endNode closes the node.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.Companion.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                        val setHash = ComposeUiNode.Companion.SetCompositeKeyHash
                        // The hash is rewritten only when inserting is true or the slot value
                        // differs from hashCode; an equal value is left alone.
                        if (composer.inserting || composer.rememberedValue() != hashCode) {
                            composer.updateRememberedValue(hashCode)
                            composer.apply(hashCode, setHash)
                        }
                        Updater<ComposeUiNode>(composer).set(modifier1, ComposeUiNode.Companion.SetModifier)
                        invokeComposable(composer, 0) { Text(s, style = TextStyle(color = Color(4281545523L), fontSize = 16.sp, fontWeight = FontWeight.Medium)) }
                        invokeComposable(composer, 0) { Text(s1, style = TextStyle(color = Color(4284900966L), fontSize = 16.sp, fontWeight = FontWeight.Normal)) }
                        composer.endNode()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val state = secondArg as State<*>
                val model = firstArg as LimitUiModel
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    // The watermark image is always emitted, sized from the two dimension
                    // resources. Only the banner ad below depends on state.
                    invokeComposable(composer, 0) { ResourceImage(Drawables.logo_watermask, Modifier.size(dimensionResource(DimenIds.logo_wartermask_width), dimensionResource(DimenIds.logo_wartermask_height))) }
                    // state must hold a Boolean. The ad is shown while it is false and removed
                    // once it turns true. Distinct group keys keep the slots of the two branches
                    // apart.
                    if (!(state.value as Boolean)) {
                        composer.startReplaceGroup(-339228044)
                        BannerAdKt.BannerAd(Modifier.fillMaxWidth(1.0f).wrapContentHeight(), model.ad.placement, composer, 6)
                    } else {
                        composer.startReplaceGroup(-343430993)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val spannable = firstArg as Spannable
                val typefaceResolver = secondArg as Function4<FontFamily?, FontWeight, FontStyle, FontSynthesis, Any>
                val style = p1 as SpanStyle
                val start = p2 as Int
                val end = p3 as Int
                // Missing weight, style and synthesis fall back to their defaults
                val weight = style.fontWeight ?: FontWeight.Normal
                // Whatever the resolver returns is cast to Typeface, so the resolver must produce
                // a Typeface for this call to succeed.
                val typeface = typefaceResolver.invoke(style.fontFamily, weight, FontStyle(style.fontStyle?.value ?: 0), FontSynthesis(style.fontSynthesis?.value ?: 65535)) as Typeface
                spannable.setSpan(TypefaceSpan(typeface), start, end, 33)
                return Unit
            }
            4 -> {
                val values = firstArg as PaddingValues
                val holder = secondArg as LoadMoreController
                val scope = p1 as LazyGridItemScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    // Kind 4 fills a lazy-grid item with the load-more footer, padded by the
                    // captured PaddingValues.
                    val modifier = Modifier.padding(values)
                    // Reading the snapshot state's value during composition ties this footer to
                    // it, so any change in load state recomposes the footer.
                    val loadState = (holder.loadState as SnapshotMutableStateImpl<*>).value as LoadState
                    val changed = composer.changed(holder)
                    var onAction = composer.rememberedValue()
                    // The footer action is rebuilt on first composition or when holder differs by
                    // equals; this uses changed rather than changedInstance.
                    if (changed || onAction === Composer.Companion.Empty) {
                        onAction = WidgetAction(holder, 2)
                        composer.updateRememberedValue(onAction)
                    }
                    invokeComposable(composer, 0) { LoadMoreFooter(modifier, loadState, onAction as () -> Unit) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val list = firstArg as List<*>
                val function = secondArg as Function2<*, *, *>
                val scope = p1 as ScrollTarget
                val composer = p2 as Composer
                var intValue = p3 as Int
                // When the bits under mask 6 are zero, the caller left the scope's change state
                // unknown, so it is checked here: 4 means changed, 2 means unchanged. For example,
                // p3 = 16 with an unchanged scope becomes 18; since 18 and 0x13 equals 18, the
                // body may be skipped. p3 = 0 with a changed scope becomes 4, and the body runs.
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldExecute((intValue and 0x13) != 18, intValue and 1)) {
                    // scope.index must be a valid index into list. An item that is not a
                    // BannerBean yields a null bean, which is still passed to BannerImage.
                    val o3 = list[scope.index]
                    val bean = if (o3 is BannerBean) o3 else null
                    val padding = invokeComposableValue(composer, 0) { dimensionResource(DimenIds.library_banner_horizontal_padding) }
                    val modifier = Modifier.padding(horizontal = padding).then(Modifier.fillMaxSize())
                    // The click handler is rebuilt when function changes, when list is another
                    // instance, or when the scope bits (intValue and 0xe equal to 4) report a
                    // changed scope. This keeps the captured scope current.
                    val z1 = composer.changed(function) or composer.changedInstance(list) or ((intValue and 0xe) == 4)
                    var o4 = composer.rememberedValue()
                    if (z1 || o4 === Composer.Companion.Empty) {
                        o4 = DispatchLambda(function, list, scope, 21)
                        composer.updateRememberedValue(o4)
                    }
                    val modifier1 = modifier.clickable(onClick = o4 as () -> Unit)
                    // The box uses a top-start policy that does not propagate minimum constraints.
                    // It fills the space left after horizontal padding and is clickable over that
                    // whole area.
                    val policy = maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                    val hashCode = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val map = composer.currentCompositionLocalMap
                    val modifier2 = composer.materialize(modifier1)
                    val factory = ComposeUiNode.Companion.Constructor
                    if (!(composer.applier != null)) {
                        invalidApplier()
                        throw NullPointerException()
                    } else {
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.Companion.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                        val setHash = ComposeUiNode.Companion.SetCompositeKeyHash
                        // Same hash rule as in kind 1: the slot and the node are updated only
                        // while inserting or when the stored hash differs.
                        if (composer.inserting || composer.rememberedValue() != hashCode) {
                            composer.updateRememberedValue(hashCode)
                            composer.apply(hashCode, setHash)
                        }
                        Updater<ComposeUiNode>(composer).set(modifier2, ComposeUiNode.Companion.SetModifier)
                        invokeComposable(composer, 0) { BannerImage(bean) }
                        composer.endNode()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val function = firstArg as () -> Unit
                val state = secondArg as State<*>
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                var intValue = p3 as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (composer.changed(modifier)) 4 else 2
                }
                if (composer.shouldExecute((intValue and 0x13) != 18, intValue and 1)) {
                    // Only the modifier's change bits, intValue and 0xe, are passed along with the
                    // call. state is cast to State<Boolean> for redDot.
                    invokeComposable(composer, intValue and 0xe) { redDot(modifier, function, state as State<Boolean>) }
                } else {
                    composer.skipToGroupEnd()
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
                    intValue = intValue or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldExecute((intValue and 0x13) != 18, intValue and 1)) {
                    // The empty state is centered in the box scope and wraps its content. Because
                    // the modifier comes from the scope, the scope's change bits gate this body.
                    val modifier = with(scope) { Modifier.align(Alignment.Companion.Center) }.wrapContentSize()
                    // The retry action is rebuilt on first composition or when either holder or
                    // function differs by equals.
                    val changed = composer.changed(holder) or composer.changed(function)
                    var onRetry = composer.rememberedValue()
                    if (changed || onRetry === Composer.Companion.Empty) {
                        onRetry = StateHolderAction(holder, function, 1)
                        composer.updateRememberedValue(onRetry)
                    }
                    invokeComposable(composer, 0) { EmptyState(modifier, Strings.retry, onRetry as () -> Unit) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // The last body ignores p3 and never calls skipToGroupEnd, so it runs in full on
                // every invocation that has a non-empty list.
                val list = firstArg as List<*>
                val state = secondArg as MutableState<*>
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                // An empty list returns before touching the Composer, so no slots are read or
                // written in that case.
                if (list.isEmpty()) {
                    return Unit
                } else {
                    // The shown item lives in a remembered MutableState. It is seeded with the
                    // first list element only on first composition, so a later list does not
                    // reseed it. That state is handed to rotateMessagesEffect together with state.
                    var o3 = composer.rememberedValue()
                    val empty = Composer.Companion.Empty
                    if (o3 === empty) {
                        o3 = mutableStateOf(list.first())
                        composer.updateRememberedValue(o3)
                    }
                    val state1 = o3 as MutableState<*>
                    val z = composer.changedInstance(list) or composer.changed(state)
                    var o4 = composer.rememberedValue()
                    // The effect block is rebuilt when list is a different instance or state
                    // differs by equals. LaunchedEffect is keyed on list alone, so a new block
                    // with the same list does not restart an effect that is already running.
                    if (z || o4 === empty) {
                        o4 = rotateMessagesEffect(list as List<Any?>, state1 as MutableState<Any?>, state as MutableState<Boolean>)
                        composer.updateRememberedValue(o4)
                    }
                    invokeComposable(composer, 0) { LaunchedEffect(list, o4 as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }
                    // The current item is cast to DailyTask, so the seed and any value later
                    // written into state1 must be DailyTask instances.
                    invokeComposable(composer, 6) { taskItem(Modifier.fixStatusBarPadding(), state1.value as DailyTask) }
                }
                return Unit
            }
        }
    }
}
