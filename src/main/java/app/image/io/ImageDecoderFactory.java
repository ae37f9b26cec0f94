/*
 * Turns a fetched source and its request Options into an ImageDecodeJob, or into null.
 */
package app.image.io;

import coil3.fetch.SourceFetchResult;
import coil3.request.Options;

public interface ImageDecoderFactory {
    ImageDecodeJob create(SourceFetchResult result, Options data);
}
