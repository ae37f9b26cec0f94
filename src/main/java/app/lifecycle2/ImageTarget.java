/*
 * Exposes an image and its request data, with no setters.
 */
package app.lifecycle2;

import coil3.Image;

public interface ImageTarget {

    Image getImage();

    ImageRequestData getRequest();
}
