/*
 * Holds the app's palette as packed Compose color longs, each built once by ColorKt.Color from an
 * ARGB hex value when the class initializes. Many semantic entries alias other fields instead of
 * repeating a value, so editing a base color such as primary also changes every alias that chains
 * back to it.
 */
package app.theme2;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Centralized color definitions for the application.
 * Contains color values and semantic color mappings.
 */
public abstract class AppColors {

    // Base colors
    public static final long primary = ColorKt.Color(0xff31c09bL);
    /**
     * primaryLight and background hold the same value but are separate fields, so changing one
     * leaves the other unchanged.
     */
    public static final long primaryLight = ColorKt.Color(0xffc9fff6L);
    public static final long error = ColorKt.Color(0xffff983aL);
    public static final long transparent = ColorKt.Color(0);

    // Overlay/scrim colors
    public static final long scrim = ColorKt.Color(0x80000000L);               // 50% black scrim
    public static final long overlay = ColorKt.Color(0xc0000000L);             // 75% black overlay

    static {
        // The resulting color is not stored
        ColorKt.Color(0xe0000000L);
    }

    // Basic colors
    public static final long white = ColorKt.Color(0xffffffffL);              // Pure white
    public static final long black = ColorKt.Color(0xff000000L);               // Pure black
    public static final long grey = ColorKt.Color(0xffcececeL);                // Grey color
    public static final long green = ColorKt.Color(0xff0a2c36L);

    // Semantic colors
    public static final long background = ColorKt.Color(0xffc9fff6L);
    public static final long secondary = ColorKt.Color(0xfff3fffdL);
    public static final long surface = ColorKt.Color(0xffffffffL);
    public static final long onPrimary = ColorKt.Color(0xffffffffL);
    public static final long onSurface = ColorKt.Color(0xff333333L);
    public static final long accent = ColorKt.Color(0xff0a2c36L);
    public static final long border = ColorKt.Color(0xffa3a3a3L);

    // Special colors
    public static final long divider = border;

    // Text colors
    public static final long textPrimary = primary;
    /**
     * textSecondary reuses the error color rather than a grey or secondary tint.
     */
    public static final long textSecondary = error;
    public static final long hint = ColorKt.Color(0xffd3ebe7L);
    public static final long textOnDark = ColorKt.Color(0xffffffffL);
    /**
     * Static fields are initialized in declaration order, so each alias must stay below its
     * source; textMuted and chipText both resolve through textDisabled and textPrimary to primary.
     */
    public static final long textDisabled = textPrimary;
    /**
     * textOnPrimary and textOnSecondary alias white and onPrimary, which hold the same value.
     */
    public static final long textOnPrimary = white;
    public static final long textOnSecondary = onPrimary;
    public static final long textMuted = textDisabled;

    // Icon colors
    public static final long iconTint = transparent;
    public static final long iconOnDark = ColorKt.Color(0xffffffffL);

    // Special colors
    public static final long chipText = textMuted;
    public static final long snackbarText = ColorKt.Color(0xffffffffL);
    public static final long highlight = ColorKt.Color(0xff0a2c36L);
    public static final long shadow = ColorKt.Color(0xff058a68L);
    public static final long ripple = ColorKt.Color(0xff31c09bL);
}
