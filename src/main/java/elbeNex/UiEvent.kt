package elbeNex

/**
 * One-off events of a start-screen view model, collected by WebViewEventCollector kind 0: the
 * load began (Loading) or failed (Failed); LibraryInitState.Ready says the data is there.
 */
sealed interface UiEvent {
    data object Loading : UiEvent

    data object Failed : UiEvent

    /** The home screen opens the daily reward layer (ScreenEventCollector); AppInitViewModel sends it. */
    data object Daily : UiEvent
}
