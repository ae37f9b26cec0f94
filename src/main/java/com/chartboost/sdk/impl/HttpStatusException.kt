/*
 * Maps HTTP status codes to a sealed exception hierarchy so callers can branch on type rather than
 * on raw numbers. fromStatusCode returns a shared singleton for eleven specific codes, a
 * ClientError or ServerError for other 4xx or 5xx codes, and Unknown for everything else. Every
 * instance builds its message through describeStatus from one fixed text table.
 */
package com.chartboost.sdk.impl

/**
 * Mapped HTTP status responses.
 * Each subclass represents a status category for clear type-based handling.
 */
sealed class HttpStatusException(val statusCode: Int, message: String?) : Exception(message) {
    // Common status categories
    data object BadRequest : HttpStatusException(400, describeStatus(400))
    data object Unauthorized : HttpStatusException(401, describeStatus(401))
    data object Forbidden : HttpStatusException(403, describeStatus(403))
    data object NotFound : HttpStatusException(404, describeStatus(404))
    data object RequestTimeout : HttpStatusException(408, describeStatus(408))
    data object Conflict : HttpStatusException(409, describeStatus(409))
    data object TooManyRequests : HttpStatusException(429, describeStatus(429))
    data object InternalServerError : HttpStatusException(500, describeStatus(500))
    data object BadGateway : HttpStatusException(502, describeStatus(502))
    data object ServiceUnavailable : HttpStatusException(503, describeStatus(503))
    data object GatewayTimeout : HttpStatusException(504, describeStatus(504))

    data class ClientError(val status: Int) :
        HttpStatusException(status, describeStatus(status))

    data class ServerError(val status: Int) :
        HttpStatusException(status, describeStatus(status))

    /**
     * Covers any code outside 400..599, for example 302, 0 or a negative value.
     */
    data class Unknown(val status: Int) :
        HttpStatusException(status, describeStatus(status))

    companion object {
        private val statusMessages =
            mapOf(
                400 to "Bad Request",
                401 to "Unauthorized",
                403 to "Forbidden",
                404 to "Not Found",
                408 to "Request Timeout",
                409 to "Conflict",
                429 to "Too Many Requests",
                500 to "Internal Server Error",
                502 to "Bad Gateway",
                503 to "Service Unavailable",
                504 to "Gateway Timeout",
            )

        /**
         * For example, 404 yields "HTTP 404 Not Found", while 418 has no table entry and yields
         * "HTTP 418 Unknown".
         */
        private fun describeStatus(status: Int) = "HTTP $status ${statusMessages[status] ?: "Unknown"}"

        /**
         * Exact codes are matched before the ranges, so 404 returns NotFound rather than
         * ClientError(404). The range branches only catch codes without their own object.
         */
        fun fromStatusCode(status: Int): HttpStatusException = when (status) {
            400 -> BadRequest
            401 -> Unauthorized
            403 -> Forbidden
            404 -> NotFound
            408 -> RequestTimeout
            409 -> Conflict
            429 -> TooManyRequests
            500 -> InternalServerError
            502 -> BadGateway
            503 -> ServiceUnavailable
            504 -> GatewayTimeout
            in 400..499 -> ClientError(status)
            in 500..599 -> ServerError(status)
            else -> Unknown(status)
        }
    }
}
