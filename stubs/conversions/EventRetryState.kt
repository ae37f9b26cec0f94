// Stand-in for the Facebook SDK's conversions-gateway request state (facebook-core's
// appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests; the SDK is replaced by
// stand-ins here): the response codes that accept or ask to retry a batch, the retry count and
// the queue of events waiting to be sent. Nothing is sent here.
package conversions

object EventRetryState {
    @JvmField
    val acceptedCodes: Set<Int?> = setOf(200, 202)

    @JvmField
    val retryCodes: Set<Int?> = setOf(503, 504, 429)

    @JvmField
    var retryCount: Int = 0

    private val events: MutableList<Map<String, Any>> = ArrayList()

    @JvmStatic
    fun pendingEvents(): MutableList<Map<String, Any>> = events
}
