/*
 * Bundles a journey level's puzzle with its claimed flag, level bean and theme name, and makes it
 * Parcelable by writing ten fields in a fixed order that CREATOR reads back. Two computed
 * properties read from the level bean on each access instead of storing copies.
 */
package com.renleria.puzzle.data.model

import sizing.LevelType
import app.journey.state.EventSource
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.bean.JourneyLevelBean
import com.renleria.puzzle.data.db.entity.JigsawAttr
import kotlinx.parcelize.parcelableCreator

/**
 * isClaimed has a default but levelBean does not, so a caller that omits isClaimed must pass
 * levelBean and themeName by name.
 */
@Keep
class JourneyLevelDetail(
    override val uuid: String,
    override val bean: JigsawBean,

    val categoryId: Long,
    override val category: String,
    override val attr: JigsawAttr,
    override val source: EventSource = EventSource.Journey,
    override var location: Int = 0,
    val isClaimed: Boolean = false,

    val levelBean: JourneyLevelBean,

    val themeName: String,
) : JigsawDetail {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        bean.writeToParcel(dest, flags)
        dest.writeLong(categoryId)
        dest.writeString(category)
        attr.writeToParcel(dest, flags)
        dest.writeString(source.name)
        dest.writeInt(location)
        // Stored as 1 or 0, and read back as true for any nonzero int.
        dest.writeInt(if (isClaimed) 1 else 0)
        // Unlike bean and attr, this one is rebuilt through parcelableCreator, which looks up
        // JourneyLevelBean's CREATOR by its reified type.
        levelBean.writeToParcel(dest, flags)
        dest.writeString(themeName)
    }

    companion object {
        // Reads the fields in the order writeToParcel writes them
        @JvmField
        val CREATOR: Parcelable.Creator<JourneyLevelDetail> =
            object : Parcelable.Creator<JourneyLevelDetail> {
                override fun createFromParcel(parcel: Parcel): JourneyLevelDetail = JourneyLevelDetail(
                    parcel.readString()!!,
                    JigsawBean.CREATOR.createFromParcel(parcel),
                    parcel.readLong(),
                    parcel.readString()!!,
                    JigsawAttr.CREATOR.createFromParcel(parcel),
                    EventSource.valueOf(parcel.readString()!!),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcelableCreator<JourneyLevelBean>().createFromParcel(parcel),
                    parcel.readString()!!,
                )

                override fun newArray(size: Int): Array<JourneyLevelDetail?> = arrayOfNulls(size)
            }

    }

    /**
     * Computed on each access from levelBean.gameType via LevelType.fromGameType, so it always
     * follows the stored level bean.
     */
    val specialPlayStrategy: LevelType
        get() = LevelType.fromGameType(levelBean.gameType)

    val gameTypeNameRes: String
        get() = levelBean.gameTypeNameRes
}
