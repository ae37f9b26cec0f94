/*
 * Wraps a nullable payload as a successful journey result; a null payload hashes to zero.
 */
package app.download

class Success(val data: Any?) : BaseJourney() {
    override fun toString() = "Success(data=$data)"

    override fun hashCode() = data?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Success) return false
        return data == other.data
    }
}
