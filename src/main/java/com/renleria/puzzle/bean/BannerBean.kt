package com.renleria.puzzle.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One home banner. type picks the click action; detail is a JSON text (a collection for type 4).
 */
@Keep
data class BannerBean(
    @SerializedName("type")
    val type: Int = 0,

    @SerializedName("bannerImage")
    val bannerImage: String? = null,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("detail")
    val detail: String? = null
)
