package com.moloco.sdk.internal.services.usertracker

import com.moloco.sdk.internal.publisher.nativead.parser.IdGenerator
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.UUID

/**
 * Provides functionality to manage and persist a unique user ID.
 * This class is responsible for generating a unique user ID and storing it.
 * It ensures that the user ID is consistently managed across different sessions.
 *
 */
internal class UserIdProvider(
    private val idGenerator: IdGenerator,
    private val idRepository: IdRepository
) {
    private val mutex = Mutex()

    suspend fun getOrCreateUserId(): String {
        // The lock covers both the read and the write, so two concurrent first calls cannot each
        // see null and store different ids; the later caller gets the stored one.
        mutex.withLock {
            val currentId: String? = idRepository.read()
            val userId = if (currentId == null) {
                val id = UUID.randomUUID().toString()
                idRepository.write(id)
                id
            } else {
                currentId
            }

            return userId
        }
    }
}
