/*
 * Persists a journey as a Room row keyed by uuid, with its current level, modification time and a
 * JSON payload, and writes the same fields to a Parcel for passing between Android components.
 */
package com.renleria.puzzle.data.db.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson
import creator.RewardType

/**
 * 玩法 实体类
 */


@Keep
@Entity
public class JourneyAttr constructor(
    @PrimaryKey
    public var uuid: String = "",           // 唯一标识
    public var currentLevel: Int = 0,    // 用户当前关卡
    public var modifyTime: Long = 0L,   // 修改时间
    public var jsonText: String = "",   // json字符串
) : Parcelable {

    /**
     * Write order is the parcel format: the CREATOR must read string, int, long, string in this
     * same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeInt(currentLevel)
        parcel.writeLong(modifyTime)
        parcel.writeString(jsonText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        private val gson  by lazy {
            Gson()
        }
        @JvmField
        val CREATOR: Parcelable.Creator<JourneyAttr> = RewardType(9)
    }
}
