// Stand-in for the crash reporter's metadata store (Firebase Crashlytics internals, which can't be
// had here). It writes no files: the user id and rollout state of each session are kept in memory.
package storage

class MetadataStore {
    private val userIds = HashMap<String, String?>()
    private val rolloutStates = HashMap<String, List<String>>()

    @Synchronized
    fun writeUserId(sessionId: String, userId: String?) {
        userIds[sessionId] = userId
    }

    @Synchronized
    fun readUserId(sessionId: String): String? = userIds[sessionId]

    @Synchronized
    fun writeRolloutState(sessionId: String, rollouts: List<String>) {
        rolloutStates[sessionId] = ArrayList(rollouts)
    }

    @Synchronized
    fun readRolloutState(sessionId: String): List<String> = rolloutStates[sessionId] ?: emptyList()
}
