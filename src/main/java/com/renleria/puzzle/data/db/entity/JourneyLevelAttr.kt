/*
 * Persists one level of a journey as a Room row keyed by uuid and tied to its journey through
 * journeyUid, and writes its completion flags and timestamps to a Parcel.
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
public class JourneyLevelAttr constructor(
    @PrimaryKey
    public var uuid: String = "",           // 唯一标识
    public var journeyUid: String = "",           // 所属journey的uuid
    public var completed: Boolean = false,             // 是否完成此关
    public var isRewardClaimed: Boolean = false,    // 完成后是否已经领取
    public var completedTime: Long = 0L,           // 完成时间
    public var modifyTime: Long = 0L,  // 修改时间


) : Parcelable {

        /**
         * Flags go out as ints, 1 for true and 0 for false, so a completed level with no reward
         * claimed writes 1 then 0; the CREATOR must read two strings, two ints and two longs in
         * this order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(uuid)
            parcel.writeString(journeyUid)
            parcel.writeInt(if (completed) 1 else 0)
            parcel.writeInt(if (isRewardClaimed) 1 else 0)
            parcel.writeLong(completedTime)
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
            val CREATOR: Parcelable.Creator<JourneyLevelAttr> = RewardType(11)
        }
    }
