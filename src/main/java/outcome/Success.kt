/*
 * Successful outcome wrapping any value, null included, as a Result of Any?.
 */
package outcome

data class Success(val data: Any?) : Result<Any?>()
