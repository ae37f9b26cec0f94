package com.moloco.sdk.internal.services.usertracker

import com.moloco.sdk.internal.services.SharedPreferencesHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class IdRepository(
    private val dataStoreService: SharedPreferencesHolder
) {
    companion object {
        /**
         * Changing this key makes previously stored ids unreadable, so a new id is generated.
         */
        private const val USER_ID_KEY = "com.moloco.sdk.mref"
    }

    /**
     * Reads the user ID from the underlying storage mechanism.
     *
     * @return A String containing the user ID if it exists, or null if it doesn't.
     *         The method handles the case where the user ID has not been set.
     */
    suspend fun read(): String? = withContext(Dispatchers.IO) {
        // Storage is accessed on the IO dispatcher, so callers may suspend here from any thread,
        // including main.
        dataStoreService.readString(USER_ID_KEY)
    }

    /**
     * Writes the given user ID to the underlying storage mechanism.
     *
     * @param id The String representation of the user ID to be stored.
     *           This should be a unique identifier for the user.
     */
    suspend fun write(id: String) {
        withContext(Dispatchers.IO) {
            dataStoreService.writeString(USER_ID_KEY, id)
        }
    }
}
