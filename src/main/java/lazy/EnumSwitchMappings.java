/*
 * Builds a switch lookup table for ThreadSafetyMode once, at class initialization. Slots 0, 1 and
 * 2 get 1, 2 and 3, and any slot whose try hits NoSuchFieldError stays 0.
 */
package lazy;

public abstract class EnumSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mappings = new int[ThreadSafetyMode.values().length];
        try {
            ThreadSafetyMode mode = ThreadSafetyMode.SYNCHRONIZED;
            mappings[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ThreadSafetyMode mode = ThreadSafetyMode.SYNCHRONIZED;
            mappings[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ThreadSafetyMode mode = ThreadSafetyMode.SYNCHRONIZED;
            mappings[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mappings;
    }
}
