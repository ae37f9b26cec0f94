/*
 * Holds three country codes that Gson reads from JSON keys, and passes them between Android
 * components as a Parcelable. Fields are read back by position, so writeToParcel and
 * createFromParcel must use the same order.
 */
package com.renleria.puzzle.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CountryBean(
    @SerializedName("ip_country")
    val ipCountry: String? = null,

    @SerializedName("af_country")
    val afCountry: String? = null,

    @SerializedName("content_country")
    val contentCountry: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CountryBean> = object : Parcelable.Creator<CountryBean> {
            // Reads the three strings in the order writeToParcel wrote them, and a null that was
            // written comes back as null.
            override fun createFromParcel(parcel: Parcel): CountryBean = CountryBean(
                parcel.readString(), parcel.readString(), parcel.readString()
            )

            override fun newArray(size: Int): Array<CountryBean?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ipCountry)
        dest.writeString(afCountry)
        dest.writeString(contentCountry)
    }

    override fun describeContents(): Int = 0
}
