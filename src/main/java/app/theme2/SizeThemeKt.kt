/*
 * Supplies a HolidayTheme to composables through a static composition local and wraps content in a
 * MaterialTheme built from the app's shapes and typography.
 */
@file:JvmName("SizeThemeKt")
package app.theme2

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Reading this with no ProvideLocalSize above it throws, because the default factory calls error.
 */
val LocalDefaultSize: ProvidableCompositionLocal<HolidayTheme> =
    staticCompositionLocalOf { error("No HolidayTheme provided") }

@Composable
fun ProvideLocalSize(
    holidayTheme: HolidayTheme,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(value = LocalDefaultSize.provides(holidayTheme), content = content)
}

@Composable
fun ThemedContent(
    content: @Composable () -> Unit
){
    MaterialTheme(
        shapes = AppShapes.shapes,
        typography = AppTypography.typography,
        content = content
    )
}
