package creator

import android.os.Parcel
import android.os.Parcelable
import com.renleria.puzzle.data.db.entity.JourneyAttr
import com.renleria.puzzle.data.db.entity.JourneyGiftAttr
import com.renleria.puzzle.data.db.entity.JourneyLevelAttr

/**
 * Parcelable.Creator for the journey entities; x picks the type: 9 JourneyAttr, 10
 * JourneyGiftAttr, any other x JourneyLevelAttr (11). Each branch reads the fields in the order
 * the entity's writeToParcel writes them.
 */
class RewardType<T>(val x: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T {
        return when (x) {
            9 -> JourneyAttr(
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString() ?: ""
            )

            10 -> JourneyGiftAttr(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readLong(),
                parcel.readLong()
            )

            // Booleans were written as ints, 1 for true.
            else -> JourneyLevelAttr(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readInt() == 1,
                parcel.readInt() == 1,
                parcel.readLong(),
                parcel.readLong()
            )
        } as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> {
        return when (x) {
            9 -> arrayOfNulls<JourneyAttr>(size)
            10 -> arrayOfNulls<JourneyGiftAttr>(size)
            else -> arrayOfNulls<JourneyLevelAttr>(size)
        } as Array<T?>
    }
}
