package com.renleria.puzzle.data.db.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.renleria.puzzle.data.model.JigsawDetail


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

        /** The progress row of [detail]: its bean as JSON, read back by ProgressMapper. */
        fun fromDetail(detail: JigsawDetail) = ProgressAttr(
            uuid = detail.uuid,
            modifyTime = detail.attr.modifyTime,
            finished = detail.attr.finished,
            jsonText = gson.toJson(detail.bean),
        )
    }
}
