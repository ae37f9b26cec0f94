// Written from its callers: the holder ActionLambda case 9 reads from its state (no file of the first commit
// holds it; the case calls the stored callback with the stored payload).
package app.background

class PendingCallback(
    @JvmField val callback: (Any?) -> Any?,
    @JvmField val payload: Any?,
)
