/*
 * Acts by mode: mode 0 copies a LayoutCoordinates' root-relative bounds into target and returns
 * Unit. Any other mode casts value to DisposableEffectScope and returns DisposeTask(target, 3). A
 * value of the wrong type makes the cast throw.
 */
package app.lazylist

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import app.ui.bridge.DisposeTask
import guide.GuideController

class BoundsTrackerCallback(
    val target: GuideController?,
    val mode: Int
) : Function1<Any, Any> { override fun invoke(value: Any): Any { val target = target; val mode = mode; when (mode) {
                // Width goes to scaleFrom and height to alphaFrom. For example, bounds 10,20 to
                // 110,70 give pivot 10,20, scaleFrom 100 and alphaFrom 50. A null target skips the
                // copy.
                0 -> { value as LayoutCoordinates; if (target != null) { val bounds: Rect = value.boundsInRoot(); target.pivotX = bounds.left; target.pivotY = bounds.top; target.scaleFrom = bounds.right - bounds.left; target.alphaFrom = bounds.bottom - bounds.top; } }
                else ->
                    { value as DisposableEffectScope; return DisposeTask(target, 3) }
            }; return kotlin.Unit; }
}
