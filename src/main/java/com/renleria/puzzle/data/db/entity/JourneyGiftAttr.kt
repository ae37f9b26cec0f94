/*
 * Persists one claimed gift as a Room row keyed by uuid, holding its name, image address, claim
 * time and modification time, and writes those fields to a Parcel so the gift can be passed
 * between Android components.
 */
package com.renleria.puzzle.data.db.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson
import creator.RewardType

@Keep
@Entity
public class JourneyGiftAttr constructor(
    @PrimaryKey
    public var uuid: String = "",           // 唯一标识
    public var giftName: String = "",           // 礼物名称
    public var giftImageUrl: String = "",           // 礼物图片地址
    public var claimTime: Long = 0L,           // 领取时间
    public var modifyTime: Long = 0L,  // 修改时间

) : Parcelable {

    /**
     * The CREATOR must read three strings then two longs in this order; reordering either side
     * shifts every field after the change.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(giftName)
        parcel.writeString(giftImageUrl)
        parcel.writeLong(claimTime)
        parcel.writeLong(modifyTime)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object {
        private val gson: Gson by lazy {
            Gson()
        }
        @JvmField
        val CREATOR: Parcelable.Creator<JourneyGiftAttr> = RewardType(10)
    }
}
