// Written from its callers: a Java facade of androidx.core's ColorUtils for app.theme.ThemeColors,
// which also reads the scratch array ColorUtils keeps private (TEMP_ARRAY); this facade keeps its own.
// The colour functions forward to androidx.core.graphics.ColorUtils.
package app.compose.shim;

public final class ColorUtils {
    public static final ThreadLocal<double[]> TEMP_ARRAY = new ThreadLocal<>();

    private ColorUtils() {
    }

    public static int compositeColors(int foreground, int background) {
        return androidx.core.graphics.ColorUtils.compositeColors(foreground, background);
    }

    public static int setAlphaComponent(int color, int alpha) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, alpha);
    }
}
