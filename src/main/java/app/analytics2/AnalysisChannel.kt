package app.analytics2

/**
 * Which of the two attribution channels, AppsFlyer (AF) and Pixo, are on. The order follows the
 * stored channel value: 0 both off, 1 AF only, 2 Pixo only, anything else both on.
 */
enum class AnalysisChannel {
    DisableAFAndDisablePixo,
    EnableAFAndDisablePixo,
    DisableAFAndEnablePixo,
    EnableAFAndEnablePixo,
}
