package com.renleria.puzzle.data.db.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson


@Keep
@Entity
data class ProgressAttr constructor(
    @PrimaryKey
    val uuid: String = "",           // 唯一标识
    var modifyTime: Long = System.currentTimeMillis(),   // 修改时间
    var finished: Boolean = false,    // 是否完成
    var jsonText: String? = null,   // json字符串
) {
    companion object {
        val gson  by lazy {
            Gson()
        }
    }
}
