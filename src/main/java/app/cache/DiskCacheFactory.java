/*
 * Builds the cache from a size limit, directory, file system and coroutine context, and keeps the
 * file system alongside it.
 */
package app.cache;

import okio.FileSystem;
import okio.Path;

public final class DiskCacheFactory implements CacheObserver {

    public final FileSystem fileSystem;

    public final DrawableResult cache;

	public DiskCacheFactory(long maxSize, Path directory, FileSystem fileSystem, kotlin.coroutines.EmptyCoroutineContext coroutineScope) {
		
		this.fileSystem = fileSystem;
		// The argument order differs from this constructor's: file system, directory, context,
		// then max size.
		this.cache = new DrawableResult(fileSystem, directory, coroutineScope, maxSize);
	}
}
