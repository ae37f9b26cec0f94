/*
 * Holds one collection as Gson reads it from JSON, with a default for every missing key, and
 * carries it through a Parcel between screens. writeToParcel writes the five properties and
 * CREATOR rebuilds them with matching reads, so a field added to the constructor has to be added
 * at the same position in both places or every value after it shifts.
 */
package com.renleria.puzzle.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CollectionBean(
    @SerializedName("id")
    val id: Long = 0L,

    @SerializedName("uuid")
    val uuid: String = "",

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("collectionImage")
    val collectionImage: String? = null,

    /** Number of pictures in the collection. */
    @SerializedName("count")
    val count: Int = 0
) : Parcelable {
    /**
     * The shown name; "" when name is null.
     */
    val collectionName: String
        get() = name ?: ""

    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // id goes first as a long because createFromParcel starts with readLong; putting any write
        // before it would misalign every read.
        dest.writeLong(id)
        dest.writeString(uuid)
        dest.writeString(name)
        dest.writeString(collectionImage)
        // count is written as an int and read with readInt, so changing it to Long needs both
        // sides changed.
        dest.writeInt(count)
    }

    /**
     * Nothing written holds a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CollectionBean> = object : Parcelable.Creator<CollectionBean> {
            // A null uuid reads back as "".
            override fun createFromParcel(parcel: Parcel): CollectionBean = CollectionBean(
                parcel.readLong(),
                parcel.readString() ?: "",
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )

            // The framework fills the array itself; it starts as all nulls.
            override fun newArray(size: Int): Array<CollectionBean?> = arrayOfNulls(size)
        }
    }
}
