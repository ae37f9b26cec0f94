package app.lifecycle2;

import app.common.ImageResult;

/**
 * Pairs an image result with the request data it belongs to.
 */
public interface ImageTarget {

    ImageResult getImage();

    ImageRequestData getRequest();
}
