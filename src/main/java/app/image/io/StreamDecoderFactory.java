/*
 * Unlike DecoderFactory, accepts every fetch result without checking the bitmap config. On each
 * call it wraps the source, the options, its ConfigReader and DefaultOptions in a new
 * StreamDecodeJob, so it never returns null.
 */
package app.image.io;

import coil3.fetch.SourceFetchResult;
import coil3.request.Options;

public final class StreamDecoderFactory implements ImageDecoderFactory {
    public final TouchTracker.ConfigReader configReader;
    public final DefaultOptions defaultOptions;

    public StreamDecoderFactory(TouchTracker.ConfigReader reader, DefaultOptions defaults) {
        this.configReader = reader;
        this.defaultOptions = defaults;
    }

    @Override
    public final ImageDecodeJob create(SourceFetchResult result, Options data) {
        return new StreamDecodeJob(result.getSource(), data, this.configReader, this.defaultOptions);
    }
}
