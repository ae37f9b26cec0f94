/*
 * Holds app version data read through Gson from the JSON keys os, level, latest_version and
 * critical_versions.
 */
package com.renleria.puzzle.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so the class can be built with no arguments.
 */
@Keep
data class VersionBean(
    @SerializedName("os")
    var os: Int = 0,

    @SerializedName("level")
    val level: Int = 0,

    @SerializedName("latest_version")
    val latestVersion: String = "",
    @SerializedName("critical_versions")
    val criticalVersions: String? = null,
)
