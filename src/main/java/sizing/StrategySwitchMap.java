package sizing;

/**
 * Maps {@link LevelType} ordinals to the case numbers of a switch over that enum.
 */
public abstract class StrategySwitchMap {

    /**
     * Indexed by ordinal; entries 1 to 3 are the case labels used by the switch.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Entries start at 0, so a constant left unset here matches no case.
        int[] mapping = new int[LevelType.values().length];
        // a constant missing at runtime is skipped
        try {
            mapping[LevelType.FinalTouchStrategy.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LevelType.BlockFitStrategy.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LevelType.PieceHunterStrategy.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }

}
