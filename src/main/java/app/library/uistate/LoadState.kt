// Written from its callers: the name StateDerivedValue imports for the library list states (no file of the first commit holds it; it is app.loadresult.LibraryUiState, whose four cases that file matches).
package app.library.uistate

typealias LoadState = app.loadresult.LibraryUiState
