/*
 * Draws the journey top bar: remaining time becomes day, hour and minute labels, and a constraint
 * layout shows them with the name and callbacks. Each parameter has a three-bit slot in dirty,
 * which records whether it changed; together with the default mask this decides whether the body
 * runs or is skipped. Remembered slots hold the labels and the layout helpers: the measurer, the
 * scope, two states, the measure policy, a toggle action and a semantics block. These objects feed
 * MultiMeasureLayout, whose content lambda gets the states, the scope, the labels and the
 * callbacks. When the group ends, a restart scope is registered that calls the function again with
 * the same arguments.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalComposeApi::class)

@file:JvmName("JourneyTopBarComposables")
package app.journey

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.compose.invokeComposable
import app.compose.invokeComposableValue
import androidx.compose.ui.unit.Density
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import app.splash.LayoutToolingLambda
import app.splash.MeasurePolicyLambda
import app.splash.ToggleVisibilityAction
import app.dimen.DimenIds
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.platform.LocalDensity

public fun JourneyTopBar(
    modifier: Modifier,
    journeyName: String,
    enabled: Boolean,
    remainingMillis: Long,
    onGiftPositioned: (Offset) -> Unit,
    onTimerClick: () -> Unit,
    composer: Composer,
    changed: Int,
    default: Int
) {
    var enabled: Boolean = enabled
    var remainingMillis: Long = remainingMillis
    val impl: Composer = composer.startRestartGroup(461311339)
    var dirty: Int = changed
    // The modifier is compared with the stored value only when the caller left its change bits
    // empty: 4 marks it changed, 2 marks it the same.
    if ((changed and 6) == 0) {
      dirty = dirty or (if (impl.changed(modifier)) 4 else 2)
    }
    // journeyName is always compared, whatever the caller's bits say.
    dirty = dirty or (if (impl.changed(journeyName)) 32 else 16)
    // Bit 4 of default means enabled was omitted; its slot is then marked with both bits and no
    // comparison is made.
    var enabledDefault: Int = default and 4
    if (enabledDefault != 0) {
      dirty = dirty or 384
    } else if ((changed and 384) == 0) {
      dirty = dirty or (if (impl.changed(enabled)) 256 else 128)
    }
    // Bit 8 of default means remainingMillis was omitted. Otherwise it is always compared, even
    // when the caller already supplied change bits.
    var millisDefault: Int = default and 8
    if (millisDefault != 0) {
      dirty = dirty or 3072
    } else {
      dirty = dirty or (if (impl.changed(remainingMillis)) 2048 else 1024)
    }
    // shouldExecute uses the masked dirty bits and the force bit (dirty and 1) to choose between
    // running the body and skipping to the group end.
    if (impl.shouldExecute(((dirty and 74899) != 74898), dirty and 1)) {
      // Defaults are applied only on the running path, so an omitted enabled becomes true and an
      // omitted remainingMillis becomes 0.
      if (enabledDefault != 0) {
        enabled = true
      }
      if (millisDefault != 0) {
        remainingMillis = 0L
      }
      // Remaining time split into whole days, hours of the day and minutes of the hour.
      var millisBits: Int = dirty and 7168
      // Each label is recomputed only when the remainingMillis slot reads 2048 (changed) or on
      // first composition. rememberedValue reads slots in call order, so the three label blocks
      // must keep this order.
      var invalid1: Boolean = (millisBits == 2048)
      var cached: Any? = impl.rememberedValue()
      if (invalid1 || cached == Composer.Companion.Empty) {
        val text: String
        // For example, 90061000 ms gives 90061 s, 1501 min, 25 h and 1 day, so "1d"; a zero or
        // negative value gives "0d".
        if (remainingMillis > 0L) {
          val totalSeconds: Long = remainingMillis / 1000
          val minutes: Long = totalSeconds / 60
          val hours: Long = minutes / 60
          val days: Long = (hours / 24)
          text = (days.toString() + "d")
        } else {
          text = "0d"
        }
        cached = text
        impl.updateRememberedValue(cached)
      }
      val daysText: String = cached as String
      var invalid2: Boolean = (millisBits == 2048)
      cached = impl.rememberedValue()
      if (invalid2 || cached == Composer.Companion.Empty) {
        val text: String
        if (remainingMillis > 0L) {
          val totalSeconds2: Long = remainingMillis / 1000
          val minutes2: Long = totalSeconds2 / 60
          val totalHours: Long = minutes2 / 60
          // The hours are taken modulo 24, so in the example 25 total hours become "1h".
          val hours: Long = (totalHours % 24)
          text = (hours.toString() + "h")
        } else {
          text = "0h"
        }
        cached = text
        impl.updateRememberedValue(cached)
      }
      val hoursText: String = cached as String
      var invalid3: Boolean = (millisBits == 2048)
      cached = impl.rememberedValue()
      if (invalid3 || cached == Composer.Companion.Empty) {
        val text: String
        if (remainingMillis > 0L) {
          val totalSeconds3: Long = remainingMillis / 1000
          val minutes3: Long = totalSeconds3 / 60
          // The minutes are taken modulo 60, so 1501 minutes become "1m".
          text = ((minutes3 % 60).toString() + "m")
        } else {
          text = "0m"
        }
        cached = text
        impl.updateRememberedValue(cached)
      }
      val minutesText: String = cached as String
      // The horizontal margins and the height come from dimension resources, and the bar fills the
      // whole available width.
      val barModifier: Modifier = modifier.padding(
            start = invokeComposableValue(impl, 0) { dimensionResource(DimenIds.default_horizontal_margin) },
            end = invokeComposableValue(impl, 0) { dimensionResource(DimenIds.default_horizontal_margin) }
          ).fillMaxWidth(
          1.0f
        ).height(
        invokeComposableValue(impl, 0) { dimensionResource(DimenIds.journey_top_bar_height) }
      )
      impl.startReplaceGroup(-1003410150)
      impl.startReplaceGroup(212064437)
      impl.endReplaceGroup()
      // The measurer is built from the current LocalDensity on first composition only, and the
      // same instance is kept afterwards.
      val density: Density =
        impl.consume(LocalDensity) as Density
      cached = impl.rememberedValue()
      if (cached == Composer.Companion.Empty) {
        cached = Measurer2(density)
        impl.updateRememberedValue(cached)
      }
      val measurer: Measurer2 = cached as Measurer2
      cached = impl.rememberedValue()
      if (cached == Composer.Companion.Empty) {
        cached = ConstraintLayoutScope()
        impl.updateRememberedValue(cached)
      }
      val scope: ConstraintLayoutScope = cached as ConstraintLayoutScope
      cached = impl.rememberedValue()
      if (cached == Composer.Companion.Empty) {
        // This Boolean state is shared by the measure policy and the toggle action, so both see
        // the same flag.
        cached = mutableStateOf(false)
        impl.updateRememberedValue(cached)
      }
      val mutableState: MutableState<Boolean> = cached as MutableState<Boolean>
      cached = impl.rememberedValue()
      if (cached == Composer.Companion.Empty) {
        cached = ConstraintSetForInlineDsl(scope)
        impl.updateRememberedValue(cached)
      }
      val constraintSetForInlineDsl: ConstraintSetForInlineDsl =
        cached as ConstraintSetForInlineDsl
      cached = impl.rememberedValue()
      if (cached == Composer.Companion.Empty) {
        // neverEqualPolicy makes every write of Unit count as a change, so this state can force
        // invalidation even though its value never differs.
        cached = mutableStateOf(
          Unit,
          neverEqualPolicy()
        )
        impl.updateRememberedValue(cached)
      }
      val unitState: MutableState<Unit> = cached as MutableState<Unit>
      // The measure policy is rebuilt when the measurer instance changes or when the constant
      // passed to changed differs from its stored value.
      val policyInvalid: Boolean = impl.changedInstance(measurer) or impl.changed(257)
      cached = impl.rememberedValue()
      if (policyInvalid || cached == Composer.Companion.Empty) {
        cached = MeasurePolicyLambda(
          unitState,
          measurer,
          constraintSetForInlineDsl,
          mutableState,
          2
        )
        impl.updateRememberedValue(cached)
      }
      val measurePolicy: MeasurePolicy = cached as MeasurePolicy
      cached = impl.rememberedValue()
      if (cached == Composer.Companion.Empty) {
        // The toggle action is created once and gets the same shared state and constraint set as
        // the measure policy.
        cached = ToggleVisibilityAction(
          mutableState,
          constraintSetForInlineDsl,
          2
        )
        impl.updateRememberedValue(cached)
      }
      val toggleAction: () -> Unit = cached as () -> Unit
      // The tooling lambda depends only on the measurer and is rebuilt when the measurer instance
      // changes; it is applied below as the semantics block with mergeDescendants false.
      val toolingInvalid: Boolean = impl.changedInstance(measurer)
      cached = impl.rememberedValue()
      if (toolingInvalid || cached == Composer.Companion.Empty) {
        cached = LayoutToolingLambda(measurer, 2)
        impl.updateRememberedValue(cached)
      }
      // The content lambda is remembered under a fixed key and receives the invalidation state,
      // the scope and the toggle action along with the journey values, callbacks and labels.
      invokeComposable(impl, 48) { MultiMeasureLayout(
        barModifier.semantics(false, cached as SemanticsPropertyReceiver.() -> Unit),
        rememberComposableLambda(
          1200550679, true,
          JourneyTopBarContent(
            unitState,
            scope,
            toggleAction,
            journeyName,
            enabled,
            remainingMillis,
            onTimerClick,
            onGiftPositioned,
            hoursText,
            daysText,
            minutesText
          )
        ) as @androidx.compose.runtime.Composable () -> Unit,
        measurePolicy
      ) }
      impl.endReplaceGroup()
    } else {
      // When skipped, the stored layout stays as it is and none of the remembered slots are
      // touched.
      impl.skipToGroupEnd()
    }
    val restartScope = impl.endRestartGroup()
    if (restartScope != null) {
      // The re-invocation sets bit 1 in the changed flags and passes the original default mask, so
      // omitted parameters get their defaults again.
      restartScope.updateScope { c, _ -> JourneyTopBar(modifier, journeyName, enabled, remainingMillis, onGiftPositioned, onTimerClick, c, updateChangedFlags(changed or 1), default) }
    }
  }
