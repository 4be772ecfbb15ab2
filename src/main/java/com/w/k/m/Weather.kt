/*
 * Carries one weather condition and lets it move between Android components as a Parcel or through
 * Java serialization. writeToParcel and CREATOR work as a pair: they must write and read the same
 * four fields in the same order.
 */
package com.w.k.m

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class Weather(
    val id: Long,
    val main: String,
    val description: String,
    val icon: String = "01d"
) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is id, main, description, icon, and createFromParcel reads them back in that
     * order, so changing one means changing the other.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(main)
        out.writeString(description)
        out.writeString(icon)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Weather> {
            override fun createFromParcel(parcel: Parcel): Weather {
                return Weather(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Weather?> {
                return arrayOfNulls(size)
            }
        }
    }
}
