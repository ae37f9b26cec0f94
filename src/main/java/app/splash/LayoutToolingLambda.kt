@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package app.splash

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Semantics block that hands [measurer] to the receiver through the tooling helper; every [kind] does the same.
 **/
public class LayoutToolingLambda(
    private val measurer: Measurer2, private val kind: Int
) : (SemanticsPropertyReceiver) -> Unit {

    /**
     * The same call runs for every kind, because kind is never read.
     */
    override fun invoke(sem: SemanticsPropertyReceiver) {
        sem.designInfoProvider = measurer
    }
}
