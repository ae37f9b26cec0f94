/*
 * Wraps a thrown exception as a failed journey result; equality and hashing follow only that
 * exception.
 */
package app.download

class Failure(val error: Exception) : BaseJourney() {
    override fun toString() = "Failed(error=$error)"

    override fun hashCode() = error.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Failure) return false
        return error == other.error
    }
}
