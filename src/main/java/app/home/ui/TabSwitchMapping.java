/*
 * Maps HomeTab ordinals to switch cases: Journey gets 1 and every other tab stays 0.
 */
package app.home.ui;

public abstract class TabSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[HomeTab.values().length];
        try {
            mapping[HomeTab.Journey.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
