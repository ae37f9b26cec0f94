/*
 * Builds six ThemeBundle constants once, in the static initializer, each from a ThemeInfo with id,
 * a theme drawable, a check drawable and primary, a ThemeColors palette and a ThemeMetrics set of
 * drawables. The shared AppColors values are read into locals first, so AppColors is initialized
 * before any bundle. Themes one to three share most icons and differ in id, theme drawable and
 * colors, with theme three switching to dark icon variants; themes four to six add a background
 * drawable and use a shorter color list.
 */
package app.theme3;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import app.dimen.DrawableRes;
import app.theme2.AppColors;

// The six preset play themes, ids 1001 to 1006.
public abstract class PlayTheme {
    /**
     * Fields are declared alphabetically but assigned in order one to six by the block below.
     */
    public static final ThemeBundle themeFive;
    public static final ThemeBundle themeFour;
    public static final ThemeBundle themeOne;
    public static final ThemeBundle themeSix;
    public static final ThemeBundle themeThree;
    public static final ThemeBundle themeTwo;

    static {
        // These three values feed most slots, so a change in AppColors shifts every theme at once.
        long primaryLight = AppColors.primaryLight;
        long primary = AppColors.primary;
        long accent = AppColors.accent;
        ThemeInfo themeInfo = new ThemeInfo(1001, DrawableRes.play_theme_1, DrawableRes.play_theme_check_white, primary);
        // The first three themes call the eleven-argument ThemeColors form, which starts with a
        // literal color.
        ThemeColors themeColors = new ThemeColors(ColorKt.Color(4279125588L), primaryLight, primaryLight, primaryLight, primaryLight, ColorKt.Color(536870912), ColorKt.Color(805306368), primaryLight, primaryLight, primary, accent);
        // The first argument is 0 here, where themes four to six pass a play_bg drawable.
        ThemeMetrics themeMetrics = new ThemeMetrics(0, DrawableRes.icon_back_circle, DrawableRes.play_icon_clear_normal, DrawableRes.play_icon_border_selected, DrawableRes.play_icon_border_normal, DrawableRes.play_icon_view_normal, DrawableRes.play_icon_view_selected, DrawableRes.play_icon_viewer_close_black, DrawableRes.play_icon_theme_normal, DrawableRes.play_icon_theme_selected, DrawableRes.tips_icon_small, DrawableRes.tips_ads_icon, DrawableRes.play_icon_vip);
        themeOne = new ThemeBundle(themeInfo, themeColors, themeMetrics);
        ThemeInfo themeInfo2 = new ThemeInfo(1002, DrawableRes.play_theme_2, DrawableRes.play_theme_check_white, primary);
        // Theme two matches theme one except for id, theme drawable and its first, sixth and
        // seventh colors.
        ThemeColors themeColors2 = new ThemeColors(ColorKt.Color(4282533732L), primaryLight, primaryLight, primaryLight, primaryLight, ColorKt.Color(1342177280), ColorKt.Color(1073741824), primaryLight, primaryLight, primary, accent);
        ThemeMetrics themeMetrics2 = new ThemeMetrics(0, DrawableRes.icon_back_circle, DrawableRes.play_icon_clear_normal, DrawableRes.play_icon_border_selected, DrawableRes.play_icon_border_normal, DrawableRes.play_icon_view_normal, DrawableRes.play_icon_view_selected, DrawableRes.play_icon_viewer_close_black, DrawableRes.play_icon_theme_normal, DrawableRes.play_icon_theme_selected, DrawableRes.tips_icon_small, DrawableRes.tips_ads_icon, DrawableRes.play_icon_vip);
        themeTwo = new ThemeBundle(themeInfo2, themeColors2, themeMetrics2);
        ThemeInfo themeInfo3 = new ThemeInfo(1003, DrawableRes.play_theme_3, DrawableRes.play_theme_check_white, primary);
        // Theme three drops primaryLight and uses literal colors throughout, except for the last
        // two shared slots.
        ThemeColors themeColors3 = new ThemeColors(ColorKt.Color(4280756776L), ColorKt.Color(822083583), ColorKt.Color(822083583), ColorKt.Color(822083583), ColorKt.Color(4280756776L), ColorKt.Color(1342177280), ColorKt.Color(1073741824), ColorKt.Color(4278190080L), ColorKt.Color(4278190080L), primary, accent);
        // Theme three takes the white back and close icons and the dark clear, border, view and
        // theme icons; tips, ads and vip icons stay the same in all six themes.
        ThemeMetrics themeMetrics3 = new ThemeMetrics(0, DrawableRes.icon_back_circle_white, DrawableRes.play_icon_clear_dark_normal, DrawableRes.play_icon_border_dark_selected, DrawableRes.play_icon_border_dark_normal, DrawableRes.play_icon_view_dark_normal, DrawableRes.play_icon_view_dark_selected, DrawableRes.play_icon_viewer_close_white, DrawableRes.play_icon_theme_dark_normal, DrawableRes.play_icon_theme_dark_selected, DrawableRes.tips_icon_small, DrawableRes.tips_ads_icon, DrawableRes.play_icon_vip);
        themeThree = new ThemeBundle(themeInfo3, themeColors3, themeMetrics3);
        // Themes four and six use the black check drawable; the other four use the white one.
        ThemeInfo themeInfo4 = new ThemeInfo(1004, DrawableRes.play_theme_4, DrawableRes.play_theme_check_black, primary);
        // The ten-argument ThemeColors form has no leading literal color; themes five and six use
        // the same form.
        ThemeColors themeColors4 = new ThemeColors(primaryLight, primaryLight, primaryLight, primaryLight, ColorKt.Color(1342177280), ColorKt.Color(1073741824), primaryLight, primaryLight, primary, accent);
        ThemeMetrics themeMetrics4 = new ThemeMetrics(DrawableRes.play_bg_4, DrawableRes.icon_back_circle, DrawableRes.play_icon_clear_normal, DrawableRes.play_icon_border_selected, DrawableRes.play_icon_border_normal, DrawableRes.play_icon_view_normal, DrawableRes.play_icon_view_selected, DrawableRes.play_icon_viewer_close_black, DrawableRes.play_icon_theme_normal, DrawableRes.play_icon_theme_selected, DrawableRes.tips_icon_small, DrawableRes.tips_ads_icon, DrawableRes.play_icon_vip);
        themeFour = new ThemeBundle(themeInfo4, themeColors4, themeMetrics4);
        ThemeInfo themeInfo5 = new ThemeInfo(1005, DrawableRes.play_theme_5, DrawableRes.play_theme_check_white, primary);
        // Theme five is the only one with AppColors.secondary in the ninth slot, where the others
        // pass primary.
        ThemeColors themeColors5 = new ThemeColors(primaryLight, primaryLight, primaryLight, primaryLight, ColorKt.Color(1342177280), ColorKt.Color(1073741824), primaryLight, primaryLight, AppColors.secondary, accent);
        ThemeMetrics themeMetrics5 = new ThemeMetrics(DrawableRes.play_bg_5, DrawableRes.icon_back_circle, DrawableRes.play_icon_clear_normal, DrawableRes.play_icon_border_selected, DrawableRes.play_icon_border_normal, DrawableRes.play_icon_view_normal, DrawableRes.play_icon_view_selected, DrawableRes.play_icon_viewer_close_black, DrawableRes.play_icon_theme_normal, DrawableRes.play_icon_theme_selected, DrawableRes.tips_icon_small, DrawableRes.tips_ads_icon, DrawableRes.play_icon_vip);
        themeFive = new ThemeBundle(themeInfo5, themeColors5, themeMetrics5);
        // Theme six repeats theme four apart from id, theme drawable and background drawable.
        ThemeInfo themeInfo6 = new ThemeInfo(1006, DrawableRes.play_theme_6, DrawableRes.play_theme_check_black, primary);
        ThemeColors themeColors6 = new ThemeColors(primaryLight, primaryLight, primaryLight, primaryLight, ColorKt.Color(1342177280), ColorKt.Color(1073741824), primaryLight, primaryLight, primary, accent);
        ThemeMetrics themeMetrics6 = new ThemeMetrics(DrawableRes.play_bg_6, DrawableRes.icon_back_circle, DrawableRes.play_icon_clear_normal, DrawableRes.play_icon_border_selected, DrawableRes.play_icon_border_normal, DrawableRes.play_icon_view_normal, DrawableRes.play_icon_view_selected, DrawableRes.play_icon_viewer_close_black, DrawableRes.play_icon_theme_normal, DrawableRes.play_icon_theme_selected, DrawableRes.tips_icon_small, DrawableRes.tips_ads_icon, DrawableRes.play_icon_vip);
        themeSix = new ThemeBundle(themeInfo6, themeColors6, themeMetrics6);
    }
}
