/*
 * Builds a switch table for EventType with one int slot per enum constant, writing labels 1 to 9
 * into slots 0 to 8 in that order.
 */
package com.moloco.sdk.internal.services.events;

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.EventType;

public abstract class EventTypeSwitchMap {
    /**
     * Read by switch statements over EventType; a slot still holding 0 matches no case label.
     */
    public static final int[] $SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$core$services$EventType;

    static {
        // Switch case labels indexed by enum ordinal
        int[] map = new int[EventType.values().length];
        // Each write has its own try, so a NoSuchFieldError on reading the constant skips just
        // that slot (leaving it 0) and later slots are still filled; EventType needs at least nine
        // constants, since an index past the end throws ArrayIndexOutOfBoundsException, which is
        // not caught.
        try {
            EventType value = EventType.CLOSE;
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            EventType value = EventType.CLOSE;
            map[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            EventType value = EventType.CLOSE;
            map[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            EventType value = EventType.CLOSE;
            map[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            EventType value = EventType.CLOSE;
            map[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            EventType value = EventType.CLOSE;
            map[5] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            EventType value = EventType.CLOSE;
            map[6] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            EventType value = EventType.CLOSE;
            map[7] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            EventType value = EventType.CLOSE;
            map[8] = 9;
        } catch (NoSuchFieldError e) {
        }
        // Assigned only after all nine writes have run.
        $SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$core$services$EventType = map;
    }
}
