package com.dravavo.core

import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url
import java.util.concurrent.ConcurrentHashMap

/**
 * The client app.download.rangedDownload fetches files with: [isCancelled] is checked after each
 * chunk, [store] keeps per-URL records of unfinished downloads, and downloadApi gives the HTTP API.
 */
class DownloadHost {
    @Volatile
    var isCancelled = false

    val store = Records()

    private val api: DownloadApi by lazy {
        // Every request passes an absolute @Url, so the base URL is never used.
        Retrofit.Builder()
            .baseUrl("https://localhost/")
            .client(OkHttpClient())
            .build()
            .create(DownloadApi::class.java)
    }

    /** Unfinished downloads by URL (the byte offset reached). */
    class Records {
        private val offsets = ConcurrentHashMap<String, Long>()

        fun removeForKey(url: String?) {
            if (url != null) {
                offsets.remove(url)
            }
        }
    }

    interface DownloadApi {
        /** Streams [url] from the offset in [range] (an HTTP Range header such as "bytes=0-"). */
        @Streaming
        @GET
        suspend fun download(@Url url: String?, @Header("Range") range: String): ResponseBody
    }

    companion object {
        /** The host of every download (I1Lii1i1lL1_2.i1iL1ILlll1lL). */
        @JvmField
        val DEFAULT = DownloadHost()

        @JvmStatic
        fun downloadApi(host: DownloadHost): DownloadApi = host.api
    }
}
