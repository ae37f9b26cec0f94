/*
 * Room entity row keyed by uuid, holding a modification timestamp, an unlock flag and a text
 * field, jsonText. It also travels between Android components as a Parcelable, so writeToParcel
 * and CREATOR must keep the same field order. The companion shares one lazily created Gson
 * instance.
 */
package com.renleria.puzzle.data.db.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson

@Keep
@Entity
class CollectionAttr(
    @PrimaryKey
    var uuid: String = "",
    var modifyTime: Long = 0L,
    var unlock: Boolean = false,
    var jsonText: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CollectionAttr> = object : Parcelable.Creator<CollectionAttr> {
            // Reads the fields in the order writeToParcel writes them
            override fun createFromParcel(parcel: Parcel): CollectionAttr = CollectionAttr(
                parcel.readString() ?: "",
                parcel.readLong(),
                parcel.readInt() == 1,
                parcel.readString() ?: ""
            )

            override fun newArray(size: Int): Array<CollectionAttr?> = arrayOfNulls(size)
        }

        /**
         * Built on first access and then shared by every caller.
         */
        val gson by lazy { createGson() }
        private fun createGson(): Gson {


            return Gson()
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        dest.writeLong(modifyTime)
        // Written as 1 or 0; createFromParcel treats only 1 as true.
        dest.writeInt(if (unlock) 1 else 0)
        dest.writeString(jsonText)
    }

}
