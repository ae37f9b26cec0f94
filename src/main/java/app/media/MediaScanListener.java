package app.media;

import android.media.MediaScannerConnection;
import android.net.Uri;

import net.pubnative.lite.sdk.mraid.nativefeature.MRAIDNativeFeatureProvider;

/**
 * Forwards MediaScannerConnection completion callbacks to MRAIDNativeFeatureProvider.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * Passes the scanned file's uri and path on when the media scanner reports a completed scan.
     */
    @Override
    public final void onScanCompleted(String str, Uri uri) {
        // The arguments are passed in swapped order: the uri first, then the path.
        MRAIDNativeFeatureProvider.i1lLLiILI(uri, str);
    }
}
