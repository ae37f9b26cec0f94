/*
 * Gson fills this from one JSON response with banners, categories, a raw config object and country
 * codes; any missing key leaves its field null.
 */
package com.renleria.puzzle.bean

import androidx.annotation.Keep
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

@Keep
data class InitBean(
    @SerializedName("banner")
    val bannerList: List<BannerBean>? = null,

    @SerializedName("category")
    val categoryList: List<CategoryBean>? = null,

    @SerializedName("config")
    val config: JsonObject? = null,

    @SerializedName("countries")
    val countries: CountryBean? = null
)
