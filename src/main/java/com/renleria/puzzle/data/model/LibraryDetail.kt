/*
 * Describes one jigsaw opened from the library page, with source defaulting to Library, so it can
 * be passed through a Parcel. writeToParcel writes uuid, the nested bean, categoryId, category,
 * the nested attr, the source's enum name and location. createFromParcel reads them back in that
 * sequence, handing the nested parts to JigsawBean.CREATOR and JigsawAttr.CREATOR, so those
 * classes' own write and read formats must agree as well.
 */
package com.renleria.puzzle.data.model

import app.journey.state.EventSource
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.db.entity.JigsawAttr

@Keep
class LibraryDetail(
    override val uuid: String,
    override val bean: JigsawBean,

    val categoryId: Long,
    override val category: String,
    override val attr: JigsawAttr,
    override val source: EventSource = EventSource.Library,
    override var location: Int = 0,
) : JigsawDetail {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order must match createFromParcel read for read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        // The bean writes its own fields inline here, and JigsawBean.CREATOR must consume exactly
        // those before categoryId is read.
        bean.writeToParcel(dest, flags)
        dest.writeLong(categoryId)
        dest.writeString(category)
        attr.writeToParcel(dest, flags)
        // The source is sent as its enum name; EventSource.valueOf throws if a constant is renamed
        // between writing and reading.
        dest.writeString(source.name)
        // location is a var, so the value written is whatever it holds at parcel time, not the
        // constructor's.
        dest.writeInt(location)
    }

    companion object {
        // Reads the fields in the order writeToParcel writes them
        @JvmField
        val CREATOR: Parcelable.Creator<LibraryDetail> =
            object : Parcelable.Creator<LibraryDetail> {
                // The !! reads rely on uuid and category being non-null properties, so
                // writeToParcel never writes null for them.
                override fun createFromParcel(parcel: Parcel): LibraryDetail = LibraryDetail(
                    parcel.readString()!!,
                    JigsawBean.CREATOR.createFromParcel(parcel),
                    parcel.readLong(),
                    parcel.readString()!!,
                    JigsawAttr.CREATOR.createFromParcel(parcel),
                    EventSource.valueOf(parcel.readString()!!),
                    parcel.readInt(),
                )

                override fun newArray(size: Int): Array<LibraryDetail?> = arrayOfNulls(size)
            }

    }

}
