/*
 * Tells the SdkUtils held by the owner's holder that its state changed: mode 0 passes true, and
 * any other mode passes false.
 */
package com.dravavo.core;

public final class FlagSetterTask implements Runnable {

    public final int mode;
    public final AdSupportManager owner;

    public FlagSetterTask(AdSupportManager supportManager, int i) {
        this.mode = i;
        this.owner = supportManager;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // holder is cast to IconKt2, so a holder of another type throws
                // ClassCastException; a null sdkUtils makes the task do nothing.
                IconKt2 icon = (IconKt2) this.owner.holder;
                SdkUtils utils = icon.sdkUtils;
                if (utils != null) {
                    utils.onStateChanged(true);
                    return;
                }
                return;
            default:
                IconKt2 icon2 = (IconKt2) this.owner.holder;
                SdkUtils utils2 = icon2.sdkUtils;
                if (utils2 != null) {
                    utils2.onStateChanged(false);
                    return;
                }
                return;
        }
    }
}
