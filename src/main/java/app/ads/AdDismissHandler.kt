// Written from its callers: the receiver EventCollector case 8 hands each dismiss signal of a Unit flow to
// (no file of the first commit holds it; nothing else names it, so it is the one call the case makes).
package app.ads

fun interface AdDismissHandler {
    fun onDismiss()
}
