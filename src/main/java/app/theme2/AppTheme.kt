package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import app.dimen.DimenIds
import app.dimen.FontRes
import app.util.FontSizeConverter

/**
 * The app's colours, fonts and title style for Kotlin code, as Compose types. The colours are the
 * ones [app.theme2.AppColors] holds as packed longs; the fonts and the title style are built the
 * way [app.theme2.AppTypography] builds them, from the same font and dimension resources.
 */
object AppTheme {

    private fun color(packed: Long) = Color(packed.toULong())

    object AppColors {
        val primary = color(app.theme2.AppColors.primary)
        val primaryLight = color(app.theme2.AppColors.primaryLight)
        val error = color(app.theme2.AppColors.error)
        val transparent = color(app.theme2.AppColors.transparent)
        val white = color(app.theme2.AppColors.white)
        /** The in-app browser's loading dots (app/webview/WebView.kt). */
        @get:JvmName("getWhiteForBrowser")
        val White = white
        val black = color(app.theme2.AppColors.black)
        val green = color(app.theme2.AppColors.green)
        val background = color(app.theme2.AppColors.background)
        val secondary = color(app.theme2.AppColors.secondary)
        val surface = color(app.theme2.AppColors.surface)
        val onSurface = color(app.theme2.AppColors.onSurface)
        val accent = color(app.theme2.AppColors.accent)
        val divider = color(app.theme2.AppColors.divider)
        val textSecondary = color(app.theme2.AppColors.textSecondary)
        val hint = color(app.theme2.AppColors.hint)
        val textOnDark = color(app.theme2.AppColors.textOnDark)
        val textDisabled = color(app.theme2.AppColors.textDisabled)
        val textOnPrimary = color(app.theme2.AppColors.textOnPrimary)
        val textPrimary = color(app.theme2.AppColors.textPrimary)
        val textMuted = color(app.theme2.AppColors.textMuted)
        val scrim = color(app.theme2.AppColors.scrim)
        val overlay = color(app.theme2.AppColors.overlay)
        val iconTint = color(app.theme2.AppColors.iconTint)
        val shadow = color(app.theme2.AppColors.shadow)
        val ripple = color(app.theme2.AppColors.ripple)

        // Names some screens use for the colours above
        val primaryColor = primary
        val textColor = color(app.theme2.AppColors.textPrimary)
        val secondaryTextColor = textSecondary
        val miniText = color(app.theme2.AppColors.textMuted)
        val buttonText = textOnPrimary
        val cardBackgroundColor = surface
        val badgeBackground = error
        /** The delete dialog's message text: the dark accent the sibling share/save dialog's title uses on the same background. */
        val deleteText = accent
    }

    object AppTypography {
        val rubikFontFamily = FontFamily(
            Font(FontRes.rubik_regular, FontWeight.Normal),
            Font(FontRes.rubik_medium, FontWeight.Medium),
            Font(FontRes.rubik_bold, FontWeight.Bold)
        )

        val dinFontFamily = FontFamily(
            Font(FontRes.din_regular, FontWeight.Normal),
            Font(FontRes.din_medium, FontWeight.Medium),
            Font(FontRes.din_bold, FontWeight.Bold)
        )

        /** The size is read from its dimension resource where the style is used. */
        val titleStyle: TextStyle
            @Composable get() = TextStyle(
                color = color(app.theme2.AppColors.onPrimary),
                fontSize = FontSizeConverter.toSp(dimensionResource(DimenIds.title_text_size)),
                fontWeight = FontWeight.Medium,
                fontFamily = rubikFontFamily
            )

        val captionColor = AppColors.primary
    }

    /** The font most text is set in. */
    object AppFonts {
        val mainFontFamily = AppTypography.rubikFontFamily
    }

    val rubikFontFamily = AppTypography.rubikFontFamily
    val dinFontFamily = AppTypography.dinFontFamily

    val white = AppColors.white
    val background = AppColors.background
    val divider = AppColors.divider
    val placeholderBackground = AppColors.background
    val ScreenBackground = AppColors.background
    val titleColor = color(app.theme2.AppColors.onPrimary)
    // AppTypography's subtitle grey
    val subtitleColor = Color(0xff7e8682)
    val captionColor = AppTypography.captionColor
}
