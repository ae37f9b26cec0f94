// Stand-in for com.google.firebase.remoteconfig.ConfigUpdateListener (firebase-config is not served here).
package listeners

interface UpdateListener {
    /** The keys whose values changed. */
    fun onUpdate(updatedKeys: Set<String>)
}
