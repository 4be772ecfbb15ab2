/*
 * Holds an AQI response status with optional detail data and round-trips both through a Parcel,
 * reading the fields back in the order writeToParcel wrote them.
 */
package com.w.k.m.aqi

import android.os.Parcel
import android.os.Parcelable

data class Aqi(
    var status: String,
    val data: AqiData?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(status)
        // A leading int flag marks whether data follows
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Aqi> {
            override fun createFromParcel(parcel: Parcel): Aqi {
                // Kotlin evaluates the arguments left to right, so status is read before the flag.
                // A flag of 0 gives null data and reads nothing more from the parcel.
                return Aqi(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else AqiData.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Aqi?> {
                return arrayOfNulls(size)
            }
        }
    }
}
