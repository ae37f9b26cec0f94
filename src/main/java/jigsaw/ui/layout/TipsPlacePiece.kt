/*
 * Play event holding a read-only List of any element type.
 */
package jigsaw.ui.layout

data class TipsPlacePiece(val list: List<*>) : PlayEvent()
