/*
 * Describes one puzzle picture read by Gson and passes it between components as a Parcelable.
 * Writing and reading must handle the fields in the same order. Each nullable number carries a
 * presence flag, so null survives the round trip.
 */
package com.renleria.puzzle.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class JigsawBean(
    @SerializedName("id")
    val id: Long = 0L,

    /** 图片UUID */
    @SerializedName("paint_id")
    val uuid: String = "",

    /** 缩略图地址 */
    @SerializedName("i512_url")
    var thumbUrl: String? = null,

    /** 原图地址 */
    @SerializedName("finished_url")
    var srcUrl: String? = null,

    /** 解锁方式 */
    @SerializedName("unlock_type")
    val unlockType: Int? = null,

    /** 角标类型 */
    @SerializedName("corner_marker")
    var cornerMarker: Int? = null,

    @SerializedName("category_names")
    val categoryNames: String? = null,

    @SerializedName("online_date")
    val onlineDate: Long? = 0L
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(uuid)
        dest.writeString(thumbUrl)
        dest.writeString(srcUrl)
        // Writes a flag of 1 and then the value when it is present, or only a flag of 0 when it is
        // null; createFromParcel reads the value only after a positive flag.
        unlockType?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        cornerMarker?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        dest.writeString(categoryNames)
        // The flag is an Int but the value is a Long, so the reader must call readLong after the
        // flag.
        onlineDate?.let { dest.writeInt(1); dest.writeLong(it) } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JigsawBean> = object : Parcelable.Creator<JigsawBean> {
            // Reads back in write order: id, uuid, the two URLs, the flagged unlockType and
            // cornerMarker, categoryNames, then the flagged onlineDate.
            override fun createFromParcel(parcel: Parcel): JigsawBean = JigsawBean(
                parcel.readLong(),
                parcel.readString().toString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it > 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it > 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readInt().takeIf { it > 0 }?.let { parcel.readLong() }
            )

            override fun newArray(size: Int): Array<JigsawBean?> = arrayOfNulls(size)
        }
    }
}
