package app.errors

/**
 * An error kind reported with an exception: AppHelpers.buildErrorPairs adds its [code] as
 * "error_code" (ads/service/DispatchRunnable passes IGNITE_SERVICE_UNAVAILABLE).
 */
interface ErrorInfo {
    val code: Any?
}
