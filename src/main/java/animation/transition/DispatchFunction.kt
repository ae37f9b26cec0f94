/*
 * Packs five unrelated one-argument callbacks into one class: the constructor stores an integer, a
 * captured object and a case index, and invoke picks its behavior by caseIndex. It casts both the
 * captured object and its argument to the types that case needs. Each caseIndex must therefore be
 * paired with matching captured and argument types, or the call fails at run time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package animation.transition

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.internal.imeReplace
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.TextRange

import app.auth.ui.SessionViewModel
import app.gain.GemsUiState
import app.gain.copy

class DispatchFunction(
    val intArg: Int,
    val captured: Any?,
    val caseIndex: Int) : (Any?) -> Any? {
/**
 * The secondary constructor takes the same three values with captured first, so call sites may
 * pass either order.
 */
constructor(captured: Any?, intArg: Int, caseIndex: Int) : this(intArg,captured,caseIndex)
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val easing = captured as Easing
                val atPacing = p1 as KeyframesSpec.KeyframesSpecConfig<Float>
                atPacing.durationMillis = intArg
                // Both keyframes carry the same easing, and the duration equals intArg, so the
                // value goes from 0 to 1 over exactly intArg milliseconds.
                with(atPacing) { 0f at 0 using easing }
                with(atPacing) { 1f at intArg using easing }
                return Unit
            }
            1 -> {
                val s = captured as String
                val buffer = p1 as TextFieldBuffer
                val composition : TextRange? = buffer.composition
                // An active IME composition is replaced first; without one, the current selection
                // (a plain cursor if it is collapsed) is replaced by s.
                if (composition != null) {
                    buffer.imeReplace(composition.start, composition.end, s)
                } else {
                    val oldSelection = buffer.selection
                    buffer.imeReplace(
                        oldSelection.start,
                        oldSelection.end,
                        s
                    )
                }
                val oldSelection = buffer.selection
                val cursorStart = oldSelection.start
                // Example with selection start 10 and s = "abc": intArg 1 gives 10, intArg 0 gives
                // 7, and intArg -2 gives 5.
                val newCursorPosition =
                    if (intArg > 0) cursorStart + intArg - 1 else cursorStart + intArg - s.length
                // Keep within bounds of new text.
                val coercedCursorPosition =
                    newCursorPosition.coerceIn(0, buffer.length)
                // The selection collapses to a cursor at the clamped spot, so 12 in a 9-character
                // buffer becomes 9.
                buffer.selection = TextRange(coercedCursorPosition, coercedCursorPosition)
                return Unit
            }
            2 -> {
                val intrinsicMeasurables = captured as ArrayList<Placeable>
                val scope = p1 as Placeable.PlacementScope
                // Each placeable goes at x 0 and is centered vertically in a height of intArg. A
                // 10-pixel child in 30 gets y 10, an 11-pixel child gets 9 because integer
                // division drops the remainder, and a child taller than intArg gets a negative y.
                intrinsicMeasurables.forEach { placeable ->
                    with(scope) { placeable.placeRelative(0, (intArg - placeable.height) / 2) }
                }
            return Unit
            }
            3 -> {
                val elements = captured as Collection<Any?>
                val it = p1 as MutableList<Any?>
                // This returns the Boolean from addAll, and intArg must lie in 0..size or the list
                // throws IndexOutOfBoundsException.
                return it.addAll(intArg, elements)
            }
            else -> {
                val task = captured as SessionViewModel
                val currentState = p1 as GemsUiState
                // The total comes from the view model's current state value, not from
                // currentState; a displayed 40 plus intArg 5 gives 45 in the copy.
                val state = task.stateFlow.value
                val _earn_addend = state.displayGems
                val _earn_updated_total = _earn_addend + intArg
                return currentState.copy(displayGems = _earn_updated_total)
            }
        }
    }
}
