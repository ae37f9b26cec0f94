/*
 * Play event carrying two untyped ArrayLists, layoutList first and bottomList second.
 */
package jigsaw.ui.layout

data class PlayInit(val layoutList: ArrayList<*>, val bottomList: ArrayList<*>): PlayEvent()
