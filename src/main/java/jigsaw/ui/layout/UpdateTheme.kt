package jigsaw.ui.layout

import app.theme3.ThemeBundle

/**
 * Equality follows ThemeBundle equality, so equal bundles give equal events.
 */
data class UpdateTheme(val theme: ThemeBundle): DragEvents()
