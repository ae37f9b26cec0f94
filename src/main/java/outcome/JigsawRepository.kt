/*
 * Builds this app's network requests: each fetch function gathers the user id, locale, time zone
 * and country, calls one endpoint of the Condition2 interface, and wraps the reply in
 * Result.Success, or in a Result.Failure on any exception. The Retrofit stack is built lazily as a
 * chain: apiLazy needs retrofitLazy, which needs the OkHttp client, Gson and the base URL from
 * IAGPublisher. Nothing is built until the first getApi call. Most fetches call
 * ChannelRegistry.channelHolder before the request; fetchJigsaw does not.
 */
package outcome

import app.channel2.ChannelRegistry
import com.google.gson.Gson
import com.moloco.sdk.internal.publisher.il1I1IlL11_2
import com.renleria.puzzle.bean.InitBean
import com.renleria.puzzle.bean.JigsawBean
import app.device.DeviceInfo
import app.compose.CountryConfig
import app.debug.DebugSettings
import app.publisher.IAGPublisher
import network.ApiException
import network.ErrorType
import okhttp3.OkHttpClient
import remote.Condition2
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.storage.UserIdTracker
import java.util.Locale
import java.util.TimeZone

/**
 * Process-wide singleton, so every caller shares one client, one Gson and one API proxy.
 */
object JigsawRepository {

    val clientLazy: Lazy<OkHttpClient> = lazy { OkHttpClient.Builder().build() }
    val gsonLazy: Lazy<Gson> = lazy { Gson() }
    /**
     * The base URL is read once, when this lazy first runs, so later changes to
     * IAGPublisher.apiLazy are never seen; if that value is not a String, the cast throws on the
     * first getApi call.
     */
    val retrofitLazy: Lazy<Retrofit> = lazy {
        Retrofit.Builder()
            .baseUrl(IAGPublisher.apiLazy.value as String)
            .client(clientLazy.value)
            .addConverterFactory(GsonConverterFactory.create(gsonLazy.value))
            .build()
    }
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create only one
     * proxy.
     */
    val apiLazy: Lazy<Condition2> = lazy { retrofitLazy.value.create(Condition2::class.java) }

    fun getApi(): Condition2 = apiLazy.value

    /**
     * Only ApiException keeps its own error type, code and message; any other exception collapses
     * to ErrorType.Error with code -200 and the fixed text "unknown error", and its original
     * message is dropped.
     */
    fun Exception.toFailure(): Result.Failure = when (this) {
        is ApiException -> Result.Failure(errorType, code, message)
        else -> Result.Failure(ErrorType.Error, -200, "unknown error")
    }

    /**
     * The country is compared without regard to case: zh_CN gives "zhcn", zh_TW or zh_HK give
     * "zhtw", and any other locale sends its bare language, so en_US gives "en" and zh_SG gives
     * "zh".
     */
    fun getLanguageCode(): String = when {
        Locale.getDefault().country.equals("CN", ignoreCase = true) -> "zhcn"
        Locale.getDefault().country.equals("TW", ignoreCase = true) ||
                Locale.getDefault().country.equals("HK", ignoreCase = true) -> "zhtw"
        else -> Locale.getDefault().language
    }

    /**
     * channelHolder runs outside the try, so an exception it throws reaches the caller instead of
     * becoming a Result.Failure.
     */
    suspend fun fetchList(lastId: Long, goodId: Int, pageSize: Int): Result<List<Any>> {
        ChannelRegistry.channelHolder()
        return try {
            // The timestamp is in whole seconds: 1_700_000_123_456 ms divides down to
            // 1_700_000_123.
            val items = getApi().getJigsawList(
                lastId = lastId,
                version = "1.0.8",
                timestamp = System.currentTimeMillis() / 1000,
                timeZone = TimeZone.getDefault().id,
                goodId = goodId,
                pageSize = pageSize,
                userId = DeviceInfo.getOrCreateUserId(),
                lang = getLanguageCode(),
                country = CountryConfig.country
            )
            Result.Success(items)
        } catch (e: Exception) {
            e.toFailure()
        }
    }

    /**
     * Same request shape as fetchList, but keyed by rank type and app id rather than by a last id
     * and goods id.
     */
    suspend fun fetchRank(rankType: Int, pageSize: Int): Result<List<Any>> {
        ChannelRegistry.channelHolder()
        return try {
            val items = getApi().getRankList(
                // the debug app id wins when set, otherwise the default id 9 is sent
                appId = if (DebugSettings.appIdDebug > 0)
                    DebugSettings.appIdDebug else 9,
                version = "1.0.8",
                timestamp = System.currentTimeMillis() / 1000,
                timeZone = TimeZone.getDefault().id,
                rankType = rankType,
                pageSize = pageSize,
                userId = DeviceInfo.getOrCreateUserId(),
                lang = getLanguageCode(),
                country = CountryConfig.country
            )
            Result.Success(items)
        } catch (e: Exception) {
            e.toFailure()
        }
    }

    /**
     * Sends no paging or user id, only the app, version, time and locale values.
     */
    suspend fun fetchSummary(): Result<List<Any>> {
        ChannelRegistry.channelHolder()
        return try {
            val items = getApi().getSummaryList(
                appId = if (DebugSettings.appIdDebug > 0)
                    DebugSettings.appIdDebug else 9,
                version = "1.0.8",
                timestamp = System.currentTimeMillis() / 1000,
                timeZone = TimeZone.getDefault().id,
                lang = getLanguageCode(),
                country = CountryConfig.country
            )
            Result.Success(items)
        } catch (e: Exception) {
            e.toFailure()
        }
    }

    /**
     * Unlike the other fetches, channelHolder is called inside the try, so its exceptions are
     * turned into a Result.Failure too.
     */
    suspend fun fetchInit(): Result<InitBean> {
        return try {
            ChannelRegistry.channelHolder()
            // When no user id is stored, the token falls back to an empty string, and the two af
            // values come straight from CountryConfig's cached country fields.
            val bean = getApi().getInit(
                appId = if (DebugSettings.appIdDebug > 0)
                    DebugSettings.appIdDebug else 9,
                version = "1.0.8",
                timestamp = System.currentTimeMillis() / 1000,
                timeZone = TimeZone.getDefault().id,
                lang = getLanguageCode(),
                country = CountryConfig.country,
                token = UserIdTracker.COMMON.getUserId() ?: "",
                af1 = CountryConfig.afCountryCache,
                af2 = CountryConfig.countrySourceValue
            )
            Result.Success(bean)
        } catch (e: Exception) {
            e.toFailure()
        }
    }

    /**
     * Pages through one detail id's items, and sends no user id.
     */
    suspend fun fetchDetail(detailId: Int, pageSize: Int): Result<List<Any>> {
        ChannelRegistry.channelHolder()
        return try {
            val items = getApi().getDetailList(
                appId = if (DebugSettings.appIdDebug > 0)
                    DebugSettings.appIdDebug else 9,
                version = "1.0.8",
                timestamp = System.currentTimeMillis() / 1000,
                timeZone = TimeZone.getDefault().id,
                detailId = detailId,
                pageSize = pageSize,
                lang = getLanguageCode(),
                country = CountryConfig.country
            )
            Result.Success(items)
        } catch (e: Exception) {
            e.toFailure()
        }
    }

    /**
     * Takes the same arguments as fetchList against the record endpoint; fetchDailyPage reaches it
     * with goodId 0.
     */
    suspend fun fetchRecords(lastId: Long, goodId: Int, pageSize: Int): Result<List<Any>> {
        ChannelRegistry.channelHolder()
        return try {
            val items = getApi().getRecordList(
                lastId = lastId,
                version = "1.0.8",
                timestamp = System.currentTimeMillis() / 1000,
                timeZone = TimeZone.getDefault().id,
                goodId = goodId,
                pageSize = pageSize,
                userId = DeviceInfo.getOrCreateUserId(),
                lang = getLanguageCode(),
                country = CountryConfig.country
            )
            Result.Success(items)
        } catch (e: Exception) {
            e.toFailure()
        }
    }

    /**
     * Added from its callers: one page of the daily feed, as DailyDataLoader and
     * DailyViewModel.loadDailyData call it (page size, then the last picture's id, 0 for the first
     * page). The daily pictures are the record list (record/list with no collection id), which no
     * other caller asks for.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchDailyPage(pageSize: Int, lastId: Int): Result<List<JigsawBean>> =
        fetchRecords(lastId.toLong(), 0, pageSize) as Result<List<JigsawBean>>

    /**
     * The only fetch that skips channelHolder and sends no version, time or locale values; its
     * detail id is a String, not the Int used by fetchDetail.
     */
    suspend fun fetchJigsaw(detailId: String): Result<JigsawBean> {
        return try {
            val bean = getApi().getJigsaw(
                appId = if (DebugSettings.appIdDebug > 0)
                    DebugSettings.appIdDebug else 9,
                detailId = detailId,
                userId = DeviceInfo.getOrCreateUserId()
            )
            Result.Success(bean)
        } catch (e: Exception) {
            e.toFailure()
        }
    }
}
