/*
 * Holds three static int identifiers for launcher icon variants.
 */
package app.dimen;

public abstract class MipmapRes {
    public static int ic_launcher = 2131755009;
    public static int ic_launcher_foreground = 2131755010;
    public static int ic_launcher_round = 2131755011;
}
