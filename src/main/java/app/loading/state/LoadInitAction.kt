/*
 * A load action carrying a data list; two instances are equal, hash alike and print by that list
 * alone.
 */
package app.loading.state

class LoadInitAction(val dataList: List<*>) : LoadAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is LoadInitAction)
            return false
        // Lists compare element by element in order, so the same items reordered are unequal.
        if (dataList != other.dataList)
            return false

        return true
    }

    override fun hashCode(): Int {
        return dataList.hashCode()
    }

    override fun toString(): String {
        return "LoadInit(dataList=$dataList)"
    }
}
