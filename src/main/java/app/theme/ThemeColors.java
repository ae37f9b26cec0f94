package app.theme;

import app.attr.AttrLookup;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import app.compose.shim.ColorUtils;

/**
 * Internal color conversion and compositing helpers.
 */
public abstract class ThemeColors {
    /**
     * Composites one color against another while applying a multiplicative alpha.
     */
    public static int compositeWithAlpha(final float alphaScale, final int startColor, final int endColor) {
        // The end color's alpha is scaled, then it is drawn over the start color. For example, an
        // alpha of 255 with a scale of 0.5 becomes Math.round(127.5) = 128.
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(endColor, Math.round(Color.alpha(endColor) * alphaScale)), startColor);
    }

    /**
     * Resolves the color for a theme attribute using the provided context.
     */
    public static int resolveColor(final Context context, final int attribute, final int defaultValue) {
        TypedValue value = AttrLookup.resolve(context, attribute);
        // A non-zero resourceId means the attribute points at a color resource, which is loaded
        // through the context. Otherwise data holds the literal color. A null lookup gives
        // defaultValue.
        Integer resolved = value != null
                ? value.resourceId != 0 ? context.getColor(value.resourceId) : value.data
                : null;
        return resolved != null ? resolved : defaultValue;
    }

    /**
     * Resolves the color-state list for a theme attribute.
     */
    public static ColorStateList resolveColorStateList(final Context context, final int attribute) {
        TypedValue value = AttrLookup.resolve(context, attribute);
        if (value == null) {
            return null;
        }
        if (value.resourceId != 0) {
            return ResourcesCompat.getColorStateList(context.getResources(), value.resourceId, context.getTheme());
        }
        // A literal value of 0 (transparent black) is treated as no color, so null is returned.
        return value.data != 0 ? ColorStateList.valueOf(value.data) : null;
    }

    /**
     * Resolves a theme color attribute for a view into a concrete integer color.
     */
    public static int resolveViewColor(final int placeholderValue, final View view) {
        Context context = view.getContext();
        TypedValue value = AttrLookup.resolveOrThrow(placeholderValue, view.getClass().getCanonicalName(), view.getContext());
        // Uses the same rule as resolveColor: a resource reference wins over literal data.
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }

    /**
     * Scales the alpha channel of a color by an integer factor.
     */
    public static int scaleAlpha(final int color, final int alpha) {
        // The factor runs 0..255, and integer division truncates. For example, alpha 200 with
        // factor 128 gives 25600 / 255 = 100. A factor of 255 leaves alpha unchanged.
        return ColorUtils.setAlphaComponent(color, Color.alpha(color) * alpha / 255);
    }

    /**
     * Returns whether the color should be treated as light for contrast decisions.
     */
    public static boolean isLightColor(final int color) {
        // Transparent black returns false without any computation. For other colors, the alpha
        // channel is ignored.
        if (color == 0) {
            return false;
        }
        // A scratch array from ColorUtils is reused, and one is created and stored on first use.
        double[] xyz = (double[]) ColorUtils.TEMP_ARRAY.get();
        if (xyz == null) {
            xyz = new double[3];
            ColorUtils.TEMP_ARRAY.set(xyz);
        }
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // This check fails only if a different-length array was stored in TEMP_ARRAY elsewhere.
        if (xyz.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }

        // sRGB decoding: values below 0.04045 lie on the linear segment. For example, 128 / 255 ≈
        // 0.502 gives ((0.502 + 0.055) / 1.055)^2.4 ≈ 0.216.
        double normalizedRed = red / 255.0;
        double linearRed = normalizedRed < 0.04045
                ? normalizedRed / 12.92
                : Math.pow((normalizedRed + 0.055) / 1.055, 2.4);
        double normalizedGreen = green / 255.0;
        double linearGreen = normalizedGreen < 0.04045
                ? normalizedGreen / 12.92
                : Math.pow((normalizedGreen + 0.055) / 1.055, 2.4);
        double normalizedBlue = blue / 255.0;
        double linearBlue = normalizedBlue < 0.04045
                ? normalizedBlue / 12.92
                : Math.pow((normalizedBlue + 0.055) / 1.055, 2.4);

        // Linear RGB is converted to XYZ on a 0..100 scale. Only xyz[1], the luminance, decides
        // the result.
        xyz[0] = ((0.4124 * linearRed) + (0.3576 * linearGreen) + (0.1805 * linearBlue)) * 100.0;
        xyz[1] = ((0.2126 * linearRed) + (0.7152 * linearGreen) + (0.0722 * linearBlue)) * 100.0;
        xyz[2] = ((0.0193 * linearRed) + (0.1192 * linearGreen) + (0.9505 * linearBlue)) * 100.0;

        // Relative luminance (Y scaled back to 0..1) above one half counts as light.
        return xyz[1] / 100.0 > 0.5;
    }
}
