package app.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/** Adds the common parameters (country, language, platform, app, version, ...) to every request URL. */
class CommonParamsInterceptor(val params: Map<String, String>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.newBuilder()
        params.forEach { (name, value) -> url.addQueryParameter(name, value) }
        return chain.proceed(request.newBuilder().url(url.build()).build())
    }
}
