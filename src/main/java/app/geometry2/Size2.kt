/*
 * Holds an immutable pair of coil Dimension values with value-based equality. The hash combines
 * width and height with multiplier 31, consistent with equals, so equal sizes hash alike. toString
 * prints the value with the label "Size".
 */
package app.geometry2

import coil3.size.Dimension

class Size2(
    @JvmField val width: Dimension,
    @JvmField val height: Dimension,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size2) return false
        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString() = "Size(width=$width, height=$height)"

    companion object {
        /** A size whose width and height are both [Dimension.Undefined]. */
        @JvmField
        val ZERO = Size2(Dimension.Undefined, Dimension.Undefined)
    }
}
