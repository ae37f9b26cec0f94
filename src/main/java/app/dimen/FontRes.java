/*
 * Lists six font identifiers as static ints; each of the two name prefixes has bold, medium and
 * regular entries.
 */
package app.dimen;

public abstract class FontRes {
    public static int din_bold = 2131296256;
    public static int din_medium = 2131296257;
    public static int din_regular = 2131296258;
    public static int rubik_bold = 2131296269;
    public static int rubik_medium = 2131296270;
    public static int rubik_regular = 2131296271;
}
