/*
 * Holds one shared instance and a mutable static DiskCache slot, which stays null until some
 * caller assigns it.
 */
package app.cache3;

import app.cache.DiskCacheFactory;
import coil3.disk.DiskCache;

public final class CacheHolder {

    public static DiskCache cacheStore;

    public static final CacheHolder shared = new CacheHolder();
}
