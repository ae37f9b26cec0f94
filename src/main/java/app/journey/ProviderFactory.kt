/*
 * Maps an integer index to a dependency. invoke switches on index and returns a store, handler,
 * flow, network client, config object or Unit, so callers must cast the Any? result to the type
 * meant for that index. Several branches read or write persisted values through
 * AppEnv.channelHolder(), such as last_version and install_time, so invoking them has side
 * effects. Index 17 is the only branch that caches its result, keeping one DiskCache in
 * CacheHolder under a lock. Any index not listed, including negative ones, falls to the else
 * branch, which creates an AdsGooglePlay by reflection and returns null on failure.
 */
package app.journey

import android.app.ActivityManager
import android.content.res.AssetManager
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import com.renleria.ads.AdsGooglePlay
import com.renleria.framework.jni.JigsawJNI
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2
import ads.core.AdsAdapter as AdsProvider
import app.analytics2.AnalysisConfig
import coil3.disk.DiskCache
import app.cache3.CacheHolder
import app.cache3.ImageCacheConfig
import app.debug.DebugSettings
import app.dns.AppDns
import app.channel2.ChannelRegistry as AppEnv
import app.env.AppInfo
import app.env.ContentHost
import app.channel2.ChannelInfo as ChannelConfig
import app.env.InstallInfo
import app.http.ClientConfig
import app.interceptor.AppInterceptor
import app.interceptor.CacheInterceptor
import app.interceptor.CommonParamsInterceptor
import app.interceptor.DefaultInterceptor
import app.mode.RunMode
import app.network.RetrofitBuilder
import app.paths.StoragePaths
import app.publisher.IAGPublisher
import app.compose.CountryConfig
import outcome.JigsawRepository
import remote.Condition2
import app.startup.Initializer
import app.storage.PrefsHolder
import app.storage.KeyValueStore as SharedStoreHub
import net.host.HostAddress
import com.moloco.sdk.internal.publisher.nativead.parser.i1lLLiILI
import java.io.File
import java.lang.reflect.Constructor
import java.util.LinkedHashMap
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import retrofit2.Retrofit

/**
 * 按 index 创建对应的依赖实例
 */
class ProviderFactory(arg: Any?, val index: Int) : () -> Any? {

    /**
     * Convenience constructor that supplies null for arg.
     */
    constructor(index: Int) : this(null, index)

    /**
     * Each call runs its branch again, so repeated calls for most indices yield new instances and
     * repeat any persistence side effects.
     */
    override operator fun invoke(): Any? {
        return when (index) {
            0 -> Unit
            1 -> {
                val builder = RetrofitBuilder()
                val clientConfig: ClientConfig = builder.clientConfig
                // Throws before any client is built when the content host is blank.
                if (ContentHost.baseUrl.isBlank()) {
                    throw IllegalArgumentException("host can not empty")
                }
                builder.baseUrl = ContentHost.baseUrl
                builder.addInterceptor(CacheInterceptor(0L))
                // DNS is built without a host address or parser, unlike the index 20 client.
                val dns = AppDns(null, null, false)
                clientConfig.dns = dns
                builder.addInterceptor(DefaultInterceptor())
                // Returns a Retrofit-generated Condition2 implementation, not the Retrofit itself.
                builder.build().create(Condition2::class.java)
            }
            // Indices 2, 4, 7, 9, 14, 15 and 28 differ only in the store name under
            // StoragePaths.storeDir().
            2 -> SharedStoreHub(StoragePaths.storeDir(), "download_record")
            // Handler bound to the main looper, so posted work runs on the main thread.
            3 -> Handler(Looper.getMainLooper())
            4 -> SharedStoreHub(StoragePaths.storeDir(), "local_data_cache")
            // A null listing or any thrown error yields an empty set, so this branch never throws.
            5 -> try {
                val context = IIILLlIi1IilI_2.i1iL1ILlll1lL
                val assets: AssetManager = context.assets
                assets.list("init_data/images")?.toSet() ?: emptySet<String>()
            } catch (e: Throwable) {
                emptySet<String>()
            }
            6 -> mutableStateOf(false)
            7 -> SharedStoreHub(StoragePaths.storeDir(), "tips_record")
            // No replay and one extra slot with DROP_OLDEST, so tryEmit always succeeds and emit
            // never suspends; values emitted with no collector are lost.
            8 -> MutableSharedFlow<Any>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
            9 -> SharedStoreHub(StoragePaths.storeDir(), "appEnv")
            10 -> {
                val store = AppEnv.channelHolder()
                var lastVersion = store.getString("last_version", null)
                val upgraded: Boolean
                // First run stores the current version, sets lastVersion to it as well, and
                // reports upgraded.
                if (lastVersion == null) {
                    AppEnv.channelHolder().putString("last_version", "1.0.8")
                    lastVersion = "1.0.8"
                    upgraded = true
                } else {
                    // 比较当前版本与上次记录的版本
                    val diff = if (lastVersion.length != 0) {
                        val current = Regex("\\.").split("1.0.8").dropLastWhile { it.isEmpty() }.toTypedArray()
                        val previous = Regex("\\.").split(lastVersion).dropLastWhile { it.isEmpty() }.toTypedArray()
                        var result = current.size - previous.size
                        for (i in 0 until minOf(current.size, previous.size)) {
                            val currentPart = try {
                                current[i].toInt()
                            } catch (e: Throwable) {
                                0
                            }
                            val previousPart = try {
                                previous[i].toInt()
                            } catch (e: Throwable) {
                                0
                            }
                            if (currentPart != previousPart) {
                                result = currentPart - previousPart
                                break
                            }
                        }
                        result
                    } else {
                        1
                    }
                    // Any nonzero diff, negative included, rewrites last_version and marks
                    // upgraded; only an exact match leaves the store untouched.
                    upgraded = if (diff == 0) {
                        false
                    } else {
                        AppEnv.channelHolder().putString("last_version", "1.0.8")
                        true
                    }
                }
                val context = IIILLlIi1IilI_2.i1iL1ILlll1lL
                // Falls back to 0 if the query throws; with a null ActivityManager the unfilled
                // MemoryInfo value is returned.
                val totalMem = runCatching {
                    val activityManager = context.getSystemService(ActivityManager::class.java)
                    val info = ActivityManager.MemoryInfo()
                    activityManager?.getMemoryInfo(info)
                    info.totalMem
                }.getOrNull() ?: 0L
                // lastVersion here is the previously stored version, not the new one, except on
                // first run.
                AppInfo(context.packageName, totalMem, upgraded, lastVersion)
            }
            11 -> {
                // A stored value of zero or less, including the -1 default for a missing key,
                // counts as a new install: the current time is saved and isNewInstall becomes
                // true.
                var installTime = AppEnv.channelHolder().getLong("install_time", -1L)
                var isNewInstall = false
                if (installTime <= 0L) {
                    installTime = System.currentTimeMillis()
                    AppEnv.channelHolder().putLong("install_time", installTime)
                    isNewInstall = true
                }
                // Set only while it is not yet positive, so the first call's time is kept.
                if (AppEnv.lastLoadMillis <= 0L) {
                    AppEnv.lastLoadMillis = System.currentTimeMillis()
                }
                val installInfo = InstallInfo(installTime, AppEnv.channelHolder())
                installInfo.isNewInstall = isNewInstall
                // activeTime defaults to now when unset, and that value is then passed to
                // updateActiveTime.
                if (installInfo.activeTime <= 0L) {
                    installInfo.activeTime = System.currentTimeMillis()
                }
                installInfo.updateActiveTime(installInfo.activeTime, true)
                installInfo
            }
            12 -> ChannelConfig()
            13 -> RunMode.NONE
            14 -> SharedStoreHub(StoragePaths.storeDir(), "game_record")
            15 -> SharedStoreHub(StoragePaths.storeDir(), "game_coins")
            16 -> MutableSharedFlow<Any>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
            // Checking and creating inside the CacheHolder.shared lock keeps concurrent callers to
            // one DiskCache.
            17 -> synchronized(CacheHolder.shared) {
                var cached = CacheHolder.cacheStore
                if (cached == null) {
                    val fileSystem = FileSystem.SYSTEM
                    val cleanupContext = EmptyCoroutineContext
                    // The cast throws ClassCastException if the lazy value is not a File.
                    val directory: Path? = (ImageCacheConfig.`cacheLazy$delegate`.value as File).toOkioPath()
                    val maxSize = ImageCacheConfig.imageMaxCacheBytes
                    // A non-positive size throws before the directory check; on either throw
                    // nothing is stored, so the next call retries.
                    if (maxSize <= 0L) {
                        throw IllegalArgumentException("size must be > 0.")
                    }
                    if (directory == null) {
                        throw IllegalStateException("directory == null")
                    }
                    cached = DiskCache.Builder().directory(directory).maxSizeBytes(maxSize).fileSystem(fileSystem)
                        .cleanupCoroutineContext(cleanupContext).build()
                    CacheHolder.cacheStore = cached
                }
                cached
            }
            // Chooses the debug or normal content host from DebugSettings.netWorkDebug at call
            // time.
            18 -> if (DebugSettings.netWorkDebug) {
                ContentHost.debugBaseUrl
            } else {
                ContentHost.baseUrl
            }
            19 -> if (DebugSettings.netWorkDebug) {
                "203.0.113.10"
            } else {
                "203.0.113.10"
            }
            // Builds the API Retrofit: host from IAGPublisher.apiLazy, must not be blank, plus
            // common parameters and a DNS bound to a fixed address.
            20 -> {
                val builder = RetrofitBuilder()
                val clientConfig: ClientConfig = builder.clientConfig
                val apiLazy = IAGPublisher.apiLazy
                val host = apiLazy.value as String
                if (host.isBlank()) {
                    throw IllegalArgumentException("host can not empty")
                }
                builder.baseUrl = host
                val appInfo = AppEnv.appInfo()
                val params = LinkedHashMap<String, String>()
                // Values are captured once at build time, so later changes to country, language or
                // install day do not reach this client.
                params["country"] = CountryConfig.country
                params["language"] = JigsawRepository.getLanguageCode()
                params["platform"] = "android"
                params["app"] = appInfo.appId
                params["version"] = "1.0.8"
                AppEnv.channelInfo()
                params["channel"] = "gp"
                params["install_day"] = AppEnv.stateHolder().installDay().toString()
                builder.addInterceptor(CommonParamsInterceptor(params))
                builder.addInterceptor(AppInterceptor())
                builder.addInterceptor(CacheInterceptor(300L))
                builder.optionEnabled = true
                val apiHost = apiLazy.value as String
                val apiIp = IAGPublisher.ipLazy.value as String
                // Pairs the API host with the IP from IAGPublisher.ipLazy, whereas the index 1
                // client passes nulls.
                val hostAddress = HostAddress(apiHost, apiIp)
                val parser = i1lLLiILI(16)
                val dns = AppDns(hostAddress, parser, false)
                clientConfig.dns = dns
                // Added last, after the common-params, app and cache interceptors.
                builder.addInterceptor(DefaultInterceptor())
                builder.build()
            }
            // Reuses the Retrofit held by IAGPublisher.infoLazy; the cast throws if that value is
            // not a Retrofit.
            21 -> (IAGPublisher.infoLazy.value as Retrofit).create(Condition2::class.java)
            22 -> {
                AppEnv.channelInfo()
                // Each !! throws NullPointerException when the native call returns null, so no
                // partial config is built.
                val afId = JigsawJNI.afId()!!
                val dataId = JigsawJNI.pixoDataId()!!
                val savedUrl = PrefsHolder.settings.prefs.getString("self_analysis_url", null)
                // A self_analysis_url saved in settings takes precedence over the native URL.
                val dataUrl = (savedUrl ?: JigsawJNI.pixoDataUrl())!!
                AnalysisConfig(afId, dataId, dataUrl, "", "")
            }
            23 -> {
                // Runs initialization on every invoke of index 23; the Unit result carries no
                // value.
                Initializer.initialize()
                Unit
            }
            // Built from a name alone, without StoragePaths.storeDir().
            24 -> SharedStoreHub("journey_data")
            25 -> Unit
            26 -> Unit
            27 -> Unit
            28 -> SharedStoreHub(StoragePaths.storeDir(), "welcome")
            else -> {
                AppEnv.channelInfo()
                try {
                    // Reflection reaches a possibly non-public no-arg constructor; any Exception,
                    // including a failed cast to AdsProvider, yields null, so callers must handle
                    // a missing ad provider.
                    val constructor: Constructor<AdsGooglePlay> = AdsGooglePlay::class.java.getDeclaredConstructor()
                    constructor.isAccessible = true
                    constructor.newInstance() as AdsProvider
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

}
