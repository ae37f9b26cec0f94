package app.mode

/** The app's run mode; ProviderFactory(13) gives NONE, the only mode its callers name. */
enum class RunMode {
    NONE
}
