/*
 * Bundles a puzzle with its collection name and a free flag, and makes it Parcelable;
 * writeToParcel and CREATOR walk the same nine fields in the same order. The secondary constructor
 * passes only the shared fields plus collectionName, so source stays Collection, location stays 0
 * and isFree stays false, and it then sets showHeader.
 */
package com.renleria.puzzle.data.model

import app.journey.state.EventSource
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.db.entity.JigsawAttr

@Keep
class CollectionDetail(
    override val uuid: String,
    override val bean: JigsawBean,

    val categoryId: Long,
    override val category: String,
    override val attr: JigsawAttr,
    override val source: EventSource = EventSource.Collection,
    override var location: Int = 0,
    val collectionName: String = "",
    val isFree: Boolean = false,
) : JigsawDetail {
    /**
     * The form app/journey/state/CollectionDetailMapper.kt builds: its id is the category id, its category
     * names the category, and showHeader marks the first item of a folder collection (kept here only; it is not
     * parcelled and nothing reads it yet).
     */
    constructor(
        uuid: String,
        bean: JigsawBean,
        id: Long,
        categoryNames: String,
        attr: JigsawAttr,
        collectionName: String,
        showHeader: Boolean,
    ) : this(uuid, bean, id, categoryNames, attr, collectionName = collectionName) {
        this.showHeader = showHeader
    }

    /**
     * Property initialisers run as part of the primary constructor, before the secondary
     * constructor's body, so this false is set first and the body's assignment is not overwritten.
     */
    var showHeader: Boolean = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        bean.writeToParcel(dest, flags)
        dest.writeLong(categoryId)
        dest.writeString(category)
        attr.writeToParcel(dest, flags)
        // Stored by enum name, so CREATOR's valueOf throws if the name no longer matches a
        // constant.
        dest.writeString(source.name)
        dest.writeInt(location)
        dest.writeString(collectionName)
        // The flag goes out as 1 or 0, and CREATOR treats any nonzero int as true.
        dest.writeInt(if (isFree) 1 else 0)
    }

    companion object {
        // Reads the fields in the order writeToParcel writes them
        @JvmField
        val CREATOR: Parcelable.Creator<CollectionDetail> =
            object : Parcelable.Creator<CollectionDetail> {
                override fun createFromParcel(parcel: Parcel): CollectionDetail = CollectionDetail(
                    parcel.readString()!!,
                    JigsawBean.CREATOR.createFromParcel(parcel),
                    parcel.readLong(),
                    parcel.readString()!!,
                    JigsawAttr.CREATOR.createFromParcel(parcel),
                    EventSource.valueOf(parcel.readString()!!),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                )

                override fun newArray(size: Int): Array<CollectionDetail?> = arrayOfNulls(size)
            }

    }
}
