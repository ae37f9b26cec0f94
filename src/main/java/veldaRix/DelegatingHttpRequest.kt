/*
 * Response that swaps in its own body channel and call object while forwarding every other
 * property to origin. The headers, status, request time and response time are read from origin on
 * each access. The coroutine context, however, is copied from origin once, when the object is
 * built. A caller can therefore replace the content stream without copying the rest of the
 * response.
 */
package veldaRix

import clientcall.RewardType
import PrineTra.GmtDate
import http.ConfigValue
import http.ContentSlotRenderer
import http.ImageLoader
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ilLLiIilIIl
import app.http2.HttpResponseBase
import kotlin.coroutines.CoroutineContext

class DelegatingHttpRequest(
    private val call: TriggerMode,
    private val content: ilLLiIilIIl,
    private val origin: HttpResponseBase
) : HttpResponseBase() {
    /**
     * Stored at construction, so this keeps the context origin had at that moment.
     */
    override val coroutineContext: CoroutineContext = origin.coroutineContext

    override fun getHeaders2(): ContentSlotRenderer =
        origin.getHeaders2()

    override fun getRequestTime(): GmtDate =
        origin.getRequestTime()

    override fun getResponseTime(): GmtDate =
        origin.getResponseTime()

    override val headers: ConfigValue
        get() = origin.headers

    /**
     * Returns the channel given to the constructor, not origin's content.
     */
    override fun getContent(): ByteReadChannel =
        content

    override fun getCallContext(): RewardType =
        call

    override fun getStatus(): ImageLoader =
        origin.getStatus()
}
