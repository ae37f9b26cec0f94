/*
 * Builds a lookup table for switches over AdFormatType, sized to the number of its constants, that
 * maps table positions to case numbers 1 through 7; any position not set stays 0.
 */
package com.moloco.sdk.internal.publisher;

public abstract class AdTypeSwitchMap {
    public static final int[] $SwitchMap$com$moloco$sdk$internal$publisher$AdFormatType;

    static {
        // Each entry is set in its own try block, so a NoSuchFieldError skips only that entry and
        // the rest still fill in.
        int[] switchMap = new int[AdFormatType.values().length];
        try {
            AdFormatType type = AdFormatType.BANNER;
            switchMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            AdFormatType type = AdFormatType.BANNER;
            switchMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            AdFormatType type = AdFormatType.BANNER;
            switchMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            AdFormatType type = AdFormatType.BANNER;
            // The case numbers do not follow index order: index 5 gets 4, index 6 gets 5, index 4
            // gets 6 and index 3 gets 7.
            switchMap[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            AdFormatType type = AdFormatType.BANNER;
            switchMap[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            AdFormatType type = AdFormatType.BANNER;
            switchMap[4] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            AdFormatType type = AdFormatType.BANNER;
            switchMap[3] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$moloco$sdk$internal$publisher$AdFormatType = switchMap;
    }
}
