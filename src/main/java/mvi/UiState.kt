package mvi

/** Marker of a screen's UI state (the Kotlin name of app.marker.Tagged, which the Java states implement). */
typealias UiState = app.marker.Tagged
