/*
 * Wraps one AssetFileDescriptor as a com.facebook.appevents.iLIIIIilI1ilI subtype; it only stores
 * the descriptor and neither opens nor closes it.
 */
package app.image.io;

import android.content.res.AssetFileDescriptor;

public final class FileDescriptorData extends com.facebook.appevents.iLIIIIilI1ilI {
    public final AssetFileDescriptor descriptor;

    public FileDescriptorData(AssetFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
