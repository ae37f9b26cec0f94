package app.image.io;

import app.fetch.SourceResult;
import app.lifecycle2.ConfigValue;

/**
 * create may return null when a factory cannot handle the input.
 */
public interface ImageDecoderFactory {
    ImageDecodeJob create(SourceResult result, ConfigValue data);
}
