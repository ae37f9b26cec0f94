/*
 * Drag event subclass carrying one ThemeBundle, compared by value.
 */
package jigsaw.ui.layout

import app.theme3.ThemeBundle
import app.util3.AppUtils

data class UpdateTheme(val theme: ThemeBundle): DragEvents()
