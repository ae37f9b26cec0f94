/*
 * Responds to system memory signals by shrinking the image memory cache reached through the
 * manager's weak context reference. Every callback first locks the manager. If the context has
 * already been collected, the callback resets the manager instead of trimming. Otherwise the trim
 * level selects one of three actions: clear both caches, delegate to the trigger mode, or halve
 * the strong cache.
 */
package app.lifecycle;

import app.cache.MemoryCacheEntry;
import app.image.ImageConfig;
import app.image.ImageContext;
import app.memory.MemoryManager;
import app.weakcache.WeakMemoryCache;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;

public final class MemoryTrimCallback implements ComponentCallbacks2 {
    public final MemoryManager manager;

    public MemoryTrimCallback(MemoryManager memoryManager) {
        this.manager = memoryManager;
    }

    @Override // android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration newConfig) {
        // The new configuration is not examined; the callback only resets the manager when the
        // context is gone.
        MemoryManager memoryManager = this.manager;
        synchronized (memoryManager) {
            ImageContext imageContext = (ImageContext) ((WeakReference) memoryManager.contextRef).get();
            if (imageContext == null) {
                memoryManager.reset();
            }
        }
    }

    @Override // android.content.ComponentCallbacks
    public final void onLowMemory() {
        // Treated as trim level 80, which falls into the branch that clears both caches.
        onTrimMemory(80);
    }

    @Override // android.content.ComponentCallbacks2
    public final void onTrimMemory(int level) {
        MemoryManager memoryManager = this.manager;
        synchronized (memoryManager) {
            ImageContext imageContext = (ImageContext) ((WeakReference) memoryManager.contextRef).get();
            if (imageContext == null) {
                memoryManager.reset();
            } else {
                ImageConfig config = imageContext.config;
                // Levels 40 and above, such as 60 and 80, empty the strong LRU and the weak
                // entries, and also zero the weak cache's operation counter.
                if (level >= 40) {
                    MemoryCacheEntry entry = imageContext.getEntry();
                    if (entry != null) {
                        synchronized (entry.lock) {
                            // A size of -1 empties the strong cache completely.
                            entry.strongCache.lruCache.trimToSize(-1L);
                            WeakMemoryCache weakCache = entry.weakCache;
                            weakCache.operationsSinceCleanUp = 0;
                            weakCache.entries.clear();
                        }
                    }
                } else if (level >= 20) {
                    ((TriggerMode) memoryManager.mode).trim(config.trimPolicy);
                } else if (level >= 10) {
                    // Levels 10 through 19 halve the strong cache, and levels below 10 leave both
                    // caches untouched.
                    MemoryCacheEntry entry2 = imageContext.getEntry();
                    if (entry2 != null) {
                        long currentSize;
                        synchronized (entry2.lock) {
                            currentSize = entry2.strongCache.lruCache.size();
                        }
                        // Integer division rounds down, so a size of 7 gives a target of 3. The
                        // size is read and the trim is applied under two separate acquisitions of
                        // the entry lock.
                        long halfSize = currentSize / 2;
                        synchronized (entry2.lock) {
                            entry2.strongCache.lruCache.trimToSize(halfSize);
                        }
                    }
                }
            }
        }
    }
}
