/*
 * Shares a single mutable static CategoryPageScreen reference through a singleton holder.
 */
package app.imageload;

public final class ImageLoaderHolder {

    public static final ImageLoaderHolder INSTANCE = new ImageLoaderHolder();

    public static CategoryPageScreen dispatcher;
}
