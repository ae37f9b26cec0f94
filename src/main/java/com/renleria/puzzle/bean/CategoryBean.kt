package com.renleria.puzzle.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One library category. The list may also hold a Collection entry made by the app, marked by id
 * -1; it is not a server category.
 */
@Keep
data class CategoryBean(
    @SerializedName("id")
    val id: Long = 0L,

    @SerializedName("categoryUid")
    val categoryUid: String? = null,

    @SerializedName("categoryName")
    val categoryName: String? = null,

    @SerializedName("title")
    val title: String? = null
) {
    val isCollection: Boolean
        get() = id == -1L
}
