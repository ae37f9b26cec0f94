package app.theme2

/**
 * The holiday look a screen is drawn in, provided through [LocalDefaultSize].
 */
enum class HolidayTheme {
    HALLOWEEN
}
