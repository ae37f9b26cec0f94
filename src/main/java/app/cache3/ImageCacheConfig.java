/*
 * Works out two cache byte limits once, when this class is first initialized. The first goes into
 * imageMaxCacheBytes and the second stays a local jigsaw limit. If the debug image-cache flag is
 * on, each limit is simply 10485760. Otherwise a positive value saved under its key in
 * UserIdTracker.COMMON is reused; if none is saved, a tier is picked from the lazy total-memory
 * value and written back. cacheLazy$delegate is also set up here as a lazy value built by
 * DispatchTask(19).
 */
package app.cache3;

import app.debug.DebugSettings;
import app.storage.KeyValueStore;
import app.storage.UserIdTracker;
import ALBEVIA.DispatchTask;
import kotlin.LazyKt;
import kotlin.Lazy;

public abstract class ImageCacheConfig {
    public static final long imageMaxCacheBytes;
    public static final Lazy cacheLazy$delegate;

    static {
        // Both limits share this lazy, so the memory value is computed at most once, and only when
        // a saved value is missing.
        final Lazy totalMemory$delegate = LazyKt.lazy(new DispatchTask(18));
        long imageMaxCache;
        DebugSettings debugSettings = DebugSettings.INSTANCE;

        if (debugSettings.getImageCacheDebug()) {
            imageMaxCache = 10485760;
        } else {
            KeyValueStore store = UserIdTracker.COMMON;
            long storedImageMax = store.getLong(
                    "imageMaxCache",
                    0
            );

            // A missing key reads as 0, and 0 or a negative saved value falls through to
            // recomputation.
            if (storedImageMax > 0) {
                imageMaxCache = storedImageMax;
            } else {
                // Pick a cap from total memory and persist it for later runs.
                long GB = ((Number) totalMemory$delegate.getValue()).longValue() / 1024 / 1024 / 1024;

                if (0 <= GB && GB < 65L) {
                    imageMaxCache = 104857600;
                } else if (64 <= GB && GB < 257L) {
                    imageMaxCache = 157286400;
                } else {
                    imageMaxCache = 209715200;
                }

                // Saving the tier means later runs take the stored branch above and keep it even
                // if the memory value changes.
                store.putLong("imageMaxCache", imageMaxCache);
            }
        }

        imageMaxCacheBytes = imageMaxCache;
        final long jigsawMaxCacheBytes;
        // The debug branch neither reads nor saves the store, so switching debug off brings back
        // any earlier saved limit.
        if (debugSettings.getImageCacheDebug()) {
            jigsawMaxCacheBytes = 10485760;
        } else {
            KeyValueStore commonSpStore = UserIdTracker.COMMON;
            long cachedJigsawMax = commonSpStore.getLong("jigsawMaxCache", 0);

            if (cachedJigsawMax > 0) {
                jigsawMaxCacheBytes = cachedJigsawMax;
            } else {
                long GB = ((Number) totalMemory$delegate.getValue()).longValue() / 1024 / 1024 / 1024;

                // The jigsaw limit has five tiers, against three for the image limit. For example,
                // GB = 40 gives 524288000 here but 104857600 above.
                if (0 <= GB && GB < 33L) {
                    jigsawMaxCacheBytes = 419430400;
                } else if (32 <= GB && GB < 65L) {
                    jigsawMaxCacheBytes = 524288000;
                } else if (64 <= GB && GB < 129L) {
                    jigsawMaxCacheBytes = 629145600;
                } else if (128 <= GB && GB < 257L) {
                    jigsawMaxCacheBytes = 734003200;
                } else {
                    jigsawMaxCacheBytes = 838860800;
                }

                commonSpStore.putLong("jigsawMaxCache", jigsawMaxCacheBytes);
            }
        }

        final long shared = jigsawMaxCacheBytes *2 / 3;
        cacheLazy$delegate = LazyKt.lazy(new DispatchTask(19));
    }
}
