// Stand-in for the Moloco SDK's tap handlers that R8 put in a shared hub (the Moloco SDK is not served
// here): a tap on a VAST companion, end card (mode 18) or video (mode 19) runs the ad's click action
// (SuspendStateMachine kinds 18-20).
package taps

import androidx.compose.ui.geometry.Offset
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.ILill1111LIIi

class TapCallback(
    private val mode: Int,
    private val onClick: Function0<*>,
    private val target: Any?,
) : (Offset) -> Unit {
    constructor(companion: ILill1111LIIi, onClick: Function0<*>) : this(17, onClick, companion)

    override fun invoke(offset: Offset) {
        onClick.invoke()
    }
}
