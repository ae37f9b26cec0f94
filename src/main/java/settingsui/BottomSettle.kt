/*
 * Supplies the bodies of an exposed dropdown for choosing a country, as one Function3 class that
 * the Compose runtime invokes with (scope, composer, changed). The constructor used fixes which
 * body runs, and both bodies read the same three fields: the selected-country state, the expanded
 * state and the set of country strings. The field body shows a read-only TextField with the
 * selected value and a trailing icon. It then shows an ExposedDropdownMenu whose open flag comes
 * from expandedState and whose items body is another instance of this class built from the same
 * fields. The items body emits one DropdownMenuItem per country.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalComposeApi::class, ExperimentalMaterial3Api::class)

package settingsui

import app.compose.composableLambda

import app.background.BillingClientCache as StateLambda
import app.background.UiActionFunction as ValueChangeLambda
import ALBEVIA.AnimationLambda as TrailingIconContent
import ALBEVIA.DispatchLambda as CollectionViewModel
import ALBEVIA.TipsTextLambda as DragAnimation
import app.compose.invokeComposable
import app.compose.invokeComposableValue

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.foundation.layout.fillMaxWidth

// kind 0 renders the dropdown box content, kind 1 renders the menu items
class BottomSettle : Function3<Any?, Any?, Any?, Any?> {
  @JvmField
  val kind: Int

  @JvmField
  val selectedCountry: MutableState<*>

  @JvmField
  val expandedState: MutableState<*>

  @JvmField
  val countries: Set<*>

  /**
   * Selects kind 0; the argument order, with the states first and the set last, is what tells it
   * apart from the kind 1 constructor below.
   */
  constructor(selectedCountry: MutableState<*>, expandedState: MutableState<*>, countries: Set<*>) {
    kind = 0
    this.selectedCountry = selectedCountry
    this.expandedState = expandedState
    this.countries = countries
  }

  override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
    when (kind) {
      0 -> {
        val scope = scopeArg as ExposedDropdownMenuBoxScope
        val composer = composerArg as Composer
        var changed = changedArg as Int
        // When the caller left the scope slot at 0, the scope is compared here, by instance if
        // flag 8 is set and by equality otherwise.
        if ((changed and 6) == 0) {
          changed = changed or
            (if (if ((changed and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2)
        }
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
          val state = selectedCountry
          val value = state.value as String
          // menuAnchor marks this field as the anchor the menu is placed against, and it needs the
          // ExposedDropdownMenuBoxScope passed in as scopeArg.
          val modifier = with(scope) { Modifier.menuAnchor() }.fillMaxWidth(1.0f)
          var onValueChange = composer.rememberedValue()
          val empty = Composer.Companion.Empty
          // This handler is created once, on first composition, and then reused, because it is
          // rebuilt only when the slot is Empty.
          if (onValueChange === empty) {
            onValueChange = ValueChangeLambda(12)
            composer.updateRememberedValue(onValueChange)
          }
          val expanded = expandedState
          val trailingIcon = invokeComposableValue(composer, 0) { rememberComposableLambda(-33219895, true, TrailingIconContent(expanded, 0)) }
          invokeComposable(composer, 806903856) { TextField(value, onValueChange as (String) -> Unit, modifier, readOnly = true, label = FieldLabels.label,
            trailingIcon = trailingIcon as @Composable () -> Unit) }
          val isExpanded = expanded.value as Boolean
          var onDismissRequest = composer.rememberedValue()
          // This handler is likewise created only once and keeps the expandedState held at first
          // composition.
          if (onDismissRequest === empty) {
            onDismissRequest = StateLambda(expanded, 7)
            composer.updateRememberedValue(onDismissRequest)
          }
          // The menu content is a kind 1 instance sharing the same countries and states.
          invokeComposable(composer, 48) { with(scope) { ExposedDropdownMenu(isExpanded, onDismissRequest as () -> Unit,
            content = composableLambda<@Composable ColumnScope.() -> Unit>(rememberComposableLambda(1652304974, true, BottomSettle(countries, state, expanded)))) } }
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      else -> {
        val scope = scopeArg as ColumnScope
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
          // Each loop pass takes its own slots in order, so composer.changed(country) compares
          // against the country that sat at the same position in the previous pass; a different
          // country at that position rebuilds that item's click handler.
          for (item in countries) {
            val country = item as String
            val text = invokeComposableValue(composer, 0) { rememberComposableLambda(1306456782, true, DragAnimation(country, 0)) }
            val countryChanged = composer.changed(country)
            var onClick = composer.rememberedValue()
            if (countryChanged || onClick === Composer.Companion.Empty) {
              onClick = CollectionViewModel(country, selectedCountry, expandedState as Any?, 0)
              composer.updateRememberedValue(onClick)
            }
            invokeComposable(composer, 6) { DropdownMenuItem(text as @Composable () -> Unit, onClick as () -> Unit) }
          }
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
    }
  }

  /**
   * Selects kind 1, with the set as the first argument; kind 0 calls it from its menu content,
   * passing its own fields.
   */
  constructor(countries: Set<*>, selectedCountry: MutableState<*>, expandedState: MutableState<*>) {
    kind = 1
    this.countries = countries
    this.selectedCountry = selectedCountry
    this.expandedState = expandedState
  }
}
