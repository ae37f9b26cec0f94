// Stand-in for a bundled SDK's settings store whose boolean flags DispatchRunnable's case 4
// clears; the flags are kept in memory.
package reporting

class SettingsStore {
    private val flags = HashMap<String, Boolean>()

    @Synchronized
    fun putFlag(key: String, value: Boolean) {
        flags[key] = value
    }

    @Synchronized
    fun getFlag(key: String, defaultValue: Boolean): Boolean = flags[key] ?: defaultValue
}
