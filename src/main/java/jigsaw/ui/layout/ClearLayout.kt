/*
 * Play event holding an untyped ArrayList, and equal lists give equal events.
 */
package jigsaw.ui.layout

data class ClearLayout(val list: ArrayList<*>) : PlayEvent()
