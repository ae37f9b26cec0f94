package app.cache;

import java.io.IOException;
import java.util.ArrayList;

import app.storage.PreferenceDelegate;
import okio.Path;

/** Metadata for a single entry. */
public final class CacheEntry {
    public final String key;
    /** Lengths of this entry's files. */
    public final long[] lengths;
    public final ArrayList<Path> cleanFiles;
    public final ArrayList<Path> dirtyFiles;

    /** True once this entry can be read. */
    public boolean readable;
    /** Set when the entry should be removed once no snapshot holds it. */
    public boolean zombie;

    /** The ongoing edit or null if this entry is not being edited. */
    public PreferenceDelegate currentEditor;

    /** The number of open snapshots of this entry. */
    public int lockCount;
	
	public final DrawableResult cache;

    /**
     * Every entry owns exactly two files in cache.directory. For example, key "abc" gives clean
     * files abc.0 and abc.1 and dirty files abc.0.tmp and abc.1.tmp. Indices match across lengths,
     * cleanFiles and dirtyFiles.
     */
    public CacheEntry(DrawableResult cache, String key) {
        this.cache = cache;
        this.key = key;
		

        lengths = new long[2];
        cleanFiles = new ArrayList<>(2);
        dirtyFiles = new ArrayList<>(2);

        // Re-use the same builder for every file name.
        StringBuilder fileBuilder = new StringBuilder(key).append('.');
        // This is the length of "key.". setLength cuts back to it so each iteration starts from
        // that prefix.
        int truncateTo = fileBuilder.length();
        for (int i = 0; i < 2; i++) {
            fileBuilder.append(i);
            cleanFiles.add(cache.directory.resolve(fileBuilder.toString()));
            fileBuilder.append(".tmp");
            dirtyFiles.add(cache.directory.resolve(fileBuilder.toString()));
            fileBuilder.setLength(truncateTo);
        }
    }

    /**
     * Returns a snapshot of this entry, or null if it isn't readable, is being edited, was
     * invalidated or one of its files is missing.
     */
    public CacheSnapshot newSnapshot() throws IOException {
        if (!readable || currentEditor != null || zombie) {
            return null;
        }
        // All clean files must exist. If one is gone, the entry is dropped and null is returned,
        // even when the removal itself fails.
        for (Path path : cleanFiles) {
            if (!cache.fileSystem.exists(path)) {
                // A clean file is missing: drop the entry.
                try {
                    cache.removeEntry(this);
                } catch (IOException ignored) {
                }
                return null;
            }
        }

        // Each snapshot adds one hold. CacheSnapshot.close removes it and deletes a zombie entry
        // once the count reaches zero.
        this.lockCount++;
        return new CacheSnapshot(cache, this);
    }
}
