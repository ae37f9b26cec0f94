// Stand-in for the Facebook SDK's suggested-events prediction step (facebook-core's
// appevents.suggestedevents.ViewOnClickListener.processPredictedResult; the SDK is replaced by
// stand-ins here). There is no on-device model here, so no event is predicted or logged.
package events

object PredictionProcessor {
    @JvmStatic
    fun processPredictedResult(queriedEvent: String, buttonText: String, dense: FloatArray) {
    }
}
