package elbeNex

/** The start data of the library is ready; sent among the UiEvents of the same view model. */
sealed interface LibraryInitState : UiEvent {
    data object Ready : LibraryInitState
}
