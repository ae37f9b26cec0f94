/*
 * Carries a list of any element type as a BottomSettle event; data-class equality compares the
 * lists.
 */
package app.event

import app.mvi.BottomSettle

data class LoadMoreSuccess(val dataList: List<*>) : BottomSettle()
