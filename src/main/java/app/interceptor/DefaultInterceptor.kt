package app.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The last interceptor ProviderFactory adds to each client. Its own body is not in the tree, so it
 * hands each request on unchanged.
 */
class DefaultInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
