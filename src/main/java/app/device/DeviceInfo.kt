/*
 * Collects device, locale and identity attributes in a process-wide singleton and serializes them
 * as JSON for event reporting. Most device values are lazy, so each provider runs once on first
 * read and stays fixed for the process. buildEventPayload renames an event and its parameters
 * through eventNameMap and eventParamsMap, then nests the output of buildCommonJson.
 * buildCommonJson fills country fields from memory, then from SharedPreferences "UserPrefs", then
 * from the default locale. context must be assigned before any method that reads preferences,
 * resources or the window service.
 */
package app.device

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.util.DisplayMetrics
import android.view.WindowManager
import app.game.events.DispatchedSuspendTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlin.math.sqrt

object DeviceInfo {
    /**
     * getScreenSize and isTablet read this unguarded and throw if it is unset; the preference
     * readers catch that failure and fall back instead.
     */
    lateinit var context: Context
    var appsFlyerId: String = ""

    /**
     * Each lazy value is computed on first read, so device or locale changes after that are not
     * seen until the process restarts.
     */
    val deviceModel by lazy(DeviceInfoProvider.brandModel as () -> String)
    val manufacturer by lazy(DeviceInfoProvider.manufacturer as () -> String)
    val osVersion by lazy(DeviceInfoProvider.osVersion as () -> String)
    val deviceCategory by lazy(DeviceInfoProvider.deviceType as () -> String)
    val isSimulator by lazy(DeviceInfoProvider.emulator as () -> Boolean)
    val ram by lazy(DeviceInfoProvider.totalMemoryGb as () -> Float)
    val disk by lazy(DeviceInfoProvider.totalStorageGb as () -> Float)
    @get:JvmName("screenSizeValue")
    val screenSize by lazy(DeviceInfoProvider.screenSize as () -> String)
    val zoneOffset by lazy(DeviceInfoProvider.timeZoneOffset as () -> Int)
    val language by lazy(DeviceInfoProvider.language as () -> String)
    val customerUserId by lazy(DeviceInfoProvider.userId as () -> String)
    val appVersion by lazy(DeviceInfoProvider.appVersion as () -> String?)

    var advertisingId: String? = null
    var countryCode: String? = null
    var ipCountryCode: String? = null
    var localCountryCode: String? = null
    /**
     * Keyed by the caller's event name. Names missing from a non-empty map pass through unchanged.
     */
    val eventNameMap = mutableMapOf<String, String>()
    /**
     * For each event name, maps an incoming parameter key to the key that is sent. Keys without an
     * entry keep their name.
     */
    val eventParamsMap = mutableMapOf<String, Map<String, String>>()
    var afCountryCode: String? = null

    var installTime: Long = 0L
    var appId: Int = 0

    fun isEmulator(): Boolean {
        val fingerprint = Build.FINGERPRINT
        val model = Build.MODEL
        val manufacturer = Build.MANUFACTURER
        val hardware = Build.HARDWARE
        val product = Build.PRODUCT
        // One matching Build value is enough to report an emulator.
        return fingerprint.startsWith("generic") ||
                fingerprint.startsWith("unknown") ||
                model.contains("google_sdk") ||
                model.contains("Emulator") ||
                model.contains("Android SDK built for x86") ||
                manufacturer.contains("Genymotion") ||
                hardware.contains("goldfish") ||
                hardware.contains("ranchu") ||
                product.contains("sdk") ||
                product.contains("google_sdk") ||
                product.contains("sdk_x86") ||
                product.contains("vbox86") ||
                product.contains("vbox86p")
    }

    fun buildEventPayload(eventName: String, eventValueJson: String?): String {
        // Any failure, such as eventValueJson not parsing as a JSON object, makes the method
        // return an empty string instead of throwing.
        return runCatching {
            val root = JSONObject()
            val mappedName =
                if (eventNameMap.isEmpty()) eventName else eventNameMap[eventName] ?: eventName
            var eventValue = JSONObject()
            if (!eventValueJson.isNullOrEmpty()) {
                val params = eventParamsMap[eventName]
                if (!params.isNullOrEmpty()) {
                    // Copies the original values into a new object, using the configured parameter names
                    val newJson = JSONObject()
                    val originalJson = JSONObject(eventValueJson)
                    // Example: eventValueJson {"lvl":3} with params {"lvl":"level"} gives
                    // {"level":3}.
                    originalJson.keys().forEachRemaining { key -> newJson.put(params[key] ?: key, originalJson.get(key)) }
                    eventValue = newJson
                } else {
                    eventValue = JSONObject(eventValueJson)
                }
            }
            root.put("event_name", mappedName)
            root.put("event_time", System.currentTimeMillis())
            // An absent or empty value leaves out the event_value key entirely.
            if (eventValue.length() > 0) root.put("event_value", eventValue)
            // The common block is serialized to a string and parsed back, so it nests as an object
            // rather than a quoted string.
            root.put("common", JSONObject(buildCommonJson()))
            root.toString()
        }.getOrElse { "" }
    }

    fun getTotalStorageGb(): Float {
        val statFs = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED)
            StatFs(Environment.getExternalStorageDirectory().absolutePath)
        else
            StatFs(Environment.getDataDirectory().absolutePath)
        // Multiplying as Long keeps large volumes from overflowing. Example: 8,388,608 blocks of
        // 4096 bytes is 34,359,738,368 bytes, which divides down to 32.0.
        val total = statFs.blockCountLong * statFs.blockSizeLong
        return total / 1024f / 1024f / 1024f
    }

    fun getScreenSize(): String {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            ?: return ""
        val metrics = DisplayMetrics()
        val display = wm.defaultDisplay
        display.getMetrics(metrics)
        val width = metrics.widthPixels
        val height = metrics.heightPixels
        // Gives a result such as "1080*1920". An unavailable window service gives "".
        return "$width*$height"
    }

    // A screen counts as a tablet when its diagonal is at least 7 inches
    fun isTablet(): Boolean {
        val screenLayout = context.resources.configuration.screenLayout
        // Only size classes up to XLARGE go through the diagonal check; any larger value returns
        // true directly.
        if ((screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) <= Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            val dm = context.resources.displayMetrics
            val widthInches = Math.pow(
                (dm.widthPixels / dm.xdpi).toDouble(),
                2.0
            )
            val heightInches = Math.pow(
                (dm.heightPixels / dm.ydpi).toDouble(),
                2.0
            )
            // Both values are squared inch dimensions. Example: 1080x1920 px at 400 dpi gives 2.7²
            // + 4.8² = 30.33, a diagonal of about 5.5, so the result is false.
            if (!(sqrt(heightInches + widthInches) >= 7.0)) return false
        }
        return true
    }

    fun addLocaleFields(result: JSONObject) {
        result.put("zone_offset", zoneOffset.toInt())
        result.put("language", language)
        result.put("sdk_version", "android_1.1.8.2")
    }

    fun addDeviceFields(result: JSONObject) {
        result.put("device_model", deviceModel)
        result.put("device_category", deviceCategory)
        result.put("os_version", osVersion)
        result.put("manufacturer", manufacturer)
        result.put("simulator", isSimulator)
        result.put("ram", ram.toFloat())
        result.put("disk", disk.toFloat())
        result.put("screen_size", screenSize)
    }

    suspend fun fetchAdvertisingId(context: Context): String {
        val result = Ref.ObjectRef<String>()
        // The task gets the result holder and fills result.element on the IO dispatcher;
        // withContext resumes only after the task finishes.
        withContext(Dispatchers.IO, DispatchedSuspendTask(result, context, null, 9) as suspend CoroutineScope.() -> Unit)
        val adId = result.element
        // Only a non-null id is persisted. Callers get "" when no id was found.
        if (adId != null) saveAdId(adId)
        return result.element ?: ""
    }

    suspend fun fetchAdvertisingIdFromContext(): String {
        val result = Ref.ObjectRef<String>()
        withContext(Dispatchers.IO) { loadAdvertisingId(result as Ref.ObjectRef<Any?>) }
        val adId = result.element
        if (adId != null) saveAdId(adId)
        return result.element ?: ""
    }

    @Synchronized
    fun saveAdId(id: String) {
        try {
            val prefs = context.getSharedPreferences("UserPrefs", 0)
            val editor = prefs.edit()
            editor.putString("adIdKey", id)
            // apply() writes asynchronously. Any exception is swallowed, so on failure the id is
            // simply not stored.
            editor.apply()
        } catch (e: Exception) {
        }
    }

    // Returns the stored user id, or creates, hashes and stores a new one
    fun getOrCreateUserId(): String {
        var cachedId: String? = null
        // Locked so this read cannot interleave with another thread's write below.
        synchronized(this) {
            cachedId = runCatching {
                val prefs = context.getSharedPreferences("UserPrefs", 0)
                prefs.getString("UserId", null)
            }.getOrNull()
        }
        if (!cachedId.isNullOrEmpty()) return cachedId as String

        // The id is generated outside the lock, so two threads racing on first launch can each
        // create a candidate.
        val rawId = UUID.randomUUID().toString()
        val hashedId = runCatching {
            val md5 = MessageDigest.getInstance("MD5")
            val bytes = md5.digest(rawId.toByteArray())
            buildString {
                for (byte in bytes) {
                    // Masking to 0..255 and padding keeps two hex digits per byte, for 32
                    // characters in all; 0x0A becomes "0a". If MD5 is unavailable, the raw UUID is
                    // used instead.
                    val hex = Integer.toHexString(byte.toInt() and 0xFF)
                    if (hex.length == 1) append('0')
                    append(hex)
                }
            }
        }.getOrNull() ?: rawId

        synchronized(this) {
            try {
                val prefs = context.getSharedPreferences("UserPrefs", 0)
                val storedId = prefs.getString("UserId", null)
                // Re-reading under the lock lets an id already stored by another caller win, so
                // concurrent callers end up with the same value.
                if (!storedId.isNullOrEmpty()) return storedId
                val editor = prefs.edit()
                editor.putString("UserId", hashedId)
                editor.apply()
            } catch (e: Exception) {
            }
        }
        // If preferences fail, this id is returned without being stored, and the next call
        // generates a different one.
        return hashedId
    }

    fun buildCommonJson(): String {
        val result = JSONObject()
        result.put("customer_user_id", customerUserId)
        // org.json drops a key when put receives null, so advertising_id is left out while
        // advertisingId is null. app_version behaves the same way.
        result.put("advertising_id", advertisingId)
        result.put("appsflyer_id", appsFlyerId)

        // Order of precedence: the cached field, then the stored countryKey, then the default
        // locale's country, which may itself be empty.
        if (countryCode.isNullOrEmpty()) {
            val storedCountry = synchronized(this) {
                runCatching {
                    context.getSharedPreferences("UserPrefs", 0)
                        .getString("countryKey", null)
                }.getOrNull()
            }
            countryCode = storedCountry
            if (countryCode.isNullOrEmpty()) {
                countryCode = runCatching { Locale.getDefault().country }.getOrNull() ?: ""
            }
        }
        result.put("country_code", countryCode ?: "")

        // Unlike countryCode, this field and afCountryCode fall back only to preferences. An empty
        // result is retried on every call and sent as "".
        if (ipCountryCode.isNullOrEmpty()) {
            synchronized(this) {
                ipCountryCode = runCatching {
                    context.getSharedPreferences("UserPrefs", 0)
                        .getString("ipCountryKey", null)
                }.getOrNull()
            }
        }
        result.put("ip_country_code", ipCountryCode ?: "")

        if (afCountryCode.isNullOrEmpty()) {
            synchronized(this) {
                afCountryCode = runCatching {
                    context.getSharedPreferences("UserPrefs", 0)
                        .getString("afCountryKey", null)
                }.getOrNull()
            }
        }
        result.put("af_country_code", afCountryCode ?: "")

        // Once any of these country fields caches a non-empty value, later preference or locale
        // changes are ignored for the rest of the process.
        if (localCountryCode.isNullOrEmpty()) {
            localCountryCode = Locale.getDefault().country
        }
        result.put("local_country_code", localCountryCode ?: "")

        result.put("install_time", installTime)
        result.put("app_version", appVersion)
        result.put("app_id", appId)
        result.put("platform", 1)

        return result.toString()
    }
}
