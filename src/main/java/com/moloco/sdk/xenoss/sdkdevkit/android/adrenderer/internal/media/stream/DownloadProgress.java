/*
 * Immutable value pairing a count of bytes downloaded with a total byte count, compared, hashed
 * and printed by both fields.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

public final class DownloadProgress {

    public final long bytesDownloaded;
    public final long totalBytes;

    public DownloadProgress(long bytesDownloaded, long totalBytes) {
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytes = totalBytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadProgress)) {
            return false;
        }
        DownloadProgress downloadProgress = (DownloadProgress) obj;
        // Two instances are equal only when both counts match, the same two fields that hashCode
        // combines.
        return this.bytesDownloaded == downloadProgress.bytesDownloaded && this.totalBytes == downloadProgress.totalBytes;
    }

    @Override
    public final int hashCode() {
        // Weights bytesDownloaded by 31 and adds totalBytes: for (1, 2), Long.hashCode gives 1 and
        // 2, so the result is 31 + 2 = 33.
        return Long.hashCode(this.totalBytes) + (Long.hashCode(this.bytesDownloaded) * 31);
    }

    @Override
    public final String toString() {
        return androidx.appcompat.view.menu.i1lLLiILI.IILiiIiLIi1i(new StringBuilder("Progress(bytesDownloaded=")
                .append(this.bytesDownloaded).append(", totalBytes="), this.totalBytes, ')');
    }
}
