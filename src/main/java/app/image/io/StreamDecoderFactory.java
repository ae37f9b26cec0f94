package app.image.io;

import app.fetch.SourceResult;
import app.lifecycle2.ConfigValue;

public final class StreamDecoderFactory implements ImageDecoderFactory {
    public final TouchTracker.ConfigReader configReader;
    public final DefaultOptions defaultOptions;

    public StreamDecoderFactory(TouchTracker.ConfigReader reader, DefaultOptions defaults) {
        this.configReader = reader;
        this.defaultOptions = defaults;
    }

    @Override
    public final ImageDecodeJob create(SourceResult result, ConfigValue data) {
        return new StreamDecodeJob(result.source, data, this.configReader, this.defaultOptions);
    }
}
