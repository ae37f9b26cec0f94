package app.http

import okhttp3.Dns

/** The OkHttp settings RetrofitBuilder applies: the DNS to resolve hosts with (system when null). */
class ClientConfig {
    var dns: Dns? = null
}
