// Stand-in for the Moloco SDK's VAST presenting step that R8 put in a shared hub (the Moloco SDK is not
// served here): mode 6 would show the ad in VastActivity until it closes. There is no ad screen here, so
// it sets and clears the activity's ad slot and reports the ad closed at once (SuspendStateMachine kind 12).
package presenting

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import kotlinx.coroutines.CoroutineScope

class PresentBlock(
    private val media: Any?,
    private val options: Any?,
    private val closeCallback: Any?,
    private val context: Any?,
    private val completion: Any?,
    private val mode: Int,
) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (mode) {
            6 -> try {
                VastActivity.I1iIIilLII1ii = media
                (closeCallback as () -> Unit).invoke()
            } finally {
                VastActivity.II1LlI1i = null
                VastActivity.I1iIIilLII1ii = null
            }
        }
        return Unit
    }
}
