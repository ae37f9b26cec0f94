/*
 * Immutable bundle of thirteen int layout dimensions for a theme. It holds four padding steps,
 * three corner sizes, three icon sizes, one elevation and two stroke widths, one for the normal
 * state and one for the selected state.
 */
package app.theme3;

public final class ThemeMetrics {
    public final int paddingSmall;
    public final int paddingMedium;
    public final int paddingLarge;
    public final int paddingXLarge;
    public final int cornerSmall;
    public final int cornerMedium;
    public final int cornerLarge;
    public final int iconSmall;
    public final int iconMedium;
    public final int iconLarge;
    public final int elevation;
    public final int strokeWidth;
    public final int strokeWidthSelected;

    /**
     * All arguments are positional ints with no checks, so they must follow the declared field
     * order. Swapping two of them still compiles but quietly assigns the wrong dimension.
     */
    public ThemeMetrics(int paddingSmall, int paddingMedium, int paddingLarge, int paddingXLarge, int cornerSmall, int cornerMedium, int cornerLarge, int iconSmall, int iconMedium, int iconLarge, int elevation, int strokeWidth, int strokeWidthSelected) {
        this.paddingSmall = paddingSmall;
        this.paddingMedium = paddingMedium;
        this.paddingLarge = paddingLarge;
        this.paddingXLarge = paddingXLarge;
        this.cornerSmall = cornerSmall;
        this.cornerMedium = cornerMedium;
        this.cornerLarge = cornerLarge;
        this.iconSmall = iconSmall;
        this.iconMedium = iconMedium;
        this.iconLarge = iconLarge;
        this.elevation = elevation;
        this.strokeWidth = strokeWidth;
        this.strokeWidthSelected = strokeWidthSelected;
    }
}
