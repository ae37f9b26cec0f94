package app.network

import android.content.Context
import android.telephony.TelephonyManager
import app.telephony.DisplayInfoCallback
import app.telephony.NetworkTypeController

/**
 * On API 31+ a 4G reading (code 5) is checked once more through the telephony display info
 * (SdkBroadcastReceiver's network branch): a DisplayInfoCallback is registered, which reports its
 * first update to the controller, and unregistered again. When that is not allowed (no phone
 * permission, no telephony), the controller gets plain 4G.
 */
object PermissionRequester {
    @JvmStatic
    fun requestPermission(context: Context, controller: NetworkTypeController) {
        try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val callback = DisplayInfoCallback(controller)
            telephonyManager.registerTelephonyCallback(context.mainExecutor, callback)
            telephonyManager.unregisterTelephonyCallback(callback)
        } catch (e: RuntimeException) {
            NetworkTypeController.applyNetworkType(controller, 5)
        }
    }
}
