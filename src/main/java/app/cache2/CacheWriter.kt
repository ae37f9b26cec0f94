/*
 * Runs a WriteTask as an interruptible blocking call while holding a permit of the given
 * semaphore, which caps concurrent writes.
 */
package app.cache2

import app.options.CacheOptions

import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

internal class CacheWriter(
    val cache: DiskCache,
    val dispatcher: CacheOptions,
    val lock: Semaphore
) {

    suspend fun execute(): WriteResult = lock.withPermit {
        runInterruptible(block = WriteTask(this, 0))
    }
}
