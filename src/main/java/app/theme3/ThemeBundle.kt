package app.theme3

/** Groups a theme's info, colors and icons. */
class ThemeBundle(
    val info: ThemeInfo,
    val colors: ThemeColors,
    val icons: ThemeMetrics
)
