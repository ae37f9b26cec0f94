/*
 * Holds five static int color identifiers; none is final, so each use reads the field's current
 * value.
 */
package app.dimen;

public abstract class ColorRes {
    public static int black = 2131099708;
    public static int ic_launcher_background = 2131099866;
    public static int primary = 2131100628;
    public static int transparent = 2131100664;
    public static int white = 2131100686;
}
