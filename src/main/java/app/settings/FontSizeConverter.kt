// Written from its callers: app.settings.FontSizeConverter.enable(true), what app/jigsaw/actions/JigsawViewModel does for
// the RateUsDialog intent (sent by the settings rate-us row, app/settings/ToggleCallback 0); no file of the first commit holds
// it (app.util.FontSizeConverter is another class, only toSp). Reading, not certainty: the intent asks for the rate-us dialog,
// so this holds that dialog's show request as a state (app/callback/RateUsDialog's showRateUsDialog takes such a
// MutableState<Boolean>); the app's root (app/content/LibraryContent) shows that dialog while it holds true.
package app.settings

import androidx.compose.runtime.mutableStateOf

object FontSizeConverter {
    val enabled = mutableStateOf(false)

    fun enable(on: Boolean) {
        enabled.value = on
    }
}
