/*
 * Accepts every partial decode: returning true makes ImageDecoder keep the incomplete image
 * instead of throwing.
 */
package app.image.io;

import android.graphics.ImageDecoder;

public final class PartialImageIgnorer implements ImageDecoder.OnPartialImageListener {
    @Override
    public final boolean onPartialImage(ImageDecoder.DecodeException e) {
        return true;
    }
}
