// Stand-in for the Moloco SDK's close callback that R8 put in a shared hub (the Moloco SDK is not served
// here): mode 14 tells the show listener that the full-screen ad closed (SuspendStateMachine kind 12).
package callbacks

import com.moloco.sdk.internal.publisher.iIiLlilIi_2

class PairCallback(
    private val mode: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            14 -> (second as iIiLlilIi_2).a()
        }
    }
}
