// Stand-in for BidMachine's bundled media3 analytics collector (BidMachine is not served here): the
// release step app.dispatch4.MultiTaskRunnable case 28 runs; there is nothing to release here.
package io.bidmachine.media3.exoplayer.analytics

class DefaultAnalyticsCollector {
    companion object {
        @JvmStatic
        fun releaseInternal(collector: DefaultAnalyticsCollector) {}
    }
}
