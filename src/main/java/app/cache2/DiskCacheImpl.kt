/*
 * Holds a journal source for a cache directory and hands it out through source(). Both source()
 * and close() are synchronized, and source() throws IllegalStateException after close().
 */
package app.cache2

import java.io.File

import app.color.ColorLerp
import app.image.closeQuietly

import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.buffer

internal class DiskCacheImpl(journalSource: BufferedSource,
                             cacheDirectory: File,
                             private val options: ColorLerp) : DiskCache() {

    private var journalSource: BufferedSource? = journalSource
    private var closed = false
    private val file: Path? = null

    init {
        // Throws IllegalArgumentException at construction if the path is missing or is not a
        // directory.
        require(cacheDirectory.isDirectory) { "cacheDirectory must be a directory." }
    }

    @Synchronized
    override fun source(): BufferedSource = checkNotClosed {
        journalSource ?: FileSystem.SYSTEM.source(file!!).buffer().also { journalSource = it }
    }

    override fun getOptions(): ColorLerp = options

    @Synchronized
    override fun close() {
        closed = true
        journalSource?.closeQuietly()
    }

    /**
     * Checks the flag before running the block, so every guarded call after close() fails.
     */
    private inline fun <T> checkNotClosed(predicate: () -> T): T {
        check(!closed) { "closed" }
        return predicate()
    }
}
