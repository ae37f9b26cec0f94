package app.logging2

import okhttp3.logging.HttpLoggingInterceptor

object LoggingInterceptorFactory : () -> HttpLoggingInterceptor {
    override fun invoke() =
        HttpLoggingInterceptor().apply {
            // BASIC logs only the request and response lines, without headers or bodies.
            level = HttpLoggingInterceptor.Level.BASIC
        }
}
