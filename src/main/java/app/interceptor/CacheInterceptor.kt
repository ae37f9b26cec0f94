package app.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/** Marks every response cacheable for [maxAgeSeconds] (0: must be revalidated each time). */
class CacheInterceptor(val maxAgeSeconds: Long) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request()).newBuilder()
            .removeHeader("Pragma")
            .header("Cache-Control", "public, max-age=$maxAgeSeconds")
            .build()
    }
}
