/*
 * Decides whether an ImageDecoder-based job can handle a fetched source: it reads the requested
 * bitmap config from the Options, accepts only two configs, turns the fetch source into an
 * ImageDecoder.Source, and wraps both sources with the options and its own ConfigReader in a new
 * ContentSlotRenderer.
 */
package app.image.io;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import coil3.fetch.SourceFetchResult;
import coil3.request.Options;
import app.lifecycle2.ImageConstants;

public final class DecoderFactory implements ImageDecoderFactory {
    public final TouchTracker.ConfigReader configReader;

    public DecoderFactory(TouchTracker.ConfigReader configReader) {
        this.configReader = configReader;
    }

    @Override
    public final ImageDecodeJob create(SourceFetchResult result, Options data) {
        Bitmap.Config config = ImageConstants.toBitmapConfig(data);
        // only ARGB_8888 and hardware configs are handled here
        if (config == Bitmap.Config.ARGB_8888 || config == Bitmap.Config.HARDWARE) {
            ImageDecoder.Source source = com.google.firebase.messaging.I11iLlLIiIi1l.IIILLlIi1IilI(result.getSource(), data);
            if (source != null) {
                return new ContentSlotRenderer(source, result.getSource(), data, this.configReader);
            }
        }
        // Reached for any other config, for example RGB_565, or when no ImageDecoder.Source could
        // be built; the caller then gets null instead of a job.
        return null;
    }
}
