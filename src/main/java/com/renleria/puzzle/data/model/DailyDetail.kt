/*
 * Bundles a puzzle with a Daily event source and makes it Parcelable, writing and reading its
 * seven constructor fields in one fixed order. It also keeps calendar fields on each instance and
 * counters in the companion that all instances share. Neither set is written to the parcel.
 */
package com.renleria.puzzle.data.model

import app.journey.state.EventSource
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.db.entity.JigsawAttr

@Keep
class DailyDetail(
    override val uuid: String,
    override val bean: JigsawBean,

    val categoryId: Long,
    override val category: String,
    override val attr: JigsawAttr,
    override val source: EventSource = EventSource.Daily,
    override var location: Int = 0,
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
    }

    companion object {
        // Reads the fields in the order writeToParcel writes them
        @JvmField
        val CREATOR: Parcelable.Creator<DailyDetail> =
            object : Parcelable.Creator<DailyDetail> {
                override fun createFromParcel(parcel: Parcel): DailyDetail = DailyDetail(
                    parcel.readString()!!,
                    JigsawBean.CREATOR.createFromParcel(parcel),
                    parcel.readLong(),
                    parcel.readString()!!,
                    JigsawAttr.CREATOR.createFromParcel(parcel),
                    EventSource.valueOf(parcel.readString()!!),
                    parcel.readInt(),
                )

                override fun newArray(size: Int): Array<DailyDetail?> = arrayOfNulls(size)
            }

        /**
         * Taken once when the class is initialised and never refreshed, so it stays at that moment
         * for the life of the process.
         */
        @JvmField
        val today = System.currentTimeMillis()

        @JvmField
        var dayIndex = 0
        @JvmField
        var monthIndex = 0

        /**
         * Starts at -1, while the other shared counters start at 0. Being static, all three keep
         * their values across instances until they are reassigned.
         */
        @JvmField
        var lastMonth = -1
    }

    /**
     * These fields are outside writeToParcel, so an object rebuilt by CREATOR has them all back at
     * 0 or false.
     */
    var day = 0
    var month = 0
    var year = 0

    var isMonth = false
    var isToday = false

    var dayInMonthIndex = 0

    var position = 0
}
