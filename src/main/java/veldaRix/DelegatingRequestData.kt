/*
 * Request data that reads headers, coroutine context, attributes, URL and method from origin each
 * time they are accessed, so it always reflects origin's current values. Two constructors are
 * offered, one taking a TriggerMode call and one taking a BannerWrapper call; in both, origin sets
 * all of the forwarded state.
 */
package veldaRix

import io.ktor.util.Attributes as RequestAttributes
import io.ktor.client.call.HttpClientCall as BannerWrapper
import io.ktor.http.Headers as ConfigValue
import app.http.url.ParsedUrl
import io.ktor.http.HttpMethod as SettingsComposables
import request.Condition2
import kotlin.coroutines.CoroutineContext

class DelegatingRequestData : Condition2 {
    /**
     * Assigned by both constructors, so it is always set before any property is read.
     */
    private val origin: Condition2

    override val headers: ConfigValue
        get() = origin.headers

    override val coroutineContext: CoroutineContext
        get() = origin.coroutineContext

    override val attributes: RequestAttributes
        get() = origin.attributes

    override val url: ParsedUrl
        get() = origin.url

    override val method: SettingsComposables
        get() = origin.method

    constructor(call: TriggerMode, origin: Condition2) {
        this.origin = origin
    }

    constructor(call: BannerWrapper, origin: Condition2) {
        this.origin = origin
    }
}
