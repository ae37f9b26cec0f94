package app.dispatch

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

import com.facebook.AccessToken
import com.facebook.Profile
import com.facebook.login.widget.LoginButton
import com.facebook.login.widget.ProfilePictureView

import app.broadcast.StickyListener
import app.telephony.NetworkTypeController
import app.network.PermissionRequester
import androidx.media3.common.util.Util
import app.storage.PreferenceDelegate

/**
 * Broadcast receiver whose reaction is chosen by its `kind`; `target` is the object it reports to.
 *
 * Kinds:
 * - 0: posts an update task onto the holder's handler.
 * - 1: on the Facebook access-token-changed action, reads the old/new access tokens from the intent extras and refreshes the bound login button.
 * - 2: on the Facebook current-profile-changed action, reads the old/new profiles from the intent extras, points the bound profile picture view at the new profile and reloads it.
 * - 3: forwards every broadcast that is not the initial sticky one.
 * - anything else: resolves the active network type and hands it to the network type controller.
 */
class SdkBroadcastReceiver(val target: Any, val kind: Int) : BroadcastReceiver() {
    @Suppress("DEPRECATION")
    override fun onReceive(context: Context, intent: Intent) {
        // The kind is fixed at construction, and each branch casts target to the type that kind
        // needs. A receiver built with a mismatched target throws ClassCastException inside
        // onReceive, not when it is created.
        when (kind) {
            0 -> {
                val holder = target as HandlerHolder
                val handler = holder.handler
                handler.post(DelayedViewUpdater(holder, 1));
            }
            1 -> {
                val action = intent.action
                val FACEBOOK_ACCESS_TOKEN_CHANGED_ACTION = "com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED"
                // Broadcasts with any other action, or with no action, are ignored.
                if (FACEBOOK_ACCESS_TOKEN_CHANGED_ACTION == action) {
                    com.facebook.FacebookSdk.INSTANCE
                    val FACEBOOK_ACCESS_TOKEN_OLD = "com.facebook.sdk.EXTRA_OLD_ACCESS_TOKEN"
                    val oldToken = intent.getParcelableExtra<AccessToken>(FACEBOOK_ACCESS_TOKEN_OLD)
                    val FACEBOOK_ACCESS_TOKEN_NEW = "com.facebook.sdk.EXTRA_NEW_ACCESS_TOKEN"
                    val newToken = intent.getParcelableExtra<AccessToken>(FACEBOOK_ACCESS_TOKEN_NEW)

                    val holder = target as PreferenceDelegate
                    val view = holder.cached
                    val loginButton = view as LoginButton
                    loginButton.setButtonText()
                    loginButton.setButtonIcon()
                }
            }
            2 -> {
                val action = intent.action
                val FACEBOOK_PROFILE_CHANGED_ACTION = "com.facebook.sdk.ACTION_CURRENT_PROFILE_CHANGED"
                if (FACEBOOK_PROFILE_CHANGED_ACTION == action) {
                    val FACEBOOK_PROFILE_OLD = "com.facebook.sdk.EXTRA_OLD_PROFILE"
                    val oldProfile = intent.getParcelableExtra<Profile>(FACEBOOK_PROFILE_OLD)
                    val FACEBOOK_PROFILE_NEW = "com.facebook.sdk.EXTRA_NEW_PROFILE"
                    val newProfile = intent.getParcelableExtra<Profile>(FACEBOOK_PROFILE_NEW)

                    val holder = target as PreferenceDelegate
                    val view = holder.cached
                    val profilePictureView = view as ProfilePictureView
                    // newProfile is null when the new-profile extra is missing, and then a null
                    // profile id is passed to the view.
                    profilePictureView.setProfileId(newProfile?.id)
                    profilePictureView.refreshImage(true)
                }
            }
            3 -> {
                // The cached sticky intent delivered at registration is skipped, so the listener
                // fires only for broadcasts sent after registration.
                if (!isInitialStickyBroadcast) {
                    val listener = target as StickyListener
                    listener.onSticky()
                }
            }
            else -> {
                val controller = target as NetworkTypeController
                val networkType = resolveNetworkType(context)
                // On API 31+ code 5 is handed on for a closer check instead of being applied directly
                if (Util.SDK_INT >= 31 && networkType == 5) {
                    PermissionRequester.requestPermission(context, controller)
                } else {
                    NetworkTypeController.applyNetworkType(controller, networkType)
                }
            }
        }
    }

    /**
     * Maps the active connection to the controller's network type code:
     * 0 when it can't be read, 1 when not connected, otherwise by connection type and mobile subtype.
     */
    @Suppress("DEPRECATION")
    private fun resolveNetworkType(context: Context): Int {
        val service = context.getSystemService(Context.CONNECTIVITY_SERVICE)
        // This is a nullable cast, so a missing connectivity service yields 0 instead of throwing.
        val manager = service as ConnectivityManager?
        if (manager == null) {
            return 0
        }
        val info = try {
            manager.activeNetworkInfo
        } catch (e: SecurityException) {
            return 0
        }
        // No active network and a network that is not connected both yield 1.
        if (info == null || !info.isConnected) {
            return 1
        }

        // These are local copies of the ConnectivityManager TYPE_* values, matched against
        // info.type.
        val TYPE_MOBILE = 0
        val TYPE_WIFI = 1
        val TYPE_MOBILE_DUN = 4
        val TYPE_MOBILE_HIPRI = 5
        val TYPE_WIMAX = 6
        val TYPE_ETHERNET = 9

        // Wi-Fi returns 2, WiMAX 5, ethernet 7 and any unlisted type 8. Only the three mobile
        // types fall through to the subtype check.
        when (info.type) {
            TYPE_MOBILE, TYPE_MOBILE_DUN, TYPE_MOBILE_HIPRI -> {
                // Mobile connections are told apart by their subtype below
            }
            TYPE_WIFI -> {
                return 2
            }
            TYPE_WIMAX -> {
                return 5
            }
            TYPE_ETHERNET -> {
                return 7
            }
            else -> {
                return 8
            }
        }
        // GPRS and EDGE map to 3, the listed 3G-family subtypes to 4 and LTE to 5. IWLAN maps to
        // 2, the same code as Wi-Fi. Any unlisted subtype maps to 6.
        when (info.subtype) {
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_EDGE -> return 3
            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_IDEN,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> return 4
            TelephonyManager.NETWORK_TYPE_LTE -> return 5
            TelephonyManager.NETWORK_TYPE_IWLAN -> return 2
            // NR yields 9 only on API 29 and above. Below that it yields 0, the same code as an
            // unreadable connection.
            TelephonyManager.NETWORK_TYPE_NR -> return if (Util.SDK_INT >= 29) 9 else 0
            else -> return 6
        }
    }
}
