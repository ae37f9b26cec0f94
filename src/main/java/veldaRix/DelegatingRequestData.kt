package veldaRix

import attributes.RequestAttributes
import clientcall.BannerWrapper
import http.ConfigValue
import app.http.url.ParsedUrl
import http.SettingsComposables
import request.Condition2
import kotlin.coroutines.CoroutineContext

/**
 * Every property reads through to origin on each access, so nothing is copied.
 */
class DelegatingRequestData : Condition2 {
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

    /**
     * The call argument is not stored. Both constructors keep only origin.
     */
    constructor(call: TriggerMode, origin: Condition2) {
        this.origin = origin
    }

    constructor(call: BannerWrapper, origin: Condition2) {
        this.origin = origin
    }
}
