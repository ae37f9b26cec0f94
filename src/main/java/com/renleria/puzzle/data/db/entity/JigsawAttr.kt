/*
 * Room entity, keyed by an immutable uuid, that records one item's play state: duration, progress
 * with a derived finished flag, piece, watermark and unlock flags, and original stored as an
 * AttrType ordinal. The mutators keep finished and modifyTime consistent with progress. As a
 * Parcelable, writeToParcel and CREATOR share one field order.
 */
package com.renleria.puzzle.data.db.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.journey.state.AttrType

@Keep
@Entity
data class JigsawAttr(
    @PrimaryKey val uuid: String = "",
    var modifyTime: Long = System.currentTimeMillis(),
    var duration: Long = 0L,
    var progress: Int = 0,
    var finished: Boolean = false,
    var piece: Int = 0,
    var watermark: Boolean = true,
    var unlock: Boolean = true,
    var original: Int = AttrType.Unknown.ordinal
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JigsawAttr> = object : Parcelable.Creator<JigsawAttr> {
            // Reads the fields in the order writeToParcel writes them
            override fun createFromParcel(parcel: Parcel): JigsawAttr = JigsawAttr(
                parcel.readString() ?: "",
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt() == 1,
                parcel.readInt(),
                parcel.readInt() == 1,
                parcel.readInt() == 1,
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<JigsawAttr?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        dest.writeLong(modifyTime)
        dest.writeLong(duration)
        dest.writeInt(progress)
        // Booleans are written as 1 or 0; createFromParcel treats only 1 as true.
        dest.writeInt(if (finished) 1 else 0)
        dest.writeInt(piece)
        dest.writeInt(if (watermark) 1 else 0)
        dest.writeInt(if (unlock) 1 else 0)
        dest.writeInt(original)
    }

    /**
     * True unless original still holds AttrType.Unknown's ordinal, which is the constructor
     * default.
     */
    fun hasOriginal() = AttrType.Unknown.ordinal != original

    fun accDuration(dur: Long) {
        duration += dur
    }

    /**
     * Resets the play state but keeps piece, watermark, unlock and original; unlike clearDuration,
     * it also stamps modifyTime.
     */
    fun clearProgress() {
        duration = 0
        progress = 0
        finished = false
        modifyTime = System.currentTimeMillis()
    }

    fun updateProgress(value: Int) {
        progress = value
        // At the threshold of 100, updateProgress(99) leaves finished false while 100 or 150 sets
        // it true. The value is stored unclamped.
        finished = progress >= 100
        modifyTime = System.currentTimeMillis()
    }

    fun clearDuration() {
        duration = 0L
    }

    /**
     * Copies every field except uuid, a val, so the target keeps its own key while taking src's
     * state and timestamp.
     */
    fun copyAttr(src: JigsawAttr) {
        modifyTime = src.modifyTime
        duration = src.duration
        progress = src.progress
        finished = src.finished
        piece = src.piece
        watermark = src.watermark
        unlock = src.unlock
        original = src.original
    }
}
