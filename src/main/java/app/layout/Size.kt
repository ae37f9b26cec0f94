/*
 * Pairs a width and a height; ZERO holds undefined dimensions for both.
 */
package app.layout

import app.util3.AppUtils

data class Size(
    val width: AppUtils,
    val height: AppUtils,
){
    companion object{
        val ZERO = Size(UndefinedDimension.INSTANCE, UndefinedDimension.INSTANCE)
    }
}
