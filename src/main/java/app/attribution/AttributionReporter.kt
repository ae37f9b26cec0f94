/*
 * Buffers app analytics events and forwards them to a DataReporter, which stores them under an
 * "event" directory and uploads them. init must run first: it stores the context here and in
 * DeviceInfo and restores the install time and advertising id from the "UserPrefs" preferences.
 * startReporter then builds and starts the reporter. Until reporterStarted is true, queueEvent
 * holds up to 200 events in memory and reportInstallAttribution saves the first attribution JSON
 * to "SDKDataPrefs". startReporter later sends that attribution as "install_app", pushes an
 * "open_app" event and drains the queue in arrival order.
 */
package app.attribution

import android.content.Context
import android.os.Environment
import androidx.core.content.edit
import app.coroutines.AdWrapper
import app.device.DeviceInfo
import app.request.EventRequest
import com.galnovel.analysiscustom.data.DataReporter
import com.galnovel.analysiscustom.data.IReport
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.util.LinkedList
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import org.json.JSONArray
import org.json.JSONObject

/**
 * Collects attribution and app events and hands them to a [DataReporter].
 */
class AttributionReporter : IReport {

    // --- Configurable Parameters via Setters ---
    var reportCount = 5
    /**
     * These values are read only inside startReporter, so changes made after the reporter starts
     * do not reach it.
     */
    var expiredTime = 0L
    var reportingInterval = 3L
    var retryInterval = 5L
    /**
     * When null, setFileMaxSize is not called and the reporter keeps its own setting.
     */
    var fileMaxSize: Int? = null
    var logEnabled = false

    private var appContext: Context? = null
    var reporter: DataReporter? = null
    /**
     * Volatile so that queueEvent's unlocked check sees the value written by startReporter on
     * another thread.
     */
    @Volatile var reporterStarted = false
    /**
     * Set once and never cleared in this class, so every later startReporter call returns early.
     */
    @Volatile private var initializing = false
    /**
     * The queue is created only when an event arrives before start. The Lazy object itself serves
     * as the lock for queueEvent and the drain in startReporter.
     */
    private val pendingEvents = lazy { LinkedList<Pair<String, String?>>() }

    companion object {

        /**
         * Reads the whole file, hex-decodes and decrypts it, and rebuilds DeviceInfo's event-name
         * and event-parameter maps from the JSON. If the read fails, the file is empty or
         * decryption fails, it returns and leaves the existing maps untouched.
         */
        fun loadEncryptedEventMap(mapPath: String, encryptKey: String) {
            val encryptedData = try {
                BufferedReader(FileReader(File(mapPath))).use { reader ->
                    val sb = StringBuilder()
                    var line: String?
                    while (reader.readLine().also { line = it } != null) {
                        // readLine strips line terminators, so text split over several lines is
                        // joined into one continuous string.
                        sb.append(line)
                    }
                    sb.toString()
                }
            } catch (_: IOException) {
                null
            }
            if (encryptedData.isNullOrEmpty()) {
                return
            }
            val decryptedPayload = decrypt(encryptedData, encryptKey)
            if (decryptedPayload.isNullOrEmpty()) {
                return
            }

            val eventParamsMap = DeviceInfo.eventParamsMap
            val eventNameMap = DeviceInfo.eventNameMap
            try {
                // The maps are cleared only after decryption succeeds. A JSON error part-way
                // through leaves the entries parsed before the bad element, because the exception
                // is swallowed.
                eventNameMap.clear()
                eventParamsMap.clear()
                // For example, [{"event":{"a":"b"},"parameter":{"x":"y"}}] sets
                // eventNameMap["a"]="b" and eventParamsMap["a"]={"x":"y"}.
                val eventArray = JSONArray(decryptedPayload)

                for (i in 0 until eventArray.length()) {
                    val eventObject = eventArray.getJSONObject(i)

                    val originalEvent = eventObject.getJSONObject("event")
                    // Only the first key of each "event" object is used; any other keys in it are
                    // ignored.
                    val eventKey = originalEvent.keys().next()
                    eventNameMap[eventKey] = originalEvent.getString(eventKey)
                    if (eventObject.has("parameter")) {
                        // An existing map for the same key is reused, so repeated event keys merge
                        // their parameters, and a later value overwrites an earlier one with the
                        // same name.
                        var paramMap = eventParamsMap[eventKey] as MutableMap<String, String>?
                        if (paramMap == null) {
                            paramMap = mutableMapOf()
                            eventParamsMap[eventKey] = paramMap
                        }
                        val parameterObject = eventObject.getJSONObject("parameter")
                        parameterObject.keys().forEachRemaining { key ->
                            paramMap[key] = parameterObject.getString(key)
                        }
                    }
                }
            } catch (_: Exception) { /* Ignore */
            }
        }

        /**
         * AES/ECB with PKCS5 padding, keyed by the UTF-8 bytes of encryptKey. Any failure, such as
         * a key that is not 16, 24 or 32 bytes or a bad padding, makes runCatching return null.
         */
        private fun decrypt(encData: String, encryptKey: String) = runCatching {
            val secretKey = SecretKeySpec(encryptKey.toByteArray(Charsets.UTF_8), "AES")
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, secretKey)
            // Hex-decode the cipher text
            val data = ByteArray(encData.length / 2)
            // Each pair of hex digits becomes one byte; for example, "4f" gives 0x4f. With an odd
            // length, encData[i + 1] throws, and runCatching then yields null.
            for (i in 0 until encData.length step 2) {
                data[i / 2] = (((encData[i].digitToIntOrNull(16) ?: -1) shl 4) + encData[i + 1].digitToIntOrNull(16)!!).toByte()
            }
            String(cipher.doFinal(data), Charsets.UTF_8)
        }.getOrNull()

        /**
         * Empty codes are ignored. Otherwise it sets DeviceInfo.countryCode and saves the code
         * under "countryKey" with an asynchronous apply. Locking on DeviceInfo serializes this
         * with the other preference access in this file.
         */
        fun saveCountry(country: String) {
            if (country.isEmpty()) {
                return
            }

            DeviceInfo.countryCode = country
            /* Save to SharedPreferences */
            synchronized(DeviceInfo) {
                try {
                    val sp = DeviceInfo.context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                    sp.edit().putString("countryKey", country).apply()
                } catch (_: Exception) {
                }
            }
        }

        /**
         * Same flow as saveCountry, but for afCountryCode under "afCountryKey".
         */
        fun saveAfCountry(country: String) {
            if (country.isEmpty()) {
                return
            }

            DeviceInfo.afCountryCode = country
            /* Save to SharedPreferences */
            synchronized(DeviceInfo) {
                try {
                    val sp = DeviceInfo.context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                    sp.edit().putString("afCountryKey", country).apply()
                } catch (_: Exception) {
                }
            }
        }

        /**
         * Same flow as saveCountry, but for ipCountryCode under "ipCountryKey".
         */
        fun saveIpCountry(country: String) {
            if (country.isEmpty()) {
                return
            }

            DeviceInfo.ipCountryCode = country
            /* Save to SharedPreferences */
            synchronized(DeviceInfo) {
                try {
                    val sp = DeviceInfo.context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                    sp.edit().putString("ipCountryKey", country).apply()
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * Returns the JSON that reportInstallAttribution saved before start. Returns null when init
     * has not set a context, when nothing was saved, or when the read throws.
     */
    @Synchronized
    fun getAttributionData(): String? {
        return runCatching {
            val context = appContext ?: return null
            val sp = context.getSharedPreferences("SDKDataPrefs", Context.MODE_PRIVATE)
            sp.getString("attributionData", null)
        }.getOrNull()
    }

    /**
     * Defaults to true when the context is missing or the flag was never written, so a fresh
     * install counts as its first attribution.
     */
    @Synchronized
    fun isFirstAttribution(): Boolean {
        return runCatching {
            val context = appContext ?: return true // Default to true if context is null
            val sp = context.getSharedPreferences("SDKDataPrefs", Context.MODE_PRIVATE)
            sp.getBoolean("firstAttributionFlag", true)
        }.getOrDefault(true)
    }

    /**
     * Holds the same lock as the two readers above. The edit block writes with apply by default.
     */
    @Synchronized
    fun clearFirstAttributionFlag() {
        try {
            val context = appContext ?: return
            val sp = context.getSharedPreferences("SDKDataPrefs", Context.MODE_PRIVATE)
            sp.edit { putBoolean("firstAttributionFlag", false) }
        } catch (_: Exception) {
        }
    }

    /**
     * Acts only while the first-attribution flag is set. Before start, it stores the JSON,
     * overwriting any earlier copy, and leaves the flag set for startReporter to send. After
     * start, it sends the JSON at once as "install_app" and clears the flag, so later calls do
     * nothing.
     */
    fun reportInstallAttribution(
        conversion: String,
        campaign: String,
        mediaSource: String,
        adGroup: String,
        adName: String,
        other: String
    ) {
        try {
            // Only proceed if this is the first attribution
            if (isFirstAttribution()) {
                val firstTimeObj = JSONObject().apply {
                    put("conversion", conversion)
                    put("campaign", campaign)
                    put("conversion", conversion)
                    put("media_source", mediaSource)
                    put("ad_group_name", adGroup)
                    put("ad_name", adName)
                    try {
                        // If other is not valid JSON, the "other" field is left out and the
                        // remaining fields are still used.
                        put("other", JSONObject(other))
                    } catch (_: Exception) {
                    }
                }

                // Save or report attribution based on initialization status
                if (!reporterStarted) {
                    // Save to SharedPreferences if not initialized
                    val sData = firstTimeObj.toString()
                    // Uses the same monitor as the @Synchronized readers. The return inside exits
                    // the whole function when there is no context.
                    synchronized(this) {
                        try {
                            val context = appContext ?: return
                            val sp = context.getSharedPreferences("SDKDataPrefs", Context.MODE_PRIVATE)
                            sp.edit { putString("attributionData", sData) }
                        } catch (_: Exception) {
                        }
                    }
                } else {
                    // Directly report if initialized
                    DeviceInfo.addDeviceFields(firstTimeObj)
                    // addDeviceFields enriches the object before it is serialized into the
                    // payload.
                    val sData = DeviceInfo.buildEventPayload("install_app", firstTimeObj.toString())
                    reporter?.push(sData.toByteArray(Charsets.UTF_8))

                    // Clear the flag after reporting
                    clearFirstAttributionFlag()
                }
            }
        } catch (_: Exception) {
            /* Ignore */
        }
    }

    /**
     * After start, events go straight to the reporter. Before start, they are queued, up to 200;
     * later events are dropped without notice. The second check inside the lock catches a start
     * that happens between the outer check and taking the lock.
     */
    fun queueEvent(eventName: String, eventParams: String?) {
        if (reporterStarted) {
            val encMsg = DeviceInfo.buildEventPayload(eventName, eventParams)
            reporter?.push(encMsg.toByteArray(Charsets.UTF_8))
        } else {
            synchronized(pendingEvents) {
                @Suppress("UNCHECKED_CAST")
                val queue = pendingEvents.value
                if (reporterStarted) {
                    val encMsg = DeviceInfo.buildEventPayload(eventName, eventParams)
                    reporter?.push(encMsg.toByteArray(Charsets.UTF_8))
                } else if (queue.size < 200) {
                    queue.addLast(Pair(eventName, eventParams))
                }
            }
        }
    }

    /**
     * Callback from DataReporter. A non-empty result launches a Condition2 built from the id, the
     * result and this via EventRequest. An empty result marks the id as uploaded right away.
     */
    override fun upload(id: Long, result: String?) {
        if (!result.isNullOrEmpty()) {
            EventRequest.launch(Condition2(id, result, this, null, 0))
        } else {
            reporter?.uploadSuccess(id)
        }
    }

    /**
     * Must run before startReporter, which returns while appContext is null. The install time is
     * loaded from preferences; if none is stored, the current time is saved, so later launches
     * reuse the first-run timestamp.
     */
    fun init(appId: Int, appsFlyerId: String, context: Context) {
        appContext = context
        DeviceInfo.context = context
        DeviceInfo.appId = appId
        DeviceInfo.appsFlyerId = appsFlyerId
        // Zero means the install time has not been loaded in this process yet.
        if (DeviceInfo.installTime == 0L) {
            var ts = synchronized(DeviceInfo) {
                runCatching {
                    val sp = DeviceInfo.context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                    sp.getLong("installTimeKey", 0L)
                }.getOrDefault(0L)
            }
            if (ts == 0L) {
                ts = System.currentTimeMillis()
                synchronized(DeviceInfo) {
                    try {
                        val sp = DeviceInfo.context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                        sp.edit { putLong("installTimeKey", ts) }
                    } catch (_: Exception) {
                    }
                }
            }
            DeviceInfo.installTime = ts
        }

        // Restores the cached advertising id from "adIdKey" before deciding whether to fetch one.
        if (DeviceInfo.advertisingId.isNullOrEmpty()) {
            DeviceInfo.advertisingId = synchronized(DeviceInfo) {
                runCatching {
                    val sp = DeviceInfo.context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                    sp.getString("adIdKey", null)
                }.getOrNull()
            }
        }
        // Launches an AdWrapper job only when no id could be restored.
        if (DeviceInfo.advertisingId.isNullOrEmpty()) {
            EventRequest.launch(AdWrapper(context, null, 25))
        }
    }

    fun startReporter() {
        // Returns without effect when a start is already under way or done, or when init has not
        // been called.
        if (initializing || reporter != null || appContext == null) {
            return
        }
        initializing = true
        val context = appContext!!
        // With mounted external storage, it uses the app's external files dir plus "event". If
        // that dir is null, it builds Android/data/<package>/files/event under the storage root,
        // or under "/sdcard/" when there is none. Otherwise it uses filesDir/event. On an
        // exception it falls back to filesDir itself, without "event".
        val eventDir = runCatching {
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                val externalFilesDir = context.getExternalFilesDir(null)
                if (externalFilesDir != null) {
                    externalFilesDir.absolutePath + File.separator + "event"
                } else {
                    val externalFilesDirPath = Environment.getExternalStorageDirectory()?.absolutePath?.let { it + File.separator } ?: "/sdcard/"
                    externalFilesDirPath + "Android/data/" + context.packageName + "/files" + File.separator + "event"
                }
            } else {
                context.filesDir.absolutePath + File.separator + "event"
            }
        }.getOrNull() ?: context.filesDir.absolutePath

        // Failure to create the folder is ignored; the reporter still receives the path.
        try {
            val eventFolder = File(eventDir)
            if (!eventFolder.exists()) {
                eventFolder.mkdirs()
            }
        } catch (_: Exception) {
        }
        // All settings are applied before start().
        reporter = DataReporter.create("event", eventDir, "", this).apply {
            setReportCount(reportCount)
            setExpiredTime(expiredTime)
            setReportingInterval(reportingInterval)
            setRetryInterval(retryInterval)
            fileMaxSize?.let { setFileMaxSize(it) }
            enableLog(logEnabled)
            start()
            // The field is assigned before reporterStarted is set, so queueEvent's fast path never
            // sees started with a null reporter.
            this@AttributionReporter.reporter = this
            reporterStarted = true

            try {
                /* Check and process pending first attribution data */
                if (isFirstAttribution() && reporterStarted) {
                    getAttributionData()?.let { sData ->
                        val obj = JSONObject(sData)
                        DeviceInfo.addDeviceFields(obj)
                        val encMsg = DeviceInfo.buildEventPayload("install_app", obj.toString())
                        pushNow(encMsg.toByteArray(Charsets.UTF_8))
                        clearFirstAttributionFlag()
                    }
                }
            } catch (_: Exception) {
                /* Ignore */
            }
            /* Then add the current session start (“open”) */
            try {
                // The "open_app" event carries only locale fields.
                val jsonObj = JSONObject()
                DeviceInfo.addLocaleFields(jsonObj)
                val encMsg = DeviceInfo.buildEventPayload("open_app", jsonObj.toString())
                push(encMsg.toByteArray(Charsets.UTF_8))
            } catch (_: Exception) { /* Ignore */
            }
            /* Send events queued before the reporter started */
            synchronized(pendingEvents) {
                @Suppress("UNCHECKED_CAST")
                val queue = pendingEvents.value
                // Drains in FIFO order under the same lock queueEvent uses. The break only ends
                // the loop if poll returns null.
                while (queue.isNotEmpty()) {
                    val (eventName, eventParams) = queue.poll() ?: break
                    val encMsg = DeviceInfo.buildEventPayload(eventName, eventParams)
                    push(encMsg.toByteArray(Charsets.UTF_8))
                }
            }
        }
    }
}
