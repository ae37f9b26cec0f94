// Stand-in for Firebase Remote Config's ConfigContainer, ConfigCacheClient, ConfigStorageClient and
// ConfigGetParameterHandler (firebase-config is not served here), under the names the app's code uses.
package configstore

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONObject

/** ConfigContainer: one set of key/values. */
class ConfigContainer(
    val configs: JSONObject = JSONObject(),
    val experimentsJson: JSONArray = JSONArray(),
    val fetchTime: Long = System.currentTimeMillis(),
)

/** A value and where it came from (0 static, 1 default, 2 remote). */
class ConfigEntry(val value: String, val source: Int)

/** ConfigStorageClient: the file a cache is kept in. */
class ConfigStorageClient(val fileName: String) {
    val context: Context
        get() = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
}

/** ConfigCacheClient: an in-memory cache of one container, backed by its storage client's file name. */
class ConfigCacheClient(fileName: String) {
    val storageClient = ConfigStorageClient(fileName)
    var cachedTask: Task<ConfigContainer?>? = null

    @Synchronized
    fun put(container: ConfigContainer): Task<ConfigContainer?> {
        val task = Tasks.forResult<ConfigContainer?>(container)
        cachedTask = task
        return task
    }

    @Synchronized
    fun load(): Task<ConfigContainer?> = cachedTask ?: Tasks.forResult<ConfigContainer?>(null)

    fun getContainer(): ConfigContainer? {
        val task = load()
        return if (task.isComplete && task.isSuccessful) task.result else null
    }
}

/** ConfigGetParameterHandler: reads a key from the activated config, then the defaults. */
class ConfigReader(val activeSource: ConfigCacheClient, val defaultSource: ConfigCacheClient) {
    private val listeners = ArrayList<(String, ConfigContainer) -> Unit>()

    /** Tells the personalization listeners that key was read from container. */
    fun notifyListeners(key: String, container: ConfigContainer?) {
        if (container == null) return
        synchronized(listeners) { listeners.toList() }.forEach { it(key, container) }
    }

    companion object {
        @JvmField val TRUE_PATTERN: Pattern = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE)
        @JvmField val FALSE_PATTERN: Pattern = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE)

        @JvmStatic
        fun getString(source: ConfigCacheClient, key: String): String? {
            val configs = source.getContainer()?.configs ?: return null
            return if (configs.has(key)) configs.optString(key) else null
        }
    }
}
