package elbeNex

/** One-off effects of the home screen's view model. */
sealed interface LibraryEffect {
    /** The content country can be switched between the AF and IP countries. */
    data object ShowCountrySwitch : LibraryEffect
}
