package settingsui

import callbacks.StateLambda
import callbacks.ValueChangeLambda
import functions.Lambda3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.AndroidMenu_androidKt
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.TextFieldKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt

// kind 0 renders the dropdown box content, kind 1 renders the menu items
class BottomSettle : Lambda3 {
  @JvmField
  val kind: Int

  @JvmField
  val selectedCountry: MutableState<*>

  @JvmField
  val expandedState: MutableState<*>

  @JvmField
  val countries: Set<*>

  /**
   * Argument order selects the kind. (MutableState, MutableState, Set) builds kind 0, and the
   * (Set, MutableState, MutableState) constructor below builds kind 1.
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
        // scope's flags are computed only when the caller left slot 6 at zero. Bit 8 chooses which
        // of the two comparisons is used.
        if ((changed and 6) == 0) {
          changed = changed or
            (if (if ((changed and 8) == 0) composer.IliiL1LliI1i(scope) else composer.I1ilLlllLLLL(scope)) 4 else 2)
        }
        if (composer.Il1iIlL1L(changed and 1, (changed and 0x13) != 18)) {
          val state = selectedCountry
          // selectedCountry must hold a String, and any other value fails this cast.
          val value = state.value as String
          val modifier = SizeKt.IIILLlIi1IilI(scope.IlLL11iiiIlLL(), 1.0f)
          var onValueChange = composer.IiIIL11IIlL1l()
          val empty = Composer.Companion.i1lLLiILI
          // The value-change handler is cached once with no key and is reused on every later pass.
          if (onValueChange === empty) {
            onValueChange = ValueChangeLambda(12)
            composer.Il1LL1lLLIl(onValueChange)
          }
          val expanded = expandedState
          val trailingIcon = ComposableLambdaKt.IIILLlIi1IilI(-33219895, TrailingIconContent(expanded, 0), composer)
          TextFieldKt.i1lLLiILI(value, onValueChange as (String) -> Unit, modifier, false, true, null, FieldLabels.label,
            trailingIcon, null, null, null, 0, 0, null, null, composer, 806903856)
          val isExpanded = expanded.value as Boolean
          var onDismissRequest = composer.IiIIL11IIlL1l()
          // The dismiss handler is likewise built only once, so it keeps the expanded state
          // captured at that time.
          if (onDismissRequest === empty) {
            onDismissRequest = StateLambda(expanded, 7)
            composer.Il1LL1lLLIl(onDismissRequest)
          }
          // The menu content is a kind 1 instance sharing the same countries and states. (changed
          // shl 3) and 0x70 moves scope's flags into the second slot, e.g. 4 shl 3 = 32.
          scope.i1lLLiILI(isExpanded, onDismissRequest as () -> Unit, null, null, false, null, 0L, 0.0f, 0.0f, null,
            ComposableLambdaKt.IIILLlIi1IilI(1652304974, BottomSettle(countries, state, expanded), composer),
            composer, 48, 6 or ((changed shl 3) and 0x70), 1020)
        } else {
          composer.ilLLiIilIIl()
        }
        return Unit
      }
      else -> {
        val scope = scopeArg as ColumnScope
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.Il1iIlL1L(changed and 1, (changed and 0x11) != 16)) {
          // Each element of the set becomes one menu item in iteration order. An empty set renders
          // no items.
          for (item in countries) {
            // Elements must be Strings, and any other element fails the cast.
            val country = item as String
            val text = ComposableLambdaKt.IIILLlIi1IilI(1306456782, DragAnimation(country, 0), composer)
            val countryChanged = composer.IliiL1LliI1i(country)
            var onClick = composer.IiIIL11IIlL1l()
            // An item's click action is rebuilt when its country string differs from the
            // remembered one. It captures country, selectedCountry and expandedState.
            if (countryChanged || onClick === Composer.Companion.i1lLLiILI) {
              onClick = CollectionViewModel(country, selectedCountry, expandedState, 0)
              composer.Il1LL1lLLIl(onClick)
            }
            AndroidMenu_androidKt.i1lLLiILI(text, onClick as () -> Unit, null, false, null, null, composer, 6)
          }
        } else {
          composer.ilLLiIilIIl()
        }
        return Unit
      }
    }
  }

  constructor(countries: Set<*>, selectedCountry: MutableState<*>, expandedState: MutableState<*>) {
    kind = 1
    this.countries = countries
    this.selectedCountry = selectedCountry
    this.expandedState = expandedState
  }
}
