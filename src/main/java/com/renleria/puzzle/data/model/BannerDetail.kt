/*
 * Bundles a puzzle's bean, attributes and category with an event source that defaults to Banner,
 * and makes them Parcelable. writeToParcel flattens the fields in a fixed order and CREATOR reads
 * them back in that same order, so any field that is added, removed or moved must change in both
 * places.
 */
package com.renleria.puzzle.data.model

import app.journey.state.EventSource
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.db.entity.JigsawAttr

@Keep
class BannerDetail(
    override val uuid: String,
    override val bean: JigsawBean,

    val categoryId: Long,
    override val category: String,
    override val attr: JigsawAttr,
    override val source: EventSource = EventSource.Banner,
    override var location: Int = 0,
) : JigsawDetail {
    /**
     * Zero means no file descriptors are flattened into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        // bean and attr write themselves inline with no class tag, so the reader must call
        // JigsawBean.CREATOR and JigsawAttr.CREATOR at exactly these points in the sequence.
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
        val CREATOR: Parcelable.Creator<BannerDetail> =
            object : Parcelable.Creator<BannerDetail> {
                override fun createFromParcel(parcel: Parcel): BannerDetail = BannerDetail(
                    parcel.readString()!!,
                    JigsawBean.CREATOR.createFromParcel(parcel),
                    parcel.readLong(),
                    parcel.readString()!!,
                    JigsawAttr.CREATOR.createFromParcel(parcel),
                    EventSource.valueOf(parcel.readString()!!),
                    parcel.readInt(),
                )

                override fun newArray(size: Int): Array<BannerDetail?> = arrayOfNulls(size)
            }

    }

}
