// Written from its callers: animation/transition/DispatchFunction.kt (first commit) copies a GemsUiState as
// currentState.copy(displayGems = ...), the Kotlin form of the Java class's static copy; mask 5 keeps totalGems and
// isAnimating, as SessionViewModel's own copy of the displayed count does.
package app.gain

fun GemsUiState.copy(displayGems: Int): GemsUiState = GemsUiState.copy(this, 0, displayGems, 5)
