// Stand-in for the Moloco SDK's VAST click tracker (the Moloco SDK is not served here), under the names the
// app's merged code uses (ComposeLambdaWrapper kind 18): the click tracking URLs (fired once, then dropped), the
// URL sink, the player state provider and the event sender. The stand-in end card has no URLs.
package tracking

class ClickTracker {
    @JvmField
    var clickUrls: Any? = null

    @JvmField
    var urlTracker: Any? = null

    @JvmField
    var stateProvider: Any? = null

    @JvmField
    var eventSender: Any? = null
}
