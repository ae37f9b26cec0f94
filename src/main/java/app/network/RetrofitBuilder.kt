package app.network

import app.http.ClientConfig
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the app's Retrofit (ProviderFactory(1) and (20)): the interceptors in the order added and
 * the DNS from [clientConfig] go into one OkHttpClient; responses are read with Gson.
 */
class RetrofitBuilder {
    val clientConfig = ClientConfig()
    var baseUrl: String = ""

    /** Set by ProviderFactory(20); what it switched is not recoverable, so build() ignores it. */
    var optionEnabled: Boolean = false

    private val interceptors = ArrayList<Interceptor>()

    fun addInterceptor(interceptor: Interceptor) {
        interceptors.add(interceptor)
    }

    fun build(): Retrofit {
        val client = OkHttpClient.Builder()
        interceptors.forEach { client.addInterceptor(it) }
        clientConfig.dns?.let { client.dns(it) }
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
