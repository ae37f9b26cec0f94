// Stand-in for pieces of Firebase Remote Config (firebase-config is not served here) under the names the app's
// code uses: BannerAdHolder = the realtime update builder, UpdateDispatch = the listener call, Condition2 =
// activate()'s continuation (case 17).
package configutil

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import configclient.ConfigException
import configclient.ConfigSettings
import configstore.ConfigContainer
import listeners.UpdateListener

class BannerAdHolder {
    private var last: ConfigContainer? = null

    /** The keys that differ from the last container seen. */
    @Synchronized
    @Throws(ConfigException::class)
    fun createUpdate(container: ConfigContainer): Set<String> {
        val changed = HashSet<String>()
        val before = last?.configs
        container.configs.keys().forEach { if (before == null || before.optString(it) != container.configs.optString(it)) changed.add(it) }
        before?.keys()?.forEach { if (!container.configs.has(it)) changed.add(it) }
        last = container
        return changed
    }
}

class UpdateDispatch(private val listener: UpdateListener, private val update: Set<String>, private val case: Int) : Runnable {
    override fun run() {
        listener.onUpdate(update)
    }
}

/** activate(): once both loads end, a fetched config newer than the activated one becomes the activated one. */
class Condition2(
    private val holder: ConfigSettings,
    private val fetchedTask: Task<ConfigContainer?>,
    private val activatedTask: Task<ConfigContainer?>,
    private val case: Int,
) : Continuation<List<Task<*>>, Task<Boolean>> {
    override fun then(task: Task<List<Task<*>>>): Task<Boolean> {
        if (!fetchedTask.isSuccessful) return Tasks.forResult(false)
        val fetched = fetchedTask.result ?: return Tasks.forResult(false)
        val activated = if (activatedTask.isSuccessful) activatedTask.result else null
        if (activated != null && activated.fetchTime >= fetched.fetchTime) return Tasks.forResult(false)
        holder.activatedSource.put(fetched)
        return Tasks.forResult(true)
    }
}
