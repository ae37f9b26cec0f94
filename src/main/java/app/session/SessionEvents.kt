// Written from its callers: the types EventCollector case 17 uses (no file of the first commit holds them and
// nothing else in the tree names them): a flow of SessionEvents is collected into a SessionHandler, which stores
// each event and then handles it by its info key in GENERAL mode. What that handling does is not in the sources,
// so handleSession records nothing beyond the stored event.
package app.session

class SessionInfo(@JvmField val key: String?)

class SessionEvent(@JvmField val info: SessionInfo)

enum class SessionMode {
    GENERAL
}

class SessionHandler {
    /** The last event this handler received. */
    @JvmField
    var event: SessionEvent? = null

    companion object {
        @JvmStatic
        fun handleSession(handler: SessionHandler, key: String?, mode: SessionMode) {
        }
    }
}
