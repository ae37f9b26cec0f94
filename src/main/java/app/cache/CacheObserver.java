/*
 * A marker interface that declares no methods; DiskCacheFactory implements it.
 */
package app.cache;

public interface CacheObserver {
}
