// Stand-in for BidMachine's bundled media3 preload manager (BidMachine is not served here): the release
// step app.dispatch4.MultiTaskRunnable's last case runs (the compiler's name of the lambda in its
// releaseInternal); there is nothing to release here.
package io.bidmachine.media3.exoplayer.source.preload

class DefaultPreloadManager {
    companion object {
        @JvmStatic
        fun `lambda$releaseInternal$1`(manager: DefaultPreloadManager) {}
    }
}
