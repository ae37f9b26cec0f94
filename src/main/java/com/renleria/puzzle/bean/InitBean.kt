package com.renleria.puzzle.bean

import androidx.annotation.Keep
import com.google.gson.IlLL1ILilL
import com.google.gson.annotations.SerializedName

/**
 * Any key may be missing from the response, so every field is nullable.
 */
@Keep
data class InitBean(
    @SerializedName("banner")
    val bannerList: List<BannerBean>? = null,

    @SerializedName("category")
    val categoryList: List<CategoryBean>? = null,

    @SerializedName("config")
    val config: IlLL1ILilL? = null,

    @SerializedName("countries")
    val countries: CountryBean? = null
)
