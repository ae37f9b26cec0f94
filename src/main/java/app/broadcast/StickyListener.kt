package app.broadcast

/** What SdkBroadcastReceiver(kind 3) calls for each broadcast after the initial sticky one. */
interface StickyListener {
    fun onSticky()
}
