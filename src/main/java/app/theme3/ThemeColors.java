/*
 * Immutable set of eleven long colour values for a theme, covering the primary, secondary,
 * background, surface, outline, error and scrim roles plus their paired "on" colours. A second
 * constructor lets callers leave out the primary colour.
 */
package app.theme3;

import app.compose.shim.Color;

public final class ThemeColors {
    public final long primary;
    public final long onPrimary;
    public final long secondary;
    public final long onSecondary;
    public final long background;
    public final long surface;
    public final long onSurface;
    public final long outline;
    public final long error;
    public final long onError;
    public final long scrim;

    public ThemeColors(long primary, long onPrimary, long secondary, long onSecondary, long background, long surface, long onSurface, long outline, long error, long onError, long scrim) {
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.secondary = secondary;
        this.onSecondary = onSecondary;
        this.background = background;
        this.surface = surface;
        this.onSurface = onSurface;
        this.outline = outline;
        this.error = error;
        this.onError = onError;
        this.scrim = scrim;
    }

    // Uses Color.ILill1111LIIi as the primary colour.
    public ThemeColors(long onPrimary, long secondary, long onSecondary, long background, long surface, long onSurface, long outline, long error, long onError, long scrim) {
        // Fills the primary slot with Color.Transparent and passes the other ten values through
        // unchanged and in order.
        this(Color.Transparent, onPrimary, secondary, onSecondary, background, surface, onSurface, outline, error, onError, scrim);
    }
}
