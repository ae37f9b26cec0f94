/*
 * Builds a lookup table sized to the number of coil Scale constants, writing 1 into slot 0 and 2
 * into slot 1.
 */
package app.image.io;

import coil3.size.Scale;

public abstract class EnumSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Scale.values().length];
        // Each write sits in a try that swallows NoSuchFieldError, so if that Scale lookup fails
        // the slot stays 0.
        try {
            Scale type = Scale.FILL;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            Scale type = Scale.FILL;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
