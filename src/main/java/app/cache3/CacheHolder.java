package app.cache3;

import app.cache.DiskCacheFactory;

public final class CacheHolder {

    /**
     * Static and mutable; stays null until some caller assigns it.
     */
    public static DiskCacheFactory cacheStore;

    public static final CacheHolder shared = new CacheHolder();
}
