package settingsui

import callbacks.StateLambda
import callbacks.ValueChangeLambda
import functions.Lambda3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.AndroidMenu_androidKt
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.TextFieldKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.foundation.layout.fillMaxWidth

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
            (if (if ((changed and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
          val state = selectedCountry
          // selectedCountry must hold a String, and any other value fails this cast.
          val value = state.value as String
          val modifier = scope.menuAnchor().fillMaxWidth(1.0f)
          var onValueChange = composer.rememberedValue()
          val empty = Composer.Companion.Empty
          // The value-change handler is cached once with no key and is reused on every later pass.
          if (onValueChange === empty) {
            onValueChange = ValueChangeLambda(12)
            composer.updateRememberedValue(onValueChange)
          }
          val expanded = expandedState
          val trailingIcon = ComposableLambdaKt.rememberComposableLambda(-33219895, TrailingIconContent(expanded, 0), composer)
          TextFieldKt.TextField(value, onValueChange as (String) -> Unit, modifier, false, true, null, FieldLabels.label,
            trailingIcon, null, null, null, 0, 0, null, null, composer, 806903856)
          val isExpanded = expanded.value as Boolean
          var onDismissRequest = composer.rememberedValue()
          // The dismiss handler is likewise built only once, so it keeps the expanded state
          // captured at that time.
          if (onDismissRequest === empty) {
            onDismissRequest = StateLambda(expanded, 7)
            composer.updateRememberedValue(onDismissRequest)
          }
          // The menu content is a kind 1 instance sharing the same countries and states. (changed
          // shl 3) and 0x70 moves scope's flags into the second slot, e.g. 4 shl 3 = 32.
          scope.ExposedDropdownMenu(isExpanded, onDismissRequest as () -> Unit, null, null, false, null, 0L, 0.0f, 0.0f, null,
            ComposableLambdaKt.rememberComposableLambda(1652304974, BottomSettle(countries, state, expanded), composer),
            composer, 48, 6 or ((changed shl 3) and 0x70), 1020)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      else -> {
        val scope = scopeArg as ColumnScope
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          // Each element of the set becomes one menu item in iteration order. An empty set renders
          // no items.
          for (item in countries) {
            // Elements must be Strings, and any other element fails the cast.
            val country = item as String
            val text = ComposableLambdaKt.rememberComposableLambda(1306456782, DragAnimation(country, 0), composer)
            val countryChanged = composer.changed(country)
            var onClick = composer.rememberedValue()
            // An item's click action is rebuilt when its country string differs from the
            // remembered one. It captures country, selectedCountry and expandedState.
            if (countryChanged || onClick === Composer.Companion.Empty) {
              onClick = CollectionViewModel(country, selectedCountry, expandedState, 0)
              composer.updateRememberedValue(onClick)
            }
            AndroidMenu_androidKt.DropdownMenuItem(text, onClick as () -> Unit, null, false, null, null, composer, 6)
          }
        } else {
          composer.skipToGroupEnd()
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
