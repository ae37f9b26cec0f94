/*
 * Stateless singleton whose single INSTANCE can serve as an identity marker.
 */
package app.imageload;

public final class Sentinel {

    public static final Sentinel INSTANCE = new Sentinel();
}
