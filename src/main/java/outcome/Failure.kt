/*
 * Failed outcome holding an error type, a numeric code and a nullable message; toString labels it
 * Failed rather than Failure.
 */
package outcome

import network.ErrorType

data class Failure(val errorType: ErrorType, val errorCode: Int, val errorMsg: String?) : Result<Nothing>() {
    override fun toString(): String =
        "Failed(errorType=$errorType, errorCode=$errorCode, errorMsg=$errorMsg)"
}
