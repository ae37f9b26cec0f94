package ads.core

import android.os.Bundle

/**
 * Interstitial events an AdsAdapter reports to its listeners, by ad instance id.
 */
interface AdWrapper {
    fun onDisplayed(instanceId: Int, params: Bundle)

    fun onClosed(instanceId: Int, params: Bundle)

    fun onLoadFailed(instanceId: Int)
}
