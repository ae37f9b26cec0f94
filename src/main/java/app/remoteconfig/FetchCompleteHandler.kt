/*
 * Runs the stages of a remote config fetch as Play Services task callbacks. The Void continuation
 * loads the fetched and activated sources and, once both finish, hands them to Condition2 on the
 * config executor. The ConfigContainer continuation runs when a successful task carries the
 * activated container. It clears the fetched copy, replaces the experiments and queues an update
 * for each listener. onComplete records the outcome in RemoteConfigStore, stores three boolean
 * flags, releases waiting callbacks and logs every value.
 */
package app.remoteconfig

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import configclient.ConfigException
import configclient.ConfigSettings
import configstore.ConfigContainer
import configutil.BannerAdHolder
import configutil.Condition2
import configutil.UpdateDispatch
import app.debug.DebugSettings
import experiments.ExperimentException
import listeners.UpdateListener

import java.util.concurrent.Executor

import org.json.JSONException

class FetchCompleteHandler(private val configHolder: ConfigSettings): OnCompleteListener<Void>, SuccessContinuation<Void, Boolean>, Continuation<ConfigContainer, Boolean> {
    override fun then(task: Task<ConfigContainer>): Boolean {
        return configHolder.run {
            if (task.isSuccessful) {
                val fetched = fetchedSource
                // Each source is locked while it is cleared, so the fetched data no longer sits in
                // memory as a cached task or on disk as a file.
                synchronized(fetched) {
                    fetched.cachedTask = Tasks.forResult(null)
                }
                val storageClient = fetched.storageClient
                synchronized(storageClient) {
                    storageClient.context.deleteFile(storageClient.fileName)
                }
                val result = task.result
                if (result != null) {
                    val experimentsJson = result.experimentsJson
                    val client = experimentClient
                    if (client != null) {
                        // JSON or experiment errors are swallowed, so a bad experiments payload
                        // does not change the returned value.
                        try {
                            client.replaceExperiments(ConfigSettings.toExperimentList(experimentsJson))
                        } catch (e: JSONException) {
                            // ignored
                        } catch (e: ExperimentException) {
                            // ignored
                        }
                    }
                    val registry = listenerRegistry
                    try {
                        // One update is built from the result and shared by every listener; a
                        // ConfigException while building it means no listener is notified.
                        val update = (registry.IiLlLiL as BannerAdHolder).createUpdate(result)
                        @Suppress("UNCHECKED_CAST")
                        for (listener in registry.iIlIi1LIli as Set<UpdateListener>) {
                            (registry.ILIlLiLl1I as Executor).execute(UpdateDispatch(listener, update, 0))
                        }
                    } catch (e: ConfigException) {
                        // ignored
                    }
                }
                // Returns true for any successful task, even when its result is null.
                true
            } else {
                false
            }
        }
    }

    override fun onComplete(task: Task<Void>) {
        configHolder.run {
            // fetchSucceeded is written before the volatile ready flag, so a whenReady caller that
            // sees ready also sees the outcome.
            RemoteConfigStore.fetchSucceeded = task.isSuccessful
            RemoteConfigStore.ready = true
            if(task.isSuccessful) {
                RemoteConfigStore.readBooleanConfig(this, "interstitial_ad_resume_trigger") { result ->
                    RemoteConfigStore.interResumeAds = result!!
                }

                RemoteConfigStore.readBooleanConfig(this, "day0_int_strategy_config") { result ->
                    RemoteConfigStore.newUserSafe = result!!
                }
            }
            // Read even after a failed fetch, in which case only activated or default values can
            // supply it.
            RemoteConfigStore.readBooleanConfig(this, "question_config") { result ->
                QuestionConfig.RemoteConfigReadyResultHandler = result!!
            }

            // Runs after ready is set, so queued callbacks get the stored outcome and later
            // whenReady calls no longer queue.
            RemoteConfigStore.flushCallbacks()
            val sb = StringBuilder()
            sb.append("获取完成:")
            sb.append("task返回值:${task.isSuccessful},")
            sb.append("配置数据：\n")

            if (getAll().isEmpty()) {
                sb.append("配置数据为空")
            } else {
                val map = getAll()
                map.forEach { (key, value) ->
                    sb.append("${key}:${if (value.source == 0) "" else value.value}")
                    sb.append("\n")
                }
            }
            DebugSettings.logDebug(sb.toString())
        }
    }

    override fun then(p0: Void?): Task<Boolean> {
        val fetchedTask = configHolder.fetchedSource.load()
        val activatedTask= configHolder.activatedSource.load()
        // whenAllComplete finishes even if a load fails, so Condition2 receives both tasks in any
        // case.
        return Tasks.whenAllComplete(fetchedTask,activatedTask).continueWithTask(configHolder.executor,Condition2(configHolder,fetchedTask,activatedTask,17))
    }


}
