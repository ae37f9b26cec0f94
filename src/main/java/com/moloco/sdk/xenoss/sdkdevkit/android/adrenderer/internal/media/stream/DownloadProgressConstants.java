/*
 * Holds one shared DownloadProgress whose both counts are zero.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

public abstract class DownloadProgressConstants {
    public static final DownloadProgress ZERO = new DownloadProgress(0, 0);
}
