package network

/**
 * Kind of a failed request. Error is the catch-all JigsawRepository gives any exception that is
 * not an ApiException; RangeHeaderError marks a ranged download the server refused.
 */
enum class ErrorType {
    Error,
    RangeHeaderError
}
