/*
 * Models one journey read from JSON through Gson's field names and carries it between Android
 * components as a Parcelable. The private parcel constructor reads values in exactly the order
 * writeToParcel writes them. A presence flag before the level list lets a null list come back as
 * null rather than empty. equals and hashCode cover every constructor field, and isInJourney
 * checks the current time against the start and end values as epoch seconds.
 */
package com.renleria.puzzle.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.parcelableCreator

@Keep
data class JourneyBean(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("travel_uid") val uuid: String = "",
    @SerializedName("name_language") val displayName: String? = "",
    @SerializedName("name") val name: String? = "",
    @SerializedName("background_img") val displayBackgroundImageUrl: String? = "",
    @SerializedName("banner_img") val bannerImageUrl: String? = "",
    //  设计解锁数量
    @SerializedName("unlock_num") val unlockNum: Int = 0,
    //  开始日期
    @SerializedName("start_datetime") val startDatetime: Long = 0L,
    //  结束日期
    @SerializedName("end_datetime") val endDatetime: Long = 0L,
    @SerializedName("time_zone") val timeZone: String? = "",
    @SerializedName("levels_data") val levelsData: List<JourneyLevelBean>? = listOf(),
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JourneyBean> = object : Parcelable.Creator<JourneyBean> {
            override fun createFromParcel(parcel: Parcel): JourneyBean = JourneyBean(parcel)

            override fun newArray(size: Int): Array<JourneyBean?> = arrayOfNulls(size)
        }
    }

    /**
     * Parcel values are read by position, so any change to field order or type here must match
     * writeToParcel; a null uuid is read back as an empty string because the property is non-null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.createTypedArrayList(parcelableCreator<JourneyLevelBean>())
    )

    /**
     * Falls back to an empty string when displayName is null; the name field is not consulted.
     */
    val journeyName: String
        get() = displayName ?: ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(uuid)
        parcel.writeString(displayName)
        parcel.writeString(name)
        parcel.writeString(displayBackgroundImageUrl)
        parcel.writeString(bannerImageUrl)
        parcel.writeInt(unlockNum)
        parcel.writeLong(startDatetime)
        parcel.writeLong(endDatetime)
        parcel.writeString(timeZone)
        // The local copy lets the null check smart-cast the list.
        val levels = levelsData
        if (levels == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // After flag 1, the size and then each item as a typed object give the layout that
            // createTypedArrayList reads back.
            parcel.writeInt(levels.size)
            for (level in levels) {
                parcel.writeTypedObject(level, flags)
            }
        }
    }

    fun isInJourney(): Boolean {
        // Dividing by 1000 compares in seconds, and both ends are inclusive: with start 100 and
        // end 200, a now of 200 still returns true; timeZone plays no part.
        val nowSeconds = System.currentTimeMillis() / 1000
        return nowSeconds in startDatetime..endDatetime
    }

    override fun describeContents(): Int = 0

    /**
     * journeyName is left out because it derives from displayName.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JourneyBean) return false
        
        if (id != other.id) return false
        if (uuid != other.uuid) return false
        if (displayName != other.displayName) return false
        if (name != other.name) return false
        if (displayBackgroundImageUrl != other.displayBackgroundImageUrl) return false
        if (bannerImageUrl != other.bannerImageUrl) return false
        if (unlockNum != other.unlockNum) return false
        if (startDatetime != other.startDatetime) return false
        if (endDatetime != other.endDatetime) return false
        if (timeZone != other.timeZone) return false
        if (levelsData != other.levelsData) return false
        
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + uuid.hashCode()
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (displayBackgroundImageUrl?.hashCode() ?: 0)
        result = 31 * result + (bannerImageUrl?.hashCode() ?: 0)
        // unlockNum is already an Int, so it is added without hashCode.
        result = 31 * result + unlockNum
        result = 31 * result + startDatetime.hashCode()
        result = 31 * result + endDatetime.hashCode()
        result = 31 * result + (timeZone?.hashCode() ?: 0)
        result = 31 * result + (levelsData?.hashCode() ?: 0)
        return result
    }
}
