package config

/**
 * Process-wide colour choice. Application.onCreate sets it in every process before the
 * main-process check: no palette entry (index -1) and the app's primary colour.
 */
object ConfigValue {

    val colorSelection = ColorSelection()

    class ColorSelection {
        var index = 0
        var color = 0
    }
}
