/*
 * Declares the server's GET calls as Retrofit suspend functions, each returning its JSON body
 * converted into beans. Most calls send the same context parameters (version, timestamp, timeZone,
 * lang, country) along with their own keys. The paths are relative, so they resolve under the base
 * URL. A non-2xx reply makes the suspend call throw. A null value for a nullable parameter leaves
 * that parameter out of the query.
 */
package remote

import com.renleria.puzzle.bean.CollectionBean
import com.renleria.puzzle.bean.InitBean
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.bean.JourneyBean
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The content server's endpoints, created by JigsawRepository's Retrofit on its base URL. Each
 * argument is sent as a query parameter of the same name.
 */
interface Condition2 {

    /**
     * Filtered by goodId rather than appId, and it takes the same parameters as getRecordList.
     */
    @GET("jigsaw/list")
    suspend fun getJigsawList(
        @Query("lastId") lastId: Long,
        @Query("version") version: String,
        @Query("timestamp") timestamp: Long,
        @Query("timeZone") timeZone: String,
        @Query("goodId") goodId: Int,
        @Query("pageSize") pageSize: Int,
        @Query("userId") userId: String?,
        @Query("lang") lang: String,
        @Query("country") country: String?
    ): List<JigsawBean>

    /**
     * Returns the same JigsawBean list type as jigsaw/list but selects it by appId and rankType.
     */
    @GET("rank/list")
    suspend fun getRankList(
        @Query("appId") appId: Int,
        @Query("version") version: String,
        @Query("timestamp") timestamp: Long,
        @Query("timeZone") timeZone: String,
        @Query("rankType") rankType: Int,
        @Query("pageSize") pageSize: Int,
        @Query("userId") userId: String?,
        @Query("lang") lang: String,
        @Query("country") country: String?
    ): List<JigsawBean>

    /**
     * Sends only appId and the shared context parameters, and returns journey beans.
     */
    @GET("summary/list")
    suspend fun getSummaryList(
        @Query("appId") appId: Int,
        @Query("version") version: String,
        @Query("timestamp") timestamp: Long,
        @Query("timeZone") timeZone: String,
        @Query("lang") lang: String,
        @Query("country") country: String?
    ): List<JourneyBean>

    /**
     * This is the only call that sends token, af1 and af2. It returns a single InitBean rather
     * than a list.
     */
    @GET("init")
    suspend fun getInit(
        @Query("appId") appId: Int,
        @Query("version") version: String,
        @Query("timestamp") timestamp: Long,
        @Query("timeZone") timeZone: String,
        @Query("lang") lang: String,
        @Query("country") country: String?,
        @Query("token") token: String,
        @Query("af1") af1: String?,
        @Query("af2") af2: String?
    ): InitBean

    /**
     * Here detailId is an Int, while getJigsaw sends it as a String. This call sends no userId.
     */
    @GET("detail/list")
    suspend fun getDetailList(
        @Query("appId") appId: Int,
        @Query("version") version: String,
        @Query("timestamp") timestamp: Long,
        @Query("timeZone") timeZone: String,
        @Query("detailId") detailId: Int,
        @Query("pageSize") pageSize: Int,
        @Query("lang") lang: String,
        @Query("country") country: String?
    ): List<CollectionBean>

    /**
     * Only the path differs from getJigsawList.
     */
    @GET("record/list")
    suspend fun getRecordList(
        @Query("lastId") lastId: Long,
        @Query("version") version: String,
        @Query("timestamp") timestamp: Long,
        @Query("timeZone") timeZone: String,
        @Query("goodId") goodId: Int,
        @Query("pageSize") pageSize: Int,
        @Query("userId") userId: String?,
        @Query("lang") lang: String,
        @Query("country") country: String?
    ): List<JigsawBean>

    /**
     * This is the only call that sends none of the shared context parameters.
     */
    @GET("jigsaw")
    suspend fun getJigsaw(
        @Query("appId") appId: Int,
        @Query("detailId") detailId: String,
        @Query("userId") userId: String?
    ): JigsawBean
}
