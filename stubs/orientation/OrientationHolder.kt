// Stand-in for the Moloco SDK's MRAID orientation holder of a template ad (the Moloco SDK is not
// served here): value holds the ad's MRAID orientation properties, refresh applies them again.
// Without the SDK no ad sets them, so refresh has nothing to apply.
package orientation

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.Iililli1lI_2
import kotlinx.coroutines.flow.MutableStateFlow

class OrientationHolder {
    val value = MutableStateFlow<Any?>(Iililli1lI_2())

    fun refresh() {
    }
}
