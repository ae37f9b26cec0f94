package app.ui.compose

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import app.ui.guide.LibraryGuideController
import guide.GuideController

public class AwaitTapEvents(
  private val state: Any?,
  private val completion: Any?,
  private val kind: Int,
) : suspend (AwaitPointerEventScope) -> Unit {
  // One gesture: kind 0 tracks [state] as the pressed flag, 1 the library guide, 2 the main guide.
  @Suppress("UNCHECKED_CAST")
  override suspend fun invoke(scope: AwaitPointerEventScope) {
    when (kind) {
      0 -> awaitPressState(scope, state as MutableState<Boolean>)
      1 -> awaitLibraryGuide(scope, state as LibraryGuideController?)
      else -> awaitGuide(scope, state as GuideController)
    }
  }

  public suspend fun awaitPressState(
    scope: AwaitPointerEventScope, pressed: MutableState<Boolean>
  ) {
    // false lets an already consumed down still count.
    PointerAwaiter.awaitFirstDown(scope, false, PointerEventPass.Main)

    // The flag is cleared once the pointer is up.
    PointerAwaiter.awaitPointerUp(scope)

    // This only clears the flag; nothing here sets it to true.
    pressed.value = false
  }

  // Hides the guide while a pointer is down and schedules it again once the pointer is up.
  public suspend fun awaitLibraryGuide(scope: AwaitPointerEventScope,
    guide: LibraryGuideController?) {
    // The Initial pass sees the down before child handlers, so the guide hides before they react.
    PointerAwaiter.awaitFirstDown(scope, false, PointerEventPass.Initial)

    guide?.dismiss()

    // The guide stays hidden until the pointer is up.
    PointerAwaiter.awaitPointerUp(scope)

    guide?.scheduleShow()
  }

  public suspend fun awaitGuide(scope: AwaitPointerEventScope, guide: GuideController) {
    PointerAwaiter.awaitFirstDown(scope, false, PointerEventPass.Initial)

    guide.hide()

    PointerAwaiter.awaitPointerUp(scope)

    guide.scheduleShow()
  }
}
