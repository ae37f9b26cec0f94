package network

/**
 * A request failure that keeps its own error type and code; JigsawRepository passes them on
 * unchanged in Result.Failure.
 */
class ApiException(val errorType: ErrorType, val code: Int, message: String?) : Exception(message) {
    val type: ErrorType
        get() = errorType
}
