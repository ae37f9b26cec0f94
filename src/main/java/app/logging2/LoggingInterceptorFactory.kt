package app.logging2

import okhttp3.logging.HttpLoggingInterceptor

object LoggingInterceptorFactory : () -> HttpLoggingInterceptor {
    override fun invoke() =
        HttpLoggingInterceptor().apply {
            // BODY logs the request and response lines, headers and full bodies.
            level = HttpLoggingInterceptor.Level.BODY
        }
}
