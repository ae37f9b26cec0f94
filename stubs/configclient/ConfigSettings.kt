// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config is not served here), under
// the names the app's code uses (configclient.ConfigSettings and the members FetchCompleteHandler /
// RemoteConfigStore read). There is no remote-config server here: fetch() answers with the values in
// ConfigSettings.served (the keys the app reads, all "false" = features off; a test may change them) and
// activates them, as fetchAndActivate does (FetchCompleteHandler carries Firebase's activate() continuations).
package configclient

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import configsettings.RemoteConfigSettings
import configstore.ConfigCacheClient
import configstore.ConfigContainer
import configstore.ConfigEntry
import configstore.ConfigReader
import configutil.BannerAdHolder
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONException
import experiments.ExperimentException

/** FirebaseRemoteConfigException */
class ConfigException(message: String) : Exception(message)

/** FirebaseABTesting: replaces the running experiments. */
class ExperimentClient {
    val experiments = ArrayList<Map<String, String>>()

    @Throws(ExperimentException::class)
    fun replaceExperiments(list: List<Map<String, String>>) {
        experiments.clear()
        experiments.addAll(list)
    }
}

/** ConfigUpdateListenerRegistrar, under the field names the app's code reads. */
class ListenerRegistry(executor: Executor) {
    /** The update builder (BannerAdHolder). */
    @JvmField val IiLlLiL: Any = BannerAdHolder()
    /** The registered listeners (Set of UpdateListener). */
    @JvmField val iIlIi1LIli: Any = LinkedHashSet<listeners.UpdateListener>()
    /** The executor the listeners are called on. */
    @JvmField val ILIlLiLl1I: Any = executor
}

class ConfigSettings {
    val executor: Executor = Executors.newSingleThreadExecutor { r -> Thread(r, "remote-config").apply { isDaemon = true } }
    val fetchedSource = ConfigCacheClient("frc_firebase_fetch.json")
    val activatedSource = ConfigCacheClient("frc_firebase_activate.json")
    val defaultSource = ConfigCacheClient("frc_firebase_defaults.json")
    val experimentClient: ExperimentClient? = ExperimentClient()
    val listenerRegistry = ListenerRegistry(executor)
    val reader = ConfigReader(activatedSource, defaultSource)

    @Volatile
    var settings = RemoteConfigSettings()
        private set

    fun setConfigSettings(settings: RemoteConfigSettings) {
        this.settings = settings
    }

    /** No server here: the fetch takes the served values, stores them as fetched, then activates them. */
    fun fetch(): Task<Void> = Tasks.call(executor) {
        val fetched = ConfigContainer(org.json.JSONObject(synchronized(served) { served.toMap() }))
        fetchedSource.put(fetched)
        activatedSource.put(fetched)
        null
    }

    /** Every key of the activated and default configs, with its source (2 remote, 1 default). */
    fun getAll(): Map<String, ConfigEntry> {
        val all = HashMap<String, ConfigEntry>()
        defaultSource.getContainer()?.let { c -> c.configs.keys().forEach { all[it] = ConfigEntry(c.configs.getString(it), 1) } }
        activatedSource.getContainer()?.let { c -> c.configs.keys().forEach { all[it] = ConfigEntry(c.configs.getString(it), 2) } }
        return all
    }

    companion object {
        /** What the stand-in "server" answers: key -> value. Tests may change it before the fetch. */
        @JvmField
        val served: MutableMap<String, String> = linkedMapOf(
            "interstitial_ad_resume_trigger" to "false",
            "day0_int_strategy_config" to "false",
            "question_config" to "false",
        )

        /** FirebaseRemoteConfig.toExperimentInfoMaps */
        @JvmStatic
        @Throws(JSONException::class)
        fun toExperimentList(array: JSONArray): List<Map<String, String>> {
            val list = ArrayList<Map<String, String>>()
            for (i in 0 until array.length()) {
                val obj = array.getJSONObject(i)
                val map = HashMap<String, String>()
                obj.keys().forEach { map[it] = obj.getString(it) }
                list.add(map)
            }
            return list
        }
    }
}
