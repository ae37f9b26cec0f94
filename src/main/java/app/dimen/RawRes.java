/*
 * Holds eight static int identifiers for sound clips, contiguous from sound_click at 2131886100 to
 * sound_wheel at 2131886107.
 */
package app.dimen;

public abstract class RawRes {
    public static int sound_click = 2131886100;
    public static int sound_finished = 2131886101;
    public static int sound_hint = 2131886102;
    public static int sound_join_group = 2131886103;
    public static int sound_placed = 2131886104;
    public static int sound_reward = 2131886105;
    public static int sound_shine = 2131886106;
    public static int sound_wheel = 2131886107;
}
