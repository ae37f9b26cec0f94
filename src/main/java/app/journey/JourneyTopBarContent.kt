@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
// Written from its callers: the content lambda of the ConstraintLayout that app/journey/JourneyTopBarComposables.kt
// expands inline (no file of the first commit holds this class). The layout's part is the library's content block
// (mark the content tracker, reset the scope, draw, report a change of helpers); the drawn bar is
// app/journey/TopBarContent.kt (name, timer texts, gift icon), given the whole bar's size by one reference that
// fills the parent. Its gift icon's coordinates are passed on as their position in the root.
package app.journey

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.positionInRoot
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.compose.invokeComposable

class JourneyTopBarContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val journeyName: String,
    private val enabled: Boolean,
    private val remainingMillis: Long,
    private val onTimerClick: () -> Unit,
    private val onGiftPositioned: (Offset) -> Unit,
    private val hoursText: String,
    private val daysText: String,
    private val minutesText: String,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            invokeComposable(composer, changed) { Content() }
        } else {
            composer.skipToGroupEnd()
        }
    }

    @Composable
    private fun Content() {
        // Written on every pass, so the measure policy that reads it measures again.
        contentTracker.value = Unit
        val previousHelpersHashCode = scope.helpersHashCode
        scope.reset()
        with(scope) {
            val bar = createRef()
            Box(
                Modifier.constrainAs(bar) {
                    linkTo(parent.start, parent.top, parent.end, parent.bottom)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                },
                propagateMinConstraints = true
            ) {
                TopBarContent(
                    journeyName, enabled, remainingMillis, onTimerClick,
                    { coordinates -> onGiftPositioned(coordinates.positionInRoot()) },
                    hoursText, daysText, minutesText
                )
            }
        }
        if (scope.helpersHashCode != previousHelpersHashCode) {
            // It writes state, so it runs after the composition is applied.
            SideEffect(onHelpersChanged)
        }
    }
}
