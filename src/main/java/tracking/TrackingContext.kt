// Written from its callers: the holder of the tracking origin DaoCallback case 2 sets to "dialog" before raising its event (no file of the first commit holds it, and no code builds case 2; nothing reads it).
package tracking

object TrackingContext {
    @JvmStatic
    var origin: String? = null
}
