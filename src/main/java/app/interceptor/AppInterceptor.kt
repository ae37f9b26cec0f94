package app.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The API client's interceptor after the common parameters (ProviderFactory(20)). Its own body is
 * not in the tree, so it hands each request on unchanged.
 */
class AppInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
