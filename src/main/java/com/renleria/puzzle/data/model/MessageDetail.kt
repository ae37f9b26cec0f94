package com.renleria.puzzle.data.model

import app.journey.state.EventSource
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.db.entity.JigsawAttr

/**
 * A detail opened from a message (push) link: DeepLinkDetail's layout with source Message; the parcel carries
 * source explicitly, so a rebuilt copy gets the written value, not this default.
 */
@Keep
class MessageDetail(
    override val uuid: String,
    override val bean: JigsawBean,

    val categoryId: Long,
    override val category: String,
    override val attr: JigsawAttr,
    override val source: EventSource = EventSource.Message,
    override var location: Int = 0,
) : JigsawDetail {
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order is the parcel format and must match createFromParcel exactly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        bean.writeToParcel(dest, flags)
        dest.writeLong(categoryId)
        dest.writeString(category)
        attr.writeToParcel(dest, flags)
        dest.writeString(source.name)
        dest.writeInt(location)
    }

    companion object {
        // Reads the fields in the order writeToParcel writes them
        @JvmField
        val CREATOR: Parcelable.Creator<MessageDetail> =
            object : Parcelable.Creator<MessageDetail> {
                override fun createFromParcel(parcel: Parcel): MessageDetail = MessageDetail(
                    parcel.readString()!!,
                    JigsawBean.CREATOR.createFromParcel(parcel),
                    parcel.readLong(),
                    parcel.readString()!!,
                    JigsawAttr.CREATOR.createFromParcel(parcel),
                    EventSource.valueOf(parcel.readString()!!),
                    parcel.readInt(),
                )

                override fun newArray(size: Int): Array<MessageDetail?> = arrayOfNulls(size)
            }

    }

}
