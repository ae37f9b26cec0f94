/*
 * Rebuilds ContextChooseContent from a Parcel through that class's Parcel constructor and, as
 * Parcelable.Creator requires, allocates null-filled arrays of the requested size.
 */
package prilenex.parcel

import android.os.Parcel
import android.os.Parcelable
import com.facebook.gamingservices.model.ContextChooseContent

class ContextChooseContentCreator : Parcelable.Creator<ContextChooseContent> {
    override fun createFromParcel(parcel: Parcel): ContextChooseContent {
        return ContextChooseContent(parcel)
    }

    override fun newArray(size: Int): Array<ContextChooseContent?> {
        return arrayOfNulls(size)
    }
}
