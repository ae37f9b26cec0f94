/*
 * Builds, once at class load, an int table indexed by HandlerType position, used to switch over
 * handler types. The array is sized to the number of HandlerType values.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

import com.moloco.sdk.internal.scheduling.Scheduler;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.HandlerType;

public abstract class HandlerSwitchMap {
    public static final int[] $SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$internal$templates$renderer$events$handlers$HandlerType;

    static {
        int[] is = new int[HandlerType.values().length];
        // Each lookup fails with NoSuchFieldError when the field is missing at runtime.
        try {
            Scheduler scheduler = HandlerType.scheduler;
            // Position 1 maps to case 1. This write needs HandlerType to have at least two values,
            // or it throws.
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Scheduler scheduler = HandlerType.scheduler;
            // Position 0 maps to case 2, and any positions past 1 keep the default 0.
            is[0] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$internal$templates$renderer$events$handlers$HandlerType = is;
    }
}
