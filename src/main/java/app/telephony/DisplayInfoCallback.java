/*
 * Listens for telephony display-info changes and passes a network type derived from the override
 * type to its NetworkTypeController.
 */
package app.telephony;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final NetworkTypeController owner;

    public DisplayInfoCallback(NetworkTypeController owner) {
        this.owner = owner;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int type = info.getOverrideNetworkType();
        // Override types 3, 4 and 5 map to 10, and every other override type, including 0, maps to
        // 5.
        int networkType = (type == 3 || type == 4 || type == 5) ? 10 : 5;
        NetworkTypeController.applyNetworkType(this.owner, networkType);
    }
}
