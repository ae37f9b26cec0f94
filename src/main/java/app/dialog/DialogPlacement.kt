package app.dialog

/**
 * Where and how a dialog appears (DialogConfig.direction): centred with a fade, centred with a
 * scale, or as a sheet at the bottom. These are the three values the app's dialogs pass.
 */
enum class DialogPlacement {
    CenterFade,
    CenterScale,
    BOTTOM,
}
