/*
 * Defines the app's fonts and text styles as static values built once when the class initializes.
 * Two font families each map three font resources to normal, medium and bold weights. The named
 * styles combine the Rubik family with AppColors colors and with sizes read as pixel dimensions
 * from ScreenMetrics and converted to sp by FontSizeConverter. The typography field passes three
 * default-family styles to TextStyles.typography. Because these sizes are read during class
 * initialization, ScreenMetrics.INSTANCE must already be able to resolve dimensions before
 * anything first touches this class.
 */
package app.theme2;

import androidx.compose.material3.Typography;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontKt;
import app.compose.shim.TextStyles;
import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.text.font.FontWeight;

import app.dimen.DimenIds;
import app.dimen.FontRes;
import app.res.dimens.DimenRes;
import app.screen.ScreenMetrics;
import app.util.FontSizeConverter;

import kotlin.collections.ArraysKt;

/**
 * Typography definitions for the application.
 */
public abstract class AppTypography {

    /**
     * Font families used in the application
     */
    public static final FontListFontFamily rubikFontFamily = new FontListFontFamily(
            ArraysKt.asList(new Font[]{
                    TextStyles.Font(FontRes.rubik_regular, FontWeight.Companion.getNormal()),
                    TextStyles.Font(FontRes.rubik_medium, FontWeight.Companion.getMedium()),
                    TextStyles.Font(FontRes.rubik_bold, FontWeight.Companion.getBold())
            })
    );

    /**
     * Uses the same weight mapping as the Rubik family, with DIN font resources.
     */
    public static final FontListFontFamily dinFontFamily = new FontListFontFamily(
            ArraysKt.asList(new Font[]{
                    TextStyles.Font(FontRes.din_regular, FontWeight.Companion.getNormal()),
                    TextStyles.Font(FontRes.din_medium, FontWeight.Companion.getMedium()),
                    TextStyles.Font(FontRes.din_bold, FontWeight.Companion.getBold())
            })
    );

    /**
     * Pre-configured text styles
     */
    public static final TextStyle titleStyle = TextStyles.create(
            AppColors.onPrimary,
            FontSizeConverter.toSp(ScreenMetrics.INSTANCE.getDimenPixelSize(DimenIds.title_text_size)),
            FontWeight.Companion.getMedium(),
            rubikFontFamily,
            0L, 0, 0, 0L,
            16777176
    );

    /**
     * tabStyle and tabSelectedStyle read the same tab_text_size resource, and their colors
     * textOnPrimary and textOnSecondary hold the same value in AppColors, so the only visible
     * difference between them is weight: bold here and medium when selected.
     */
    public static final TextStyle tabStyle = TextStyles.create(
            AppColors.textOnPrimary,
            FontSizeConverter.toSp(ScreenMetrics.INSTANCE.getDimenPixelSize(DimenIds.tab_text_size)),
            FontWeight.Companion.getBold(),
            rubikFontFamily,
            0L, 0, 0, 0L,
            16777176
    );

    public static final TextStyle tabSelectedStyle = TextStyles.create(
            AppColors.textOnSecondary,
            FontSizeConverter.toSp(ScreenMetrics.INSTANCE.getDimenPixelSize(DimenIds.tab_text_size)),
            FontWeight.Companion.getMedium(),
            rubikFontFamily,
            0L, 0, 0, 0L,
            16777176
    );

    /**
     * Uses normal weight, unlike the other named styles, which are medium or bold.
     */
    public static final TextStyle settingsItemStyle = TextStyles.create(
            AppColors.onPrimary,
            FontSizeConverter.toSp(ScreenMetrics.INSTANCE.getDimenPixelSize(DimenIds.settings_item_text_size)),
            FontWeight.Companion.getNormal(),
            rubikFontFamily,
            0L, 0, 0, 0L,
            16777176
    );

    /**
     * Uses its own switch text size resource rather than settings_item_text_size, so the switch
     * label can be sized independently of the item label.
     */
    public static final TextStyle settingsSwitchStyle = TextStyles.create(
            AppColors.white,
            FontSizeConverter.toSp(ScreenMetrics.INSTANCE.getDimenPixelSize(DimenIds.settings_item_switch_text_size)),
            FontWeight.Companion.getMedium(),
            rubikFontFamily,
            0L, 0, 0, 0L,
            16777176
    );

    /**
     * Alias of AppColors.primary, so it follows any change to the primary color.
     */
    public static final long captionColor = AppColors.primary;
    /**
     * Defined here directly rather than in AppColors.
     */
    public static final long subtitleColor = ColorKt.Color(0xff7e8682L);

    /**
     * Three medium-weight styles in the platform default family, sized from the dp_22, dp_16 and
     * dp_11 pixel dimensions with a 0L color argument, are passed in that order to
     * TextStyles.typography along with its final integer argument.
     */
    public static final Typography typography = TextStyles.typography(
            TextStyles.create(0L,
                    FontSizeConverter.toSp(ScreenMetrics.INSTANCE.getDimenPixelSize(DimenRes.dp_22)),
                    FontWeight.Companion.getMedium(), FontFamily.Companion.getDefault(),
                    0L, 0, 0, 0L, 16777177),
            TextStyles.create(0L,
                    FontSizeConverter.toSp(ScreenMetrics.INSTANCE.getDimenPixelSize(DimenRes.dp_16)),
                    FontWeight.Companion.getMedium(), FontFamily.Companion.getDefault(),
                    0L, 0, 0, 0L, 16777177),
            TextStyles.create(0L,
                    FontSizeConverter.toSp(ScreenMetrics.INSTANCE.getDimenPixelSize(DimenRes.dp_11)),
                    FontWeight.Companion.getMedium(), FontFamily.Companion.getDefault(),
                    0L, 0, 0, 0L, 16777177),
            15807
    );
}
