/*
 * Wraps a progress supplier as a one-argument lambda whose behaviour is picked by kind. Kinds 0
 * and 1 both set continuous 0..1 progress range info from the supplier without clamping; kind 2
 * reads the supplier and returns Unit; any other kind returns the supplier's value as an Offset.
 */
package app.progress

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.unit.Density

class ProgressSemanticsLambda(
    val kind: Int,
    val progress: () -> Any?
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when(kind) {
            0 -> {
                val scope = p1 as SemanticsPropertyReceiver
                scope.progressBarRangeInfo = ProgressBarRangeInfo(
                    (progress() as Number).toFloat(),
                    0f..1f,
                    0
                )
                Unit
            }
            1 -> {
                val scope = p1 as SemanticsPropertyReceiver
                scope.progressBarRangeInfo = ProgressBarRangeInfo(
                    (progress() as Number).toFloat(),
                    0f..1f,
                    0
                )
                Unit
            }
            2 -> {
                // The argument is only cast and is not used further.
                p1 as Offset
                progress()
                Unit
            }
            3 -> {
                p1 as Density
                progress() as Offset
            }
            else -> {
                p1 as Density
                progress() as Offset
            }
        }
    }
}
