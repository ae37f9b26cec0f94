/*
 * Resolves journey collection data and bundled image paths, reading a key-value store first and
 * falling back to JSON packaged with the app. getJourneyData reads the bundled file only while the
 * store lacks the cache key. It then schedules a background job to write that data into the store,
 * so later calls read the store instead. getImageAssetPath checks a hashed file name against a set
 * of bundled image names that is listed once, on first use.
 */
package app.cache4

import app.journey.ProviderFactory
import app.storage.KeyValueStore
import app.util2.FileUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2
import com.moloco.sdk.internal.publisher.il1I1IlL11_2
import com.renleria.puzzle.bean.JourneyBean
import kotlinx.coroutines.launch

object JourneyLocalCache {
    val cacheInstance by lazy {
        ProviderFactory(4).invoke() as KeyValueStore
    }
    /**
     * Listed once on first access; any failure or null listing yields an empty set, so lookups
     * return null instead of throwing.
     */
    val assetNames by lazy {
        try {
            IIILLlIi1IilI_2.i1iL1ILlll1lL.assets.list("init_data/images")?.toSet() ?: emptySet<String>()
        } catch (e: Exception) {
            emptySet<String>()
        }
    }

    fun getImageAssetPath(imageKey: String?): String? {
        // Null or empty keys return null before any hashing.
        val key = imageKey?.takeIf { it.isNotEmpty() } ?: return null
        // Bundled images are named by the hex hash of the key plus ".webp".
        val hash = FileUtils.hashToHex(key) + ".webp"
        return if (assetNames.contains(hash)) "file:///android_asset/init_data/images/$hash" else null
    }
    val cacheStore: KeyValueStore
        get() = cacheInstance
    private fun cacheTimeKey(cacheKey: String) = "${cacheKey}_time"
    /**
     * The timestamp is stored under the cache key plus "_time"; 0 means no time was stored.
     */
    fun getCacheTime(store: KeyValueStore, cacheKey: String): Long {
        return store.getLong(cacheTimeKey(cacheKey), 0L)
    }

    fun getJourneyData(): List<JourneyBean> {
        val store = cacheStore
        val cacheKey = "Journey_cache"
        if (!store.containsKey(cacheKey)) {
            val jsonString = FileUtils.readText("init_data/collection_data")
            val cachedData = try {
                // Parse failures are caught below and treated as no data.
                jsonString?.let { Gson().fromJson<List<JourneyBean>>(it, object : TypeToken<List<JourneyBean>>() {}.type) }
            } catch (e: Throwable) {
                null
            }
            if (cachedData != null) {
                // 首次读取内置数据后，异步写入缓存
                il1I1IlL11_2.appCoroutineScope.launch { CollectionCacheJob(store, cachedData, null, 6).invokeSuspend(Unit) }
            }
            // If the bundled file is missing or cannot be parsed, no write is scheduled and an
            // empty list is returned, so the next call tries the file again.
            return cachedData ?: emptyList()
        }
        // Once the key exists, null or malformed JSON yields an empty list; the bundled file is
        // not consulted again.
        val jsonString = store.getString(cacheKey, null)
        val result = try {
            jsonString?.let {
                Gson().fromJson<List<JourneyBean>>(it, object : TypeToken<List<JourneyBean>>() {}.type)
            }
        } catch (e: Throwable) {
            null
        }
        if (result == null) {
            return emptyList()
        }
        return result
    }


}
