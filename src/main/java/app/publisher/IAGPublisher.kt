package app.publisher

import app.journey.ProviderFactory

/**
 * The API client's lazily built parts, each from its ProviderFactory case: the API host (18), the
 * IP paired with it for DNS (19) and the Retrofit built on that host (20).
 */
object IAGPublisher {
    val apiLazy = lazy(ProviderFactory(18))
    val ipLazy = lazy(ProviderFactory(19))
    val infoLazy = lazy(ProviderFactory(20))
}
