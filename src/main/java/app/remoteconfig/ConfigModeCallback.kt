package app.remoteconfig

class ConfigModeCallback(val callback: (Any?) -> Any?, val kind: Int) : (Any?) -> Any? {
    // Kind 0 turns an int mode into a TriggerMode; any other kind passes the Long value on.
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // Mode 2 maps to ABTest and 1 to Enable. 0 and any unknown value map to Disable.
                callback(when (value as Int) {
                    2 -> TriggerMode.ABTest
                    0 -> TriggerMode.Disable
                    1 -> TriggerMode.Enable
                    else -> TriggerMode.Disable
                })
                Unit
            }
            else -> callback(value as Long)
        }
    }
}
