package outcome

import network.ErrorType

/**
 * Outcome of a JigsawRepository fetch: Success carries the response (which may be null), Failure
 * the error type, code and message an exception was turned into.
 */
sealed class Result<out T> {

    data class Success<out T>(val data: T) : Result<T>()

    data class Failure(val errorType: ErrorType, val errorCode: Int, val errorMsg: String?) : Result<Nothing>() {
        /**
         * Prints as "Failed(...)" instead of the data class default name "Failure".
         */
        override fun toString(): String =
            "Failed(errorType=$errorType, errorCode=$errorCode, errorMsg=$errorMsg)"
    }
}
