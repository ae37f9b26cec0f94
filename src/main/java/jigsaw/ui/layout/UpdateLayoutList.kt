/*
 * Play event holding an untyped ArrayList, and equal lists give equal events.
 */
package jigsaw.ui.layout

data class UpdateLayoutList(val list: ArrayList<*>) : PlayEvent()
