package app.theme3

/** Groups a theme's info, colors and icons. */
class ThemeBundle(
    @JvmField val info: ThemeInfo,
    @JvmField val colors: ThemeColors,
    @JvmField val icons: ThemeMetrics
)
