// Stand-in for the Facebook SDK's user-settings manager (UserSettingManager, R8 name
// com.facebook.ILILilI1l1ll_2), which can't be had here. The app sets its auto-init setting
// through the SDK's inlined code; the stand-in keeps the value in memory and stores nothing.
package com.facebook;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ILILilI1l1ll_2 {

    /** One user setting: its value and when it was last set. */
    public static final class Setting {
        public boolean IIILLlIi1IilI;
        public long IlLL11iiiIlLL;
    }

    /** The manager. */
    public static final ILILilI1l1ll_2 i1lLLiILI_2 = new ILILilI1l1ll_2();

    /** isInitialized. */
    public static final AtomicBoolean i1iL1ILlll1lL = new AtomicBoolean(false);

    /** The auto-init setting. */
    public static final Setting IlLL11iiiIlLL = new Setting();

    private ILILilI1l1ll_2() {
    }

    /** writeSettingToCache: nothing is cached by the stand-in. */
    public void iILLIILii(Setting setting) {
    }

    /** initializeIfNotInitialized: marks the manager initialized. */
    public void iilLiILi() {
        i1iL1ILlll1lL.set(true);
    }
}
