// Stand-in for the Facebook SDK's on-device model tensor (MTensor), which can't be had here; the
// tensor helpers merged into app.util.ops.AppUtils read and reshape it through these fields.
package ml

class FloatTensor(shape: IntArray) {
    /** The dimensions, e.g. [batch, length, dim]. */
    @JvmField
    var using: IntArray = shape

    /** Number of elements: the product of the dimensions. */
    @JvmField
    var size: Int = getCapacity(shape)

    /** The elements, row-major. */
    @JvmField
    var data: FloatArray = FloatArray(size)

    companion object {
        @JvmStatic
        fun getCapacity(shape: IntArray): Int {
            var capacity = 1
            for (dim in shape) {
                capacity *= dim
            }
            return capacity
        }
    }
}
